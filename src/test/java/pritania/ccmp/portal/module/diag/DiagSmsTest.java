/*
 * Checks the /diag SMS endpoints, the whitelist lookups and the machine/card separation report for
 * a number made per test instance. Rows are inserted directly into the common and stat tables and
 * removed by that number after each test. diag sends a first page of ten rows.
 */
package pritania.ccmp.portal.module.diag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import pritania.ccmp.portal.PortalTest;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Test SMS, SMS whitelist and the machine/card separation report (common and common_stat).
 */
class DiagSmsTest extends PortalTest {

    /**
     * "1448" plus seven digits from System.nanoTime gives an 11-digit number that differs between
     * test instances.
     */
    private final String msisdn = "1448" + String.format("%07d", System.nanoTime() % 10000000);

    @AfterEach
    void clean() {
        // Each table touched by these tests is cleaned by MSISDN, across the common and stat
        // connections.
        common.update("DELETE FROM sms_history WHERE MSISDN = ?", msisdn);
        common.update("DELETE FROM sms_white_list WHERE MSISDN = ?", msisdn);
        stat.update("DELETE FROM stat_machine_card_month WHERE MSISDN = ?", msisdn);
    }

    private JsonNode diag(String path, Map<String, Object> params) throws Exception {
        return post("/diag/" + path, Map.of("params", params, "page", Map.of("index", 1, "size", 10, "total", -1)));
    }

    @Test
    void testSmsIsSentUntilTheDailyLimitAndListed() throws Exception {
        // The first send must succeed; the sent map is the assertion message, so the whole
        // response is shown on failure.
        JsonNode sent = diag("sendTestSms", Map.of("msisdn", msisdn));
        assertEquals("2001", sent.get("code").asText(), sent.toString());
        // The outbox log shows that the message went to this number using the diag_test_sms
        // template.
        assertTrue(Files.readString(Path.of("target/stubs/outbox.jsonl"))
                .contains("\"sendTo\": \"" + msisdn + "\", \"subject\": null, \"templateFlag\": true, \"priority\": null,"
                        + " \"templateCodeOrContent\": \"diag_test_sms\""));
        // Five sent rows with the test template are added for today, after which the next send is
        // refused with 2004.
        for (int i = 0; i < 5; i++) {
            common.update("INSERT INTO sms_history (MSISDN, TEMPLATE_CODE, CONTENT, STATUS) VALUES (?, 'diag_test_sms', ?, '1')",
                    msisdn, "test " + i);
        }
        assertEquals("2004", diag("sendTestSms", Map.of("msisdn", msisdn)).get("code").asText());

        JsonNode history = diag("queryTestSmsHistory", Map.of("msisdn", msisdn, "queryDate", LocalDate.now().toString()));
        // The total counts the five inserted rows of the queried day.
        assertEquals(5, history.get("total").asInt());
        // Without queryDate the history query returns a validation message.
        assertEquals("查询日期不能为空<br>", diag("queryTestSmsHistory", Map.of("msisdn", msisdn)).get("msg").asText());
    }

    @Test
    void whitelistOfANumberAndOfACustomer() throws Exception {
        common.update("INSERT INTO sms_white_list (MSISDN, CUST_ID, CUST_CODE) VALUES (?, '10000001', 'EC10000001')", msisdn);
        loginAdmin();
        JsonNode white = diag("querySmsWhite", Map.of("msisdn", msisdn));
        assertEquals("2001", white.get("code").asText());
        // "0" is returned for a listed number; prefixing "1" at 327 gives a 12-digit number with
        // no row, which yields "1".
        assertEquals("0", white.get("rows").get(0).get("whiteListStatus").asText());
        assertEquals("1", diag("querySmsWhite", Map.of("msisdn", "1" + msisdn)).get("rows").get(0).get("whiteListStatus").asText());
        assertEquals("MSISDN不能为空<br>", diag("querySmsWhite", Map.of("msisdn", "")).get("msg").asText());

        JsonNode list = diag("queryCustIdSmsWhite", Map.of("custId", "10000001"));
        // The expected total is read from the table at run time, because the customer can have
        // other whitelist rows.
        assertEquals(list.get("total").asInt(), common.queryForObject(
                "SELECT COUNT(1) FROM sms_white_list WHERE CUST_ID = '10000001'", Integer.class));
        assertTrue(list.get("rows").toString().contains(msisdn));
    }

    @Test
    void machineCardSeparationByMonthAndWeek() throws Exception {
        // The row exists only in the monthly table, for month 202612.
        stat.update("INSERT INTO stat_machine_card_month (ECID, MONTH_DATE, MSISDN, TERMINAL_NUM,"
                + " IMEI_NUM, RSIK_LEVEL, REGION) VALUES ('EC-T', '202612', ?, 'T-1', '860000000000001', '2', 'Beijing')", msisdn);
        JsonNode month = diag("queryMachineCardByMonth", Map.of("ecid", "EC-T", "monthDate", "202612"));
        assertEquals(msisdn, month.get("rows").get(0).get("msisdn").asText());
        assertEquals("2", month.get("rows").get(0).get("rsikLevel").asText());
        // The weekly query for the same customer returns no rows, because nothing was inserted for
        // any week.
        assertEquals(0, diag("queryMachineCardByWeek", Map.of("ecid", "EC-T", "weekDate", "202650")).get("total").asInt());
    }
}
