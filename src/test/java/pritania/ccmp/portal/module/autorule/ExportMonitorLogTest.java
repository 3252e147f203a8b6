/*
 * Checks how the trigger logs of an automatic rule are exported to a spreadsheet. There are two
 * paths: /autoRule/exportMonitorLog stores a file at once and returns its id, while a launched
 * task produces a file that is fetched by task id. Each case first builds customer rows with
 * cardsGroupAndPool and adds a rule under a general rule. It then inserts one action log and one
 * card trigger log that share the same trigger parameters, and parses the first sheet of the
 * export with POI. One case expects export for the flow pool usage rule to be refused.
 */
package pritania.ccmp.portal.module.autorule;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class ExportMonitorLogTest extends AutoRuleTestBase {

    /** a rule of the general rule with one action log and one card trigger log; returns [msisdn, log id] */
    private String[] triggerLog(String generalRuleCode, Map<String, Object> fields, String params) throws Exception {
        // cards[0] is the card in the flow-pool group, and its msisdn goes into the rule name, so
        // each call gets a unique name that addRule can look the row up by.
        String[] cards = cardsGroupAndPool();
        // fields may be an immutable Map.of, so it is copied first; the general rule code and the
        // name are put afterwards and override any keys in fields.
        Map<String, Object> all = new java.util.HashMap<>(fields);
        all.put("ruleGeneralCode", generalRuleCode);
        all.put("definedRuleName", "export " + cards[0]);
        Map<String, Object> rule = addRule(all);
        // cards[0] is "147" plus the eight-digit id, so dropping three characters leaves that id
        // as the action log ID; 14712345678 gives 12345678.
        String logId = cards[0].substring(3);
        // The action log spans the past hour and carries the trigger parameters JSON given by the
        // test; the tests expect the usage cell of the export to follow from it.
        common.update("INSERT INTO rule_action_log (ID, DEFINED_RULE_CODE, START_TIME, SEND_TIME, TRIGGER_RULE_PARAMS, SEND_STATUS, END_TIME, ACTION_TYPE)"
                + " VALUES (?, ?, NOW() - INTERVAL 1 HOUR, NOW(), ?, '0', NOW(), '1')", logId, rule.get("DEFINED_RULE_CODE"), params);
        // The trigger log ties the rule code to the card msisdn, which the tests expect in the
        // first column of the first data row.
        common.update("INSERT INTO rule_trigger_entity_log (DEFINED_RULE_CODE, ENTITY_ID, ENTITY_TYPE, TRIGGER_RULE_PARAMS, TRIGGER_RULE_TIME, END_TIME)"
                + " VALUES (?, ?, 3, ?, NOW() - INTERVAL 10 MINUTE, NOW())", rule.get("DEFINED_RULE_CODE"), cards[0], params);
        return new String[]{cards[0], logId};
    }

    /**
     * Returns only the first sheet, the one every test checks.
     */
    private Sheet sheet(byte[] xlsx) throws Exception {
        return new XSSFWorkbook(new ByteArrayInputStream(xlsx)).getSheetAt(0);
    }

    /**
     * Launches the task for customer 10000001 with the log id and general rule code, and requires
     * launch code 2001. It then takes the task from finishedTask, checks its name and COMPLETED
     * status, and downloads and parses its file by task id.
     */
    private Sheet runTask(String taskName, String logId, String generalRuleCode) throws Exception {
        assertEquals("2001", post("/task/launch", Map.of("params", Map.of("taskName", taskName, "taskParameters",
                Map.of("custId", "10000001", "triggerLogId", logId, "generalRuleCode", generalRuleCode)))).get("code").asText());
        JsonNode task = finishedTask();
        assertEquals(taskName, task.get("taskName").asText());
        assertEquals("COMPLETED", task.get("status").asText());
        return sheet(send(MockMvcRequestBuilders.get("/task/file").param("taskId", task.get("id").asText()))
                .getResponse().getContentAsByteArray());
    }

    @Test
    void triggerLogIsExportedToAFileNow() throws Exception {
        loginAdmin();
        // The log holds 2048 KB, and the direct export is expected to write "2.00": 2048 / 1024 =
        // 2 MB, with two decimals.
        String[] log = triggerLog("cumulantInMonth", Map.of("triggerParam", Map.of("unit", "%", "usage", "80", "flowType", "1")),
                "{\"usage\":\"2048\",\"unit\":\"KB\"}");
        JsonNode result = post("/autoRule/exportMonitorLog", Map.of("params", Map.of("triggerLogId", log[1], "generalRuleCode", "cumulantInMonth")));
        // rows[0] holds the stored file's id as text; it is turned into a BigDecimal for the
        // numeric FILE_ID lookup.
        Map<String, Object> file = common.queryForMap("SELECT * FROM file_info WHERE FILE_ID = ?", new BigDecimal(result.get("rows").get(0).asText()));
        // The file is read from FILE_PATH and FILE_NAME on local disk, so the request itself must
        // have written it there.
        Sheet sheet = sheet(java.nio.file.Files.readAllBytes(java.nio.file.Path.of((String) file.get("FILE_PATH"), (String) file.get("FILE_NAME"))));
        assertEquals(log[0], sheet.getRow(1).getCell(0).getStringCellValue());
        assertEquals("2.00", sheet.getRow(1).getCell(2).getStringCellValue());
    }

    @Test
    void usageRuleLogTaskWritesTheCardsWithTheirUsage() throws Exception {
        loginAdmin();
        // The log holds 1 GB, and the task is expected to write 1024.0 in the MB column: 1 × 1024,
        // with one decimal, unlike the two decimals of the direct export.
        String[] log = triggerLog("cumulantInMonth", Map.of("triggerParam", Map.of("unit", "%", "usage", "80", "flowType", "1")),
                "{\"usage\":\"1\",\"unit\":\"GB\"}");
        Sheet sheet = runTask("usageRuleLogTask", log[1], "cumulantInMonth");
        // Row 0 is the header; column 2 holds the usage header in MB.
        assertEquals("使用量(MB)", sheet.getRow(0).getCell(2).getStringCellValue());
        assertEquals(log[0], sheet.getRow(1).getCell(0).getStringCellValue());
        assertEquals("1024.0", sheet.getRow(1).getCell(2).getStringCellValue());
    }

    @Test
    void localRuleLogTaskWritesTheCards() throws Exception {
        loginAdmin();
        String[] log = triggerLog("cardStatusChange", Map.of("triggerParam", Map.of("oldStatus", "2", "newStatus", "4")),
                "{\"oldStatus\":\"2\",\"newStatus\":\"4\"}");
        Sheet sheet = runTask("localRuleLogTask", log[1], "cardStatusChange");
        assertEquals("MSISDN", sheet.getRow(0).getCell(0).getStringCellValue());
        assertEquals(log[0], sheet.getRow(1).getCell(0).getStringCellValue());
    }

    @Test
    void flowPoolUsageLogsAreNotExported() throws Exception {
        loginAdmin();
        // No log rows are set up and the id is "1", so the 4013 refusal is expected from the
        // general rule code flowPoolUsageInMonth alone.
        JsonNode result = post("/autoRule/exportMonitorLog", Map.of("params", Map.of("triggerLogId", "1", "generalRuleCode", "flowPoolUsageInMonth")));
        assertEquals("4013", result.get("code").asText());
        assertEquals("流量池使用量规则不支持导出日志", result.get("msg").asText());
    }
}
