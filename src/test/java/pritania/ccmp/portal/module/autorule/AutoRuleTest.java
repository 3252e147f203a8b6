/*
 * Tests the automatic-rule endpoints: listing and detail of general rules, trigger logs and the
 * cards behind them, and applying uploaded card lists to a rule's monitored range on add and on
 * modify. cardsGroupAndPool and addRule come from AutoRuleTestBase. Trigger logs are inserted
 * straight into the common database. Range work is checked in the crm database by polling, because
 * it finishes after the request returns.
 */
package pritania.ccmp.portal.module.autorule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class AutoRuleTest extends AutoRuleTestBase {

    /** a rule with one action log (the last hour) and one card trigger log inside it */
    private String[] ruleWithTriggerLog() throws Exception {
        // From cardsGroupAndPool, cards[0] is used as a card number and cards[3] as the offering
        // the rule is tied to.
        String[] cards = cardsGroupAndPool();
        Map<String, Object> rule = addRule(Map.of("ruleGeneralCode", "flowUsageInMonth", "definedRuleName", "logged " + cards[0],
                "relOfferingId", cards[3], "triggerParam", Map.of("unit", "MB", "usage", "100")));
        // The log id is the card number minus its first three characters, e.g. 14400001234 gives
        // 00001234.
        String logId = cards[0].substring(3);
        // The action log spans the last hour up to now, with SEND_STATUS 0 and ACTION_TYPE 1.
        common.update("INSERT INTO rule_action_log (ID, DEFINED_RULE_CODE, START_TIME, SEND_TIME, TRIGGER_RULE_PARAMS, SEND_STATUS, END_TIME, ACTION_TYPE)"
                + " VALUES (?, ?, NOW() - INTERVAL 1 HOUR, NOW(), '{\"usage\":\"100\",\"unit\":\"MB\"}', '0', NOW(), '1')", logId, rule.get("DEFINED_RULE_CODE"));
        // The card's trigger row falls ten minutes ago, inside that window; its usage of 80 is
        // what the detail query reports as surplus.
        common.update("INSERT INTO rule_trigger_entity_log (DEFINED_RULE_CODE, ENTITY_ID, ENTITY_TYPE, TRIGGER_RULE_PARAMS, TRIGGER_RULE_TIME, END_TIME, SEC_CONTROL_STATUS)"
                + " VALUES (?, ?, 3, '{\"usage\":\"80\",\"unit\":\"MB\",\"flowType\":\"1\"}', NOW() - INTERVAL 10 MINUTE, NOW(), 0)", rule.get("DEFINED_RULE_CODE"), cards[0]);
        // Returns the card number, the log id and the rule name, in that order.
        return new String[]{cards[0], logId, (String) rule.get("DEFINED_RULE_NAME")};
    }

    @Test
    void generalRulesAreListedByRuleType() throws Exception {
        loginAdmin();
        String rows = post("/autoRule/queryAllGeneralRule", Map.of()).get("rows").toString();
        // Compares a raw JSON fragment, so the field order generalRuleName then generalRuleCode
        // matters.
        assertTrue(rows.contains("{\"generalRuleName\":\"卡状态变更\",\"generalRuleCode\":\"cardStatusChange\"}"), rows);
        assertTrue(rows.contains("\"flowPoolCumulant\""), rows);
    }

    @Test
    void generalRuleDetailHasItsActionsAndVariables() throws Exception {
        loginAdmin();
        JsonNode rule = post("/autoRule/queryGeneralRuleInfo", Map.of("params", Map.of("generalRuleCode", "cardStatusChange"))).get("rows").get(0);
        assertEquals("sendSms", rule.get("actions").get(0).get("actionCode").asText());
        // The oldStatus variable must offer 8 choices.
        assertEquals(8, rule.get("tempVariables").get("oldStatus").size());
        JsonNode blank = post("/autoRule/queryGeneralRuleInfo", Map.of("params", Map.of("generalRuleCode", "")));
        // A blank general rule code is refused with this message.
        assertEquals("总规则编码不能为空", blank.get("msg").asText());
    }

    @Test
    void triggerLogsAreListedWithTheirContent() throws Exception {
        loginAdmin();
        String[] log = ruleWithTriggerLog();
        // searchType 0 searches by rule name, which is unique per run because it contains the card
        // number.
        JsonNode rows = post("/autoRule/queryAllTriggerLogs", Map.of("params", Map.of("searchType", "0", "searchParam", log[2]),
                "page", Map.of("index", 1, "size", 10))).get("rows");
        assertEquals(log[1], rows.get(0).get("triggerLogId").asText());
        // The content text is built from the 100 and MB in the trigger params.
        assertEquals("当月流量剩余量低于100MB", rows.get(0).get("content").asText());
    }

    @Test
    void cardsOfATriggerLogAreListed() throws Exception {
        loginAdmin();
        String[] log = ruleWithTriggerLog();
        // The detail is found by log id together with the general rule code.
        JsonNode row = post("/autoRule/queryTriggerLogDetail", Map.of("params", Map.of("triggerLogId", log[1],
                "generalRuleCode", "flowUsageInMonth"), "page", Map.of("index", 1, "size", 10))).get("rows").get(0);
        assertEquals(log[0], row.get("msisdn").asText());
        assertEquals("80", row.get("surplus").asText());
    }

    /** uploads a card list (MSISDN, 操作类型 rows after the header) and returns its file-process id */
    private String upload(String[][] lines) throws Exception {
        XSSFWorkbook workbook = new XSSFWorkbook();
        XSSFSheet sheet = workbook.createSheet();
        for (int i = 0; i < lines.length; i++) {
            sheet.createRow(i).createCell(0).setCellValue(lines[i][0]);
            sheet.getRow(i).createCell(1).setCellValue(lines[i][1]);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        workbook.write(out);
        JsonNode uploaded = json(send(MockMvcRequestBuilders.multipart("/autoRule/uploadFile")
                .file(new MockMultipartFile("file", "cards.xlsx", "application/octet-stream", out.toByteArray()))
                .param("bizCode", "autoRule").param("templateId", "1")));
        // The file-process id from rows[0] is what createFiles takes.
        return uploaded.get("rows").get(0).get("id").asText();
    }

    @Test
    void uploadedCardListIsAppliedToTheRuleRange() throws Exception {
        loginAdmin();
        String[] cards = cardsGroupAndPool();
        // Two real cards to add, plus "1234", which is expected to fail.
        String fileProcessId = upload(new String[][]{{"MSISDN", "操作类型"}, {cards[0], "新增"}, {"1234", "新增"}, {cards[1], "新增"}});

        Map<String, Object> rule = addRule(Map.of("ruleGeneralCode", "cardStatusChange", "definedRuleName", "listed " + cards[0],
                "triggerParam", Map.of("oldStatus", "0", "newStatus", "4"), "createFiles", List.of(fileProcessId),
                "monitorRequest", Map.of("monitorType", "7", "filterType", "2")));
        String code = (String) rule.get("DEFINED_RULE_CODE");
        String status = null;
        // Polls up to 50 times, 200 ms apart (about 10 s), until the profession row for the rule
        // reaches status 3; status stays null while no row exists yet.
        for (int i = 0; i < 50 && !"3".equals(status); i++) {
            Thread.sleep(200);
            status = crm.queryForList("SELECT STATUS FROM profession WHERE TAG = ?", String.class, code).stream().findFirst().orElse(null);
        }
        assertEquals("3", status, "completed with failed rows");
        // Only the two valid cards are listed, in MSISDN order, so cards[1] must sort before
        // cards[0].
        assertEquals(List.of(cards[1], cards[0]), crm.queryForList(
                "SELECT MSISDN FROM rule_file_card WHERE DEFINED_RULE_CODE = ? AND DEL_FLAG = 0 ORDER BY MSISDN", String.class, code));
        // The rejected number is recorded as FAILED under the order id of this rule's profession
        // row.
        assertEquals("FAILED", crm.queryForObject("SELECT TYPE FROM cm_subs_result WHERE MSISDN = '1234' AND CMP_ORDER_ID ="
                + " (SELECT BID FROM profession WHERE TAG = ?)", String.class, code));

        JsonNode records = post("/autoRule/businessProcessing", Map.of("params", Map.of("definedRuleCode", code), "page", Map.of("index", 1, "size", 10)));
        // The processing record is of type AUTO_RULE_RANGE and counts the 2 cards that went in.
        assertEquals("AUTO_RULE_RANGE", records.get("rows").get(0).get("type").asText());
        assertEquals(2, records.get("rows").get(0).get("totalSuccessNum").asInt());
        JsonNode cardsInRange = post("/autoRule/queryAllCardsUnderRuleMonitor", Map.of("params", Map.of("searchType", "0",
                "definedRuleCode", code), "page", Map.of("index", 1, "size", 10)));
        // The cards now under the rule's monitoring are the same two.
        assertEquals(2, cardsInRange.get("total").asInt());

        // a second list, given on modify, removes a listed card
        String removal = upload(new String[][]{{"MSISDN", "操作类型"}, {cards[1], "删除"}});
        // Modify is called twice: first with operType 1 and only the code, then with operType 4
        // and the full rule, and both must answer 2001.
        assertEquals("2001", post("/autoRule/modifyAutoRule", Map.of("params", Map.of("operType", "1", "definedRuleCode", code))).get("code").asText());
        // Map.of takes at most ten pairs and this request needs eleven, so two maps are merged
        // into a HashMap.
        Map<String, Object> modify = new java.util.HashMap<>(Map.of("operType", "4", "definedRuleCode", code, "ruleGeneralCode", "cardStatusChange",
                "definedRuleName", "listed " + cards[0], "triggerParam", Map.of("oldStatus", "0", "newStatus", "4")));
        modify.putAll(Map.of("actionCode", "sendSms", "actionParam", Map.of("perform", "13800000000"), "intervalType", 1, "intervalTime", "3600",
                "createFiles", List.of(removal), "monitorRequest", Map.of("monitorType", "7", "monitorRange", code, "filterType", "2")));
        assertEquals("2001", post("/autoRule/modifyAutoRule", Map.of("params", modify)).get("code").asText());
        List<String> listed = null;
        // Polls for up to about 10 s until exactly one active card remains, since the removal also
        // runs after the request returns.
        for (int i = 0; i < 50 && (listed == null || listed.size() != 1); i++) {
            Thread.sleep(200);
            listed = crm.queryForList("SELECT MSISDN FROM rule_file_card WHERE DEFINED_RULE_CODE = ? AND DEL_FLAG = 0", String.class, code);
        }
        assertEquals(List.of(cards[0]), listed);

        JsonNode text = json(send(MockMvcRequestBuilders.multipart("/autoRule/uploadFile")
                .file(new MockMultipartFile("file", "cards.txt", "text/plain", new byte[]{1}))
                .param("bizCode", "autoRule").param("templateId", "1")));
        // A .txt upload is refused with 4005 before any card processing.
        assertEquals("4005", text.get("code").asText());
    }
}
