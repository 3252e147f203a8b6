/*
 * Runs the /diag card diagnosis endpoints against a card created for each test and checks the
 * answers, plus the JSONL logs the services write under target/stubs. The number is derived from
 * System.nanoTime, so the rows of each test instance are separate from those of earlier runs.
 * Setup inserts the subscriber, two APNs and one service row, all carrying the MSISDN, and
 * teardown deletes from the same three tables by that number. diag wraps the params with a two-row
 * page, so list answers are paged.
 */
package pritania.ccmp.portal.module.diag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import pritania.ccmp.portal.PortalTest;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Card diagnosis against the CRM tables, the CRM/CBS gateway, the GGSN and the HLR agent stand-ins.
 */
class DiagCardTest extends PortalTest {

    // the CDR stand-in answers one data record a day of the 7-day window for any number
    private final String msisdn = "1449" + String.format("%06d", System.nanoTime() % 1000000) + "3";
    /**
     * Drops the leading digit of the 11-digit number and prefixes "46004", giving 15 digits:
     * 14490000423 becomes 460044490000423.
     */
    private final String imsi = "46004" + msisdn.substring(1);

    @BeforeEach
    void card() {
        // The subscriber id is the number itself, so it is unique as long as the number is.
        long subsId = Long.parseLong(msisdn);
        // The ICCID "8986" + msisdn is what queryEquipmentInfo looks up at 209.
        crm.update("INSERT INTO cm_subscriber (SUBS_ID, MSISDN, BE_ID, CUST_ID, STATUS, STATUS_DETAIL, IMSI, ICCID, OFFER_NAME)"
                + " VALUES (?, ?, '100', '10000001', '4', 0, ?, ?, 'IoT basic')", subsId, msisdn, imsi, "8986" + msisdn);
        crm.update("INSERT INTO cm_subs_apninfo (SUBS_ID, MSISDN, APN_ID, STATUS) VALUES (?, ?, 'CMMTM', '1'), (?, ?, 'APN1.IOT', '1')",
                subsId, msisdn, subsId, msisdn);
        crm.update("INSERT INTO cm_subs_serviceinfo (SUBS_ID, MSISDN, STATUS, SERVICE_TYPE) VALUES (?, ?, '1', '02')", subsId, msisdn);
    }

    @AfterEach
    void clean() {
        // Every inserted row carries the MSISDN, so deleting by it removes all rows this test
        // created.
        for (String table : new String[] {"cm_subscriber", "cm_subs_apninfo", "cm_subs_serviceinfo"}) {
            crm.update("DELETE FROM " + table + " WHERE MSISDN = ?", msisdn);
        }
    }

    private JsonNode diag(String path, Map<String, Object> params) throws Exception {
        // A page size of 2 means the seven daily data records checked at 256 span four pages.
        return post("/diag/" + path, Map.of("params", params, "page", Map.of("index", 1, "size", 2, "total", -1)));
    }

    /**
     * Reads a whole log file that the services append to, under target/stubs.
     */
    private static String log(String name) throws Exception {
        return Files.readString(Path.of("target/stubs", name));
    }

    @Test
    void cardProfileStatusAndDeployment() throws Exception {
        loginAdmin();
        JsonNode info = diag("queryEquipmentInfo", Map.of("cardNum", "8986" + msisdn)).get("rows").get(0);
        assertEquals(imsi, info.get("simBasicInfo").get("imsi").asText());
        // The expected APN1 value comes from the number's last four digits, not from the inserted
        // APN1.IOT row: a number ending 0423 gives APN0423.IOT.
        assertEquals("APN" + msisdn.substring(msisdn.length() - 4) + ".IOT", info.get("simSessionAndUsageInfo").get("apn1Value").asText());
        long n = Long.parseLong(msisdn.substring(msisdn.length() - 3));
        // The usage scales with the last three digits n: for n = 423, the expected value is 424 ×
        // (1048576 + 2048) = 445464576.
        assertEquals(String.valueOf((n + 1) * (1024 * 1024 + 2048)), info.get("simUsageInfo").get("dataUsage").asText());
        // The log must show a usage query for this number with accmTypeCode "-1".
        assertTrue(log("ctboss.jsonl").contains("\"msisdn\": \"" + msisdn + "\", \"accmTypeCode\": \"-1\""));

        JsonNode status = diag("queryDataStatus", Map.of("msisdn", msisdn)).get("rows").get(0);
        assertEquals("1", status.get("cardStatusDesc").asText());
        assertEquals("3", status.get("statusErrorDesc").asText());
        assertEquals("0", diag("queryDataDeploy", Map.of("msisdn", msisdn)).get("rows").get(0).get("dataDeployStatus").asText());
        assertEquals("1", diag("querySmsDeploy", Map.of("msisdn", msisdn)).get("rows").get(0).get("smsDeployStatus").asText());

        // Empty inputs come back as a message ending in "<br>" instead of rows.
        assertEquals("卡号不能为空<br>", diag("queryEquipmentInfo", Map.of("cardNum", "")).get("msg").asText());
        assertEquals("MSISDN不能为空<br>", diag("querySmsStatus", Map.of("msisdn", "")).get("msg").asText());
        assertEquals("MSISDN不能为空<br>", diag("querySmsDeploy", Map.of("msisdn", "")).get("msg").asText());
    }

    @Test
    void networkInteractionAndResets() throws Exception {
        // Both identifiers are sent; the checks at 245 to 248 show that each endpoint refuses when
        // one of them is missing.
        Map<String, Object> card = Map.of("msisdn", msisdn, "imsi", imsi);
        assertEquals("0", diag("queryNetStatus", card).get("rows").get(0).get("netStatus").asText());
        assertEquals("1", diag("querySimOnOrOff", card).get("rows").get(0).get("onOrOffStatus").asText());
        JsonNode exchange = diag("queryExchangeInfo", card).get("rows").get(0);
        assertEquals("CMMTM", exchange.get("apnInfo").get("apn2Value").asText());
        assertEquals("BROHPLMN", exchange.get("roamingInfo").get("roamingInfoValue").asText());
        assertEquals("0", exchange.get("sgsnInfo").get("sgsnInfoStatus").asText());

        // Each reset or cancel path must answer 2001; the path name is the assertion message, to
        // show which one failed.
        for (String path : new String[] {"dataReset", "smsReset", "cancleSgsnNum", "cancleMmeNum", "cancleMscNum"}) {
            assertEquals("2001", diag(path, card).get("code").asText(), path);
        }
        String hlr = log("hlr.jsonl");
        for (String action : new String[] {"modSGSNNum", "modVLRNum", "modMMEInfo"}) {
            // Both contains checks scan the whole HLR log, so the action and the number are
            // matched independently, not on one line.
            assertTrue(hlr.contains(action + "\", \"time\"") && hlr.contains("\"isdn\": \"" + msisdn + "\""), action);
        }

        assertEquals("IMSI不能为空<br>", diag("querySimOnOrOff", Map.of("msisdn", msisdn, "imsi", "")).get("msg").asText());
        assertEquals("IMSI不能为空<br>", diag("queryExchangeInfo", Map.of("msisdn", msisdn)).get("msg").asText());
        assertEquals("MSISDN不能为空<br>", diag("cancleMscNum", Map.of("imsi", imsi)).get("msg").asText());
        assertEquals("MSISDN不能为空<br>", diag("smsReset", Map.of("imsi", imsi)).get("msg").asText());
    }

    @Test
    void sessionAndDataRecords() throws Exception {
        loginAdmin();
        assertEquals("0", diag("querySessionStatus", Map.of("msisdn", msisdn)).get("rows").get(0).get("sessionStatus").asText());
        JsonNode records = diag("queryAllCDR", Map.of("msisdn", msisdn));
        // Seven records, one a day for the week, while the page returns only its size of two.
        assertEquals(7, records.get("total").asInt());
        assertEquals(2, records.get("rows").size());
        // The region is "0" followed by digits 3 to 5 of the number: 14490000423 gives "0900".
        assertEquals("0" + msisdn.substring(3, 6), records.get("rows").get(0).get("region").asText());
        // the last day's session is still open (no volume): it is listed with 0
        JsonNode open = post("/diag/queryAllCDR", Map.of("params", Map.of("msisdn", msisdn), "page", Map.of("index", 4, "size", 2, "total", -1)));
        assertEquals("0", open.get("rows").get(0).get("dataUsage").asText());
        assertEquals("MSISDN不能为空<br>", diag("querySessionStatus", Map.of("msisdn", "")).get("msg").asText());
        assertEquals("MSISDN不能为空<br>", diag("queryAllCDR", Map.of("msisdn", "")).get("msg").asText());
    }
}
