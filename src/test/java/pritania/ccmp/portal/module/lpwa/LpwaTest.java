/*
 * Tests the low-power and mobility-event endpoints for NB-IoT cards end to end over HTTP. Each
 * test starts from two fixed cards seeded in the CRM and common databases. Requests go through the
 * inherited post helper, and answers are read as JSON. Where a call reaches the SCEF gateway, the
 * test checks the request that was sent by reading the last line the stubs append to
 * target/stubs/scef.jsonl. The event export runs as a background task, and its spreadsheet is
 * fetched once the task has finished.
 */
package pritania.ccmp.portal.module.lpwa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import pritania.ccmp.portal.PortalTest;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * NB-IoT power saving (DimoutController) and mobility events (MobileEventController, mobileEventTask).
 */
class LpwaTest extends PortalTest {

    /**
     * NB1 is the fully provisioned card, with an offering, low-power attributes and an APN. NB2
     * only exists as a subscriber row with a different status.
     */
    private static final String NB1 = "14910100001";
    private static final String NB2 = "14910100002";

    /**
     * Deletes before inserting so each test starts from the same rows, and so a rerun after a
     * failed test does not hit duplicate keys.
     */
    @BeforeEach
    void cards() {
        crm.update("DELETE FROM cm_subscriber WHERE SUBS_ID IN (910100001, 910100002)");
        crm.update("DELETE FROM om_offering_inst WHERE OFFERING_INST_ID = 910100001");
        crm.update("DELETE FROM om_product_inst_attr WHERE OFFERING_INST_ID = 910100001");
        crm.update("DELETE FROM cm_subs_apninfo WHERE SUBS_ID = 910100001");
        // Both cards belong to customer 10000001, which the listing and export tests rely on when
        // they filter by the logged-in customer.
        crm.update("INSERT INTO cm_subscriber (SUBS_ID, MSISDN, CUST_ID, STATUS, NET_TYPE, IMSI, ICCID) VALUES "
                + "(910100001, ?, '10000001', '2', '1', '460009101000001', '898600910100001'), "
                + "(910100002, ?, '10000001', '4', '1', '460009101000002', '898600910100002')", NB1, NB2);
        crm.update("INSERT INTO om_offering_inst (OFFERING_INST_ID, OFFERING_ID, SUBS_ID, CUST_ID, STATUS) "
                + "VALUES (910100001, '5000001', 910100001, '10000001', '2')");
        // These two attributes feed queryDimoutParams: LOWPOWERMODE '1' is expected back as "PSM"
        // and RAUTAUTIMER '4' as tau "7200".
        crm.update("INSERT INTO om_product_inst_attr (OFFERING_INST_ID, PRODUCT_ID, PROP_ID, PROP_VALUE) VALUES "
                + "(910100001, '2200000014', 'LOWPOWERMODE', '1'), (910100001, '2200000014', 'RAUTAUTIMER', '4')");
        crm.update("INSERT INTO cm_subs_apninfo (SUBS_ID, MSISDN, APN_ID, APN_TYPE) VALUES (910100001, ?, 'NBAPN', '1')", NB1);
        // The power-saving settings and event tables live in the common database, so they are
        // cleared through common rather than crm.
        common.update("DELETE FROM nb_dimout_set WHERE MSISDN IN (?, ?)", NB1, NB2);
        common.update("DELETE FROM nb_mob_event_status WHERE MSISDN IN (?, ?)", NB1, NB2);
        // 14910199999 is cleared as well because eventsAreSubscribedListedAndExported inserts a
        // report for it.
        common.update("DELETE FROM nb_mob_event_report WHERE MSISDN IN (?, ?, '14910199999')", NB1, NB2);
    }

    private static String lastLine(String file) throws Exception {
        List<String> lines = Files.readAllLines(Path.of("target/stubs", file), StandardCharsets.UTF_8);
        return lines.get(lines.size() - 1);
    }

    @Test
    void powerSavingIsSentToScefInSeconds() throws Exception {
        loginAdmin();
        JsonNode set = post("/lpwa/dimout/setDimoutParams", Map.of("params", Map.of("msisdn", NB1,
                "setParams", List.of(Map.of("paramType", 2, "precision", "1h", "relativeTime", 3)))));
        assertEquals("2001", set.get("code").asText());
        assertEquals(2, set.get("rows").get(0).get("paramType").asInt());
        // The request that was forwarded is nested under "request" in the logged JSON line.
        JsonNode sent = JSON.readTree(lastLine("scef.jsonl")).get("request");
        assertEquals(NB1, sent.get("msisdn").asText());
        // The portal converts relativeTime and precision to seconds before sending: 3 at precision
        // 1h gives 3 × 3600 = 10800.
        assertEquals(10800, sent.get("setParam").get(0).get("setTime").asInt());

        // a time not in the precision's list fails validation; a blank msisdn is refused
        assertEquals("5004", post("/lpwa/dimout/setDimoutParams", Map.of("params", Map.of("msisdn", NB1,
                "setParams", List.of(Map.of("paramType", 2, "precision", "1h", "relativeTime", 99))))).get("code").asText());
        JsonNode blank = post("/lpwa/dimout/setDimoutParams", Map.of("params", Map.of("msisdn", "",
                "setParams", List.of(Map.of("paramType", 2, "precision", "1h", "relativeTime", 3)))));
        // The validation message translates as "card number cannot be empty", followed by a <br>
        // separator.
        assertEquals("卡号不能为空<br>", blank.get("msg").asText());
        JsonNode noType = post("/lpwa/dimout/setDimoutParams", Map.of("params", Map.of("msisdn", NB1,
                "setParams", List.of(Map.of("precision", "1h", "relativeTime", 3)))));
        // Leaving out paramType gives "configuration type cannot be empty".
        assertEquals("配置类型不能为空<br>", noType.get("msg").asText());
    }

    @Test
    void cardsAreListedWithSettingsModeAndTau() throws Exception {
        // NB1 gets two settings of the same type. The assertion below expects the 120 one to be
        // listed first.
        common.update("INSERT INTO nb_dimout_set (MSISDN, PARAM_TYPE, SET_TIME) VALUES (?, 1, 60), (?, 1, 120)", NB1, NB1);
        loginAdmin();
        JsonNode info = post("/lpwa/dimout/queryDimoutInfo", Map.of("params", Map.of("search", "1491010"),
                "page", Map.of("index", 1, "size", 10)));
        // The search string is a prefix shared by both numbers, so both cards are counted even
        // though only NB1 has settings.
        assertEquals(2, info.get("total").asInt());
        assertEquals(120, info.get("rows").get(0).get("dimoutParams").get(0).get("setTime").asInt());
        // the IMEI of the card's newest session at the GGSN stand-in: 86 + msisdn + 01
        assertEquals("86" + NB1 + "01", info.get("rows").get(0).get("imei").asText());

        JsonNode params = post("/lpwa/dimout/queryDimoutParams", Map.of("params", Map.of("search", "1491010"),
                "page", Map.of("index", 1, "size", 10)));
        // Only NB1 has the offering instance, low-power attributes and APN rows, and only one card
        // is returned here.
        assertEquals(1, params.get("total").asInt());
        assertEquals("PSM", params.get("rows").get(0).get("lowPowerMode").asText());
        assertEquals("7200", params.get("rows").get(0).get("tau").asText());
        assertEquals("NBAPN", params.get("rows").get(0).get("apnName").asText());
        assertEquals("86" + NB1 + "01", params.get("rows").get(0).get("imei").asText());
    }

    @Test
    void precisionListNeedsNoSession() throws Exception {
        // Clearing the cookie sends the request without a login session, which shows this endpoint
        // does not require one.
        cookie = null;
        JsonNode list = post("/lpwa/dimout/getPrecisionList", Map.of("params", Map.of("paramType", 2)));
        assertEquals("2s", list.get("rows").get(0).get("precision").asText());
        // For paramType 2, six precisions are expected, and "2s" comes first.
        assertEquals(6, list.get("total").asInt());
        assertEquals("配置类型不能为空<br>", post("/lpwa/dimout/getPrecisionList", Map.of("params", Map.of())).get("msg").asText());
    }

    @Test
    void eventsAreSubscribedListedAndExported() throws Exception {
        // The pre-existing status row has SBS_STATUS 0 for event type 3, and the test then posts
        // sbsStatus 1 for the same event.
        common.update("INSERT INTO nb_mob_event_status (MSISDN, EVENT_TYPE, SBS_STATUS) VALUES (?, 3, 0)", NB1);
        common.update("INSERT INTO nb_mob_event_report (MSISDN, EVENT_TYPE, EVENT_REPORT_TIME) VALUES "
                + "(?, 3, '2026-01-02 10:00:00'), (?, 0, '2026-01-03 10:00:00'), ('14910199999', 0, '2026-01-03 10:00:00')", NB1, NB2);
        loginAdmin();
        JsonNode sub = post("/lpwa/mobEvent/subOrCancelEvent", Map.of("params", Map.of("msisdn", NB1,
                "subParams", List.of(Map.of("eventType", 3, "sbsStatus", 1)))));
        assertEquals("2001", sub.get("code").asText());
        // The forwarded sbsStatus is read straight from the SCEF request log, so this must come
        // directly after the subscribe call.
        assertEquals(1, JSON.readTree(lastLine("scef.jsonl")).get("request").get("subParams").get(0).get("sbsStatus").asInt());
        // The message says the subscription status may only be 0 (subscribe) or 1 (unsubscribe),
        // so a 2 is refused.
        assertEquals("订阅状态只能为0（订阅）或1（取消订阅）<br>", post("/lpwa/mobEvent/subOrCancelEvent", Map.of("params",
                Map.of("msisdn", NB1, "subParams", List.of(Map.of("eventType", 3, "sbsStatus", 2))))).get("msg").asText());

        JsonNode status = post("/lpwa/mobEvent/queryEventStatus", Map.of("params", Map.of("msisdn", NB1)));
        assertEquals(3, status.get("rows").get(0).get("subParams").get(0).get("eventType").asInt());
        assertEquals("86" + NB1 + "01", status.get("rows").get(0).get("imei").asText());

        JsonNode reports = post("/lpwa/mobEvent/queryEventInfo", Map.of("params", Map.of("search", "1491010",
                "reportStartTime", "20260101", "reportEndTime", "20260102"), "page", Map.of("index", 1, "size", 10)));
        // The range ends on the day of NB1's report, so NB1's report is included and NB2's later
        // report falls outside, leaving one row.
        assertEquals(1, reports.get("total").asInt());
        assertEquals("898600910100001", reports.get("rows").get(0).get("iccid").asText());

        // The export does not return a file directly. It launches mobileEventTask with the same
        // search, and finishedTask waits for its result.
        post("/task/launch", Map.of("params", Map.of("taskName", "mobileEventTask",
                "taskParameters", Map.of("search", "1491010"))));
        JsonNode task = finishedTask();
        assertEquals("COMPLETED", task.get("status").asText());
        // The spreadsheet is fetched by task id and parsed with POI. Row 0 is the header, so
        // getLastRowNum 2 means two data rows.
        MvcResult file = send(MockMvcRequestBuilders.get("/task/file").param("taskId", task.get("id").asText()));
        Sheet sheet = WorkbookFactory.create(new java.io.ByteArrayInputStream(file.getResponse().getContentAsByteArray())).getSheetAt(0);
        // only the customer's own cards, newest first
        assertEquals(2, sheet.getLastRowNum());
        // NB2's report is newer, so it comes first. The second row is NB1's type 3 event, whose
        // description cell starts with the label meaning card-device separation.
        assertEquals(NB2, sheet.getRow(1).getCell(0).getStringCellValue());
        assertTrue(sheet.getRow(2).getCell(4).getStringCellValue().startsWith("机卡分离"));
    }
}
