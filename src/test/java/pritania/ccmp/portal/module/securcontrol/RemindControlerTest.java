/*
 * Calls the reminder endpoints without logging in, first turning a recorded machine/card
 * separation into reminder rows, then sending a waiting reminder. Setup deletes the reminder
 * contents of customers 1001 and 10000001, together with the settings and separation records of
 * 10000001, so collecting creates fresh rows on each run. Results are read back from the crm
 * database and from the outbox file under target/stubs.
 */
package pritania.ccmp.portal.module.securcontrol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import pritania.ccmp.portal.PortalTest;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The reminder runs an outside scheduler calls without a session: collect, then send.
 */
class RemindControlerTest extends PortalTest {

    @BeforeEach
    void clean() {
        crm.update("DELETE FROM REMIND_CONTENT WHERE CUST_ID IN ('1001', '10000001')");
        crm.update("DELETE FROM REMIND_LIMIT_SUBS WHERE CUST_ID = '10000001'");
        crm.update("DELETE FROM PM_SIM_SEPARATE WHERE CUST_ID = '10000001'");
    }

    @Test
    void collectingTurnsNotificationsIntoReminders() throws Exception {
        crm.update("INSERT INTO PM_SIM_SEPARATE (CUST_ID, MSISDN, OLD_IMEI, NEW_IMEI, OCCURRENCE_TIME) "
                + "VALUES ('10000001', '1448800000001', '861234567890123', '861234567890999', '2030-01-07 10:30:00')");
        post("/remind/collectRemindContent", Map.of("params", Map.of("startTime", "2030-01-07 10:00:00",
                "endTime", "2030-01-07 11:00:00")));
        // Collecting also gives the customer its 11 reminder settings, the same count
        // SecurityControllerTest expects for a new customer.
        assertEquals(11, crm.queryForObject("SELECT COUNT(*) FROM REMIND_LIMIT_SUBS WHERE CUST_ID = '10000001'", Integer.class));
        Map<String, Object> reminder = crm.queryForMap("SELECT CONTENT, SEND_RESULT FROM REMIND_CONTENT "
                + "WHERE CUST_ID = '10000001' AND CONFIG_TYPE = 2");
        // The window in the content is the startTime and endTime passed, and the count is 1
        // because the single separation at 10:30 falls inside it; SEND_RESULT -1 marks it as not
        // yet sent.
        assertTrue(reminder.get("CONTENT").toString().contains("<2030-01-07 10:00:00>至<2030-01-07 11:00:00>内有<1>张"));
        assertEquals(-1, reminder.get("SEND_RESULT"));
        // Customer 1001's row was deleted in setup, so this SEND_RESULT 1 comes from the
        // collection run.
        assertEquals(1, crm.queryForObject("SELECT SEND_RESULT FROM REMIND_CONTENT WHERE CUST_ID = '1001'", Integer.class));
    }

    @Test
    void waitingRemindersAreSentThroughThePlatform() throws Exception {
        crm.update("INSERT INTO REMIND_CONTENT (CUST_ID, CONFIG_TYPE, REMIND_TYPE, REMIND_STATUS, TIME_TYPE, SEND_WAY, "
                + "COLLECT_TIME, SEND_RESULT, DEL_FLAG) VALUES ('1001', 0, '1', 0, 1, 0, '2030-01-08 11:00:00', 1, 1)");
        // System.nanoTime() makes the content unique, so searching the outbox file and
        // REMIND_CONTENT for it cannot match a line or row left by an earlier run.
        String content = "在<2030-01-08 10:00:00>至<2030-01-08 11:00:00>内有<" + System.nanoTime() + ">张物联卡发生机卡分离";
        crm.update("INSERT INTO REMIND_CONTENT (CUST_ID, CONFIG_TYPE, REMIND_TYPE, REMIND_STATUS, TIME_TYPE, SEND_WAY, "
                + "CONTENT, COLLECT_TIME, SEND_RESULT) VALUES ('10000001', 2, '0', 1, 1, 0, ?, '2030-01-08 11:00:00', -1)", content);
        post("/remind/remindTask", Map.of("params", Map.of("endTime", "2030-01-08 11:00:00")));
        // The sent text is the content with its angle brackets removed, which is the form searched
        // for in the outbox.
        String sms = content.replaceAll("<|>", "");
        // Polls up to 50 times at 200 ms, about 10 seconds, because the outbox line may be written
        // after the request has returned.
        for (int i = 0; i < 50 && !Files.readString(Paths.get("target/stubs/outbox.jsonl")).contains(sms); i++) {
            Thread.sleep(200);
        }
        String outbox = Files.readString(Paths.get("target/stubs/outbox.jsonl"));
        assertTrue(outbox.contains("\"sendTo\": \"13800000000\", \"subject\": null, \"templateFlag\": false, "
                + "\"priority\": 0, \"templateCodeOrContent\": \"" + sms + "\""), "to the administrator's phone");
        // SEND_RESULT is polled the same way until it turns from -1 to 1.
        for (int i = 0; i < 50 && crm.queryForObject("SELECT SEND_RESULT FROM REMIND_CONTENT WHERE CONTENT = ?",
                Integer.class, content) != 1; i++) {
            Thread.sleep(200);
        }
        assertEquals(1, crm.queryForObject("SELECT SEND_RESULT FROM REMIND_CONTENT WHERE CONTENT = ?", Integer.class, content));
    }
}
