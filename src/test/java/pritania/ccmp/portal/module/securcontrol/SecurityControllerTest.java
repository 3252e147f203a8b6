/*
 * Checks the IMEI binding and reminder-setting endpoints for customer 10000001 after logging in as
 * admin. Setup deletes subscriber, offering-instance and attribute rows in the 8800000–8800099 id
 * range, plus the customer's reminder settings. It then seeds two subscribers: 1448800000001 has
 * an offering instance with a control-type attribute and a bound IMEI, and 1448800000002 has an
 * instance with no attributes. The reminder settings are created by the first queryNotifyList
 * call, so tests that read or change a setting make that call first. The IMEI change test reads
 * the last request line in target/stubs/ctboss.jsonl, and the reminder tests read
 * REMIND_LIMIT_SUBS and REMIND_CONFIG back from the crm database.
 */
package pritania.ccmp.portal.module.securcontrol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import pritania.ccmp.portal.PortalTest;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * IMEI binding and the reminder settings and history of customer 10000001.
 */
class SecurityControllerTest extends PortalTest {

    /**
     * First page of ten rows, reused by every paged query here.
     */
    private static final Map<String, Object> PAGE = Map.of("index", 1, "size", 10);

    @BeforeEach
    void rows() throws Exception {
        // Attribute rows are deleted before the offering instances and subscribers they point to,
        // and the id range is refilled from scratch for each test.
        crm.update("DELETE FROM om_product_inst_attr WHERE PROP_INST_ID BETWEEN 8800000 AND 8800099");
        crm.update("DELETE FROM om_offering_inst WHERE OFFERING_INST_ID BETWEEN 8800000 AND 8800099");
        crm.update("DELETE FROM cm_subscriber WHERE SUBS_ID BETWEEN 8800000 AND 8800099");
        crm.update("DELETE FROM REMIND_LIMIT_SUBS WHERE CUST_ID = '10000001'");
        crm.update("INSERT INTO cm_subscriber (SUBS_ID, MSISDN, CUST_ID, BE_ID, OFFER_ID, OFFER_INST_ID) VALUES "
                + "(8800001, '1448800000001', '10000001', '100', 10001, 8800001), (8800002, '1448800000002', '10000001', '100', 10001, 8800003)");
        crm.update("INSERT INTO om_offering_inst (OFFERING_INST_ID, OFFERING_ID, SUBS_ID, PRIMARY_FLAG) VALUES "
                + "(8800001, 10001, 8800001, 'Y'), (8800002, 21000008, 8800001, 'N'), (8800004, 21000008, 8800002, 'N')");
        // Both attributes belong to offering instance 8800002, which is tied to subscriber
        // 8800001; instance 8800004 of the second subscriber has none.
        crm.update("INSERT INTO om_product_inst_attr (PROP_INST_ID, OFFERING_INST_ID, PROP_ID, PROP_CODE, PROP_VALUE) VALUES "
                + "(8800001, 8800002, '3500000037', 'MachineCardSepControType', '1'), "
                + "(8800002, 8800002, '3500000039', 'MachineCardSepEquIMEI', '861234567890123')");
        loginAdmin();
    }

    @Test
    void imeiBindingsAreListed() throws Exception {
        // For the same number, status 1 returns the one seeded binding and status 2 returns
        // nothing.
        JsonNode bound = post("/security/queryImei", Map.of("params", Map.of("status", 1, "msisdn", "1448800000001"), "page", PAGE));
        assertEquals(1, bound.get("total").asInt());
        assertEquals("861234567890123", bound.get("rows").get(0).get("imei").asText());
        JsonNode unbound = post("/security/queryImei", Map.of("params", Map.of("status", 2, "msisdn", "1448800000001"), "page", PAGE));
        assertEquals(0, unbound.get("total").asInt());
    }

    @Test
    void changingToATacIsOrderedAtTheGateway() throws Exception {
        // The 8-digit value is handled as a TAC: the gateway order for subscriber 8800001 carries
        // it under MachineCardSepEquTac rather than the IMEI code.
        JsonNode changed = post("/security/imeiChange", Map.of("params", Map.of("msisdn", "1448800000001", "imei", "35123456")));
        assertEquals("2001", changed.get("code").asText());
        // The last line of the file is read as the request made by this change.
        List<String> calls = Files.readAllLines(Paths.get("target/stubs/ctboss.jsonl"));
        JsonNode order = JSON.readTree(calls.get(calls.size() - 1)).get("request").get("data");
        assertEquals("8800001", order.get("subsId").asText());
        JsonNode attrs = order.get("offeringInfo").get(0).get("offeringAttrInfoList");
        assertEquals("2", attrs.get(0).get("propValue").asText());
        assertEquals("MachineCardSepEquTac", attrs.get(1).get("propCode").asText());
        assertEquals("2", attrs.get(2).get("operType").asText());
    }

    @Test
    void aNewCustomerGetsTheDefaultSettings() throws Exception {
        // With no settings stored after setup, the list call creates and returns 11 rows.
        JsonNode list = post("/security/queryNotifyList", Map.of());
        assertEquals(11, list.get("total").asInt());
        assertEquals("套餐流量提醒", list.get("rows").get(0).get("remindName").asText());
    }

    @Test
    void aSmsSettingShowsTheAdministratorsPhone() throws Exception {
        // Called first only so the customer's settings exist for getNotifySet to read.
        post("/security/queryNotifyList", Map.of());
        JsonNode one = post("/security/getNotifySet", Map.of("params", Map.of("configType", 2, "remindType", "0")));
        assertEquals("13800000000", one.get("rows").get(0).get("sendAddress").asText());
    }

    @Test
    void aSettingIsMovedToMail() throws Exception {
        post("/security/queryNotifyList", Map.of());
        // The setting id is looked up through REMIND_CONFIG because the request needs the
        // REMIND_LIMIT_SUBS id of the config type 2 row.
        String id = crm.queryForObject("SELECT s.ID FROM REMIND_LIMIT_SUBS s JOIN REMIND_CONFIG c ON c.ID = s.REMIND_CONFIG_ID "
                + "WHERE s.CUST_ID = '10000001' AND c.CONFIG_TYPE = 2", String.class);
        JsonNode set = post("/security/notifySet", Map.of("params", Map.of("id", id, "configType", 2, "remindType", "0",
                "timeType", 1, "sendWay", 1, "sendAddress", "ops@example.com")));
        assertEquals("2001", set.get("code").asText());
        // SEND_WAY is read from the joined REMIND_CONFIG row, while SEND_ADDRESS and TIME_TYPE
        // come from REMIND_LIMIT_SUBS; TIME_TYPE is expected to read 0 after timeType 1 was sent.
        Map<String, Object> row = crm.queryForMap("SELECT c.SEND_WAY, s.SEND_ADDRESS, s.TIME_TYPE FROM REMIND_LIMIT_SUBS s "
                + "JOIN REMIND_CONFIG c ON c.ID = s.REMIND_CONFIG_ID WHERE s.ID = ?", id);
        assertEquals(1, ((Number) row.get("SEND_WAY")).intValue());
        assertEquals("ops@example.com", row.get("SEND_ADDRESS"));
        assertEquals(0, ((Number) row.get("TIME_TYPE")).intValue());
    }

    @Test
    void historyAndDetailsShowTheCollectedReminders() throws Exception {
        crm.update("DELETE FROM REMIND_CONTENT WHERE CUST_ID = '10000001'");
        crm.update("DELETE FROM PM_SIM_SEPARATE WHERE CUST_ID = '10000001'");
        // Times are set relative to NOW(): the separation 30 minutes ago lies inside the content's
        // window, which runs from one hour ago to now, and the reminder was collected a minute
        // ago.
        crm.update("INSERT INTO PM_SIM_SEPARATE (CUST_ID, MSISDN, BAND_TYPE, OLD_IMEI, NEW_IMEI, OCCURRENCE_TIME) "
                + "VALUES ('10000001', '1448800000001', '1', '861234567890123', '861234567890999', NOW() - INTERVAL 30 MINUTE)");
        crm.update("INSERT INTO REMIND_CONTENT (CUST_ID, CONFIG_TYPE, REMIND_TYPE, REMIND_NAME, REMIND_STATUS, TIME_TYPE, "
                + "SEND_WAY, CONTENT, COLLECT_TIME, SEND_RESULT) VALUES ('10000001', 2, '0', '机卡分离提醒', 1, 1, 0, "
                + "CONCAT('在<', DATE_FORMAT(NOW() - INTERVAL 1 HOUR, '%Y-%m-%d %H:%i:%s'), '>至<', "
                + "DATE_FORMAT(NOW(), '%Y-%m-%d %H:%i:%s'), '>内有<1>张物联卡发生机卡分离'), NOW() - INTERVAL 1 MINUTE, 1)");
        JsonNode history = post("/security/queryNotifyHistory", Map.of("params", Map.of("configType", 2), "page", PAGE));
        assertEquals(1, history.get("total").asInt());
        String id = history.get("rows").get(0).get("id").asText();
        // The history row's id is passed on, and the details list the separations in that
        // reminder's window, here the one with new IMEI 861234567890999.
        JsonNode details = post("/security/notifyDetails", Map.of("params", Map.of("id", id, "configType", 2, "remindType", "0")));
        assertEquals(1, details.get("total").asInt());
        assertEquals("861234567890999", details.get("rows").get(0).get("newImei").asText());
    }

    @Test
    void harmlessMistakesAreAnswered() throws Exception {
        // An unknown number, a missing setting id, a missing config type, an unparsable start time
        // and a missing reminder each get back a code or message rather than an exception.
        assertEquals("5004", post("/security/imeiChange", Map.of("params", Map.of("msisdn", "1448800000099",
                "imei", "35123456"))).get("code").asText());
        assertTrue(post("/security/getNotifySet", Map.of("params", Map.of("id", "0"))).get("msg").asText()
                .startsWith("Please check table REMIND_LIMIT_SUBS"));
        assertEquals("通知类别为空!", post("/security/notifySet", Map.of("params", Map.of("id", "1", "timeType", 1)))
                .get("msg").asText());
        assertEquals("5003", post("/security/queryNotifyHistory", Map.of("params", Map.of("startTime", "yesterday"),
                "page", PAGE)).get("code").asText());
        assertTrue(post("/security/notifyDetails", Map.of("params", Map.of("id", "0", "configType", 2, "remindType", "0")))
                .get("msg").asText().startsWith("Cannot find the remind record"));
    }
}
