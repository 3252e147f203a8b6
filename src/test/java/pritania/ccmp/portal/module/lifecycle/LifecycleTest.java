/*
 * Tests the /lifeCycle endpoints as a dedicated operator, i12lc, bound to customer 12000012, so
 * that lists and counts see only the cards set up here. Before each test, that customer's cards
 * and status history are rebuilt and the operator is recreated with admin's password hash, then
 * logged in. Batch and export work runs as tasks: the tests poll the task table or wait for a
 * finished task, then read results from cm_subs_result, the logs under target/stubs or the task's
 * workbook.
 */
package pritania.ccmp.portal.module.lifecycle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import pritania.ccmp.portal.PortalTest;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * SIM card lifecycle (/lifeCycle), logged in as the operator of a customer of its own (12000012).
 */
class LifecycleTest extends PortalTest {

    private static final String CUST = "12000012";

    @BeforeEach
    void rows() throws Exception {
        // Both tables are cleared by customer first, so that rows left by an earlier test or run
        // do not change the totals.
        crm.update("DELETE FROM cm_subscriber WHERE CUST_ID = ?", CUST);
        crm.update("DELETE FROM cm_subs_status_req WHERE CUST_ID = ?", CUST);
        // Three cards with statuses 2, 4 and 6, one for each counter checked at 597.
        crm.update("INSERT INTO cm_subscriber (SUBS_ID, MSISDN, BE_ID, CUST_ID, STATUS, ICCID) VALUES"
                + " (1201201, '14712012001', '100', ?, '2', '898600120001'), (1201202, '14712012002', '100', ?, '4', '898600120002'),"
                + " (1201203, '14712012003', '100', ?, '6', '898600120003')", CUST, CUST, CUST);
        // Two changes for card 1201202, 1 to 2 in November and 2 to 4 in December.
        crm.update("INSERT INTO cm_subs_status_req (BE_ID, SUBS_ID, MSISDN, OLD_STATUS, STATUS, STATUS_CHG_TIME, CUST_ID_INDEX, CUST_ID)"
                + " VALUES ('100', 1201202, '14712012002', '1', '2', '2026-11-01 10:00:00', '12', ?),"
                + " ('100', 1201202, '14712012002', '2', '4', '2026-12-01 10:00:00', '12', ?)", CUST, CUST);
        // Copying admin's OPER_PWD lets the new operator log in with the admin password at 582.
        common.update("DELETE FROM sys_user WHERE OPER_ID = 'i12lc'");
        common.update("INSERT INTO sys_user (OPER_ID, OPER_PWD, OPER_NAME, STATUS, CUST_ID, BE_ID, OPER_TYPE, AGREEMENT, CREATE_DATE)"
                + " SELECT 'i12lc', OPER_PWD, 'Lifecycle', '01', ?, '100', '00', '0', NOW() FROM sys_user WHERE OPER_ID = 'admin'", CUST);
        login("i12lc", "Admin@123");
    }

    @Test
    void cardsTheirHistoryAndCountsAreListedAndOneCardChanges() throws Exception {
        JsonNode list = post("/lifeCycle/list", Map.of("params", Map.of(), "page", Map.of("index", 1, "size", 10, "total", -1)));
        assertEquals(3, list.get("total").asInt());
        // The second row reports 2 status changes.
        assertEquals("2", list.get("rows").get(1).get("updateHistory").asText());

        JsonNode history = post("/lifeCycle/simStatusList", Map.of("params", Map.of("msisdn", "14712012002"),
                "page", Map.of("index", 1, "size", 10, "total", -1)));
        assertEquals(2, history.get("total").asInt());
        // The December change, to status 4, is listed first.
        assertEquals("4", history.get("rows").get(0).get("status").asText());

        JsonNode total = post("/lifeCycle/total", Map.of("params", Map.of())).get("rows").get(0);
        assertEquals(List.of(1, 1, 1, 0), List.of(total.get("active").asInt(), total.get("stop").asInt(),
                total.get("test").asInt(), total.get("kucore").asInt()));

        assertEquals("2001", post("/lifeCycle/updateSimStatus", Map.of("params", Map.of("msisdn", "14712012002", "status", "2")))
                .get("code").asText());
        // The change is logged for subscriber 1201202 with operType 11.
        assertTrue(Files.readString(Paths.get("target/stubs/ctboss.jsonl"))
                .contains("\"subsId\": \"1201202\", \"operType\": \"11\""));
        // Status 7 is refused with 5003 and a message naming the unsupported operation type.
        JsonNode refused = post("/lifeCycle/updateSimStatus", Map.of("params", Map.of("msisdn", "14712012002", "status", "7")));
        assertEquals("5003", refused.get("code").asText());
        assertTrue(refused.get("msg").asText().startsWith("not support the operation type("));
    }

    @Test
    void uploadedSheetChangesTheStatusOfItsValidCards() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The templateId property 6 matches the request parameter; after the header come one valid
        // row, a number too short, a number with no card and the row the comment describes.
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            workbook.getProperties().getCustomProperties().addProperty("templateId", 6);
            Sheet sheet = workbook.createSheet();
            String[][] lines = {{"MSISDN", "当前卡状态", "变更为状态"}, {"14712012001", "已激活", "已停机"},
                    {"147120", "已激活", "已停机"}, {"14799999999", "已激活", "已停机"},
                    // a row asking for another change than the first row fails on its own
                    {"14712012002", "已停机", "已激活"}};
            for (int i = 0; i < lines.length; i++) {
                Row row = sheet.createRow(i);
                for (int j = 0; j < 3; j++) {
                    row.createCell(j).setCellValue(lines[i][j]);
                }
            }
            workbook.write(out);
        }
        JsonNode uploaded = json(send(MockMvcRequestBuilders.multipart("/task/file/upload")
                .file(new MockMultipartFile("file", "status.xlsx", "application/octet-stream", out.toByteArray()))
                .param("bizCode", "batchAlterCardStatus").param("templateId", "6")));
        long id = uploaded.get("rows").get(0).get("id").asLong();

        assertEquals("批量任务已提交，请稍后在任务列表中查看处理结果",
                post("/lifeCycle/batchAlterCardStatus", Map.of("params", Map.of("id", id))).get("rows").get(0).asText());
        String status = null;
        // Polls at most 100 times, 200 ms apart, about 20 seconds, for a task of this operator
        // newer than newestTaskId to reach COMPLETED.
        for (int i = 0; i < 100 && !"COMPLETED".equals(status); i++) {
            Thread.sleep(200);
            status = common.queryForList("SELECT STATUS FROM task WHERE ID > ? AND OPER_ID = 'i12lc' AND TASK_NAME = 'batchAlterCardStatus'",
                    String.class, newestTaskId).stream().findFirst().orElse(null);
        }
        assertEquals("COMPLETED", status);
        // The newest profession row of the customer gives the order id under which the row results
        // are stored.
        String bid = crm.queryForObject("SELECT BID FROM profession WHERE CUST_ID = ? ORDER BY ID DESC LIMIT 1", String.class, CUST);
        // Three result rows are recorded for the order.
        assertEquals(3, crm.queryForObject("SELECT COUNT(*) FROM cm_subs_result WHERE CMP_ORDER_ID = ?", Integer.class, bid));
        List<String> calls = Files.readAllLines(Paths.get("target/stubs/inbound.jsonl"));
        // The last inbound call carries one row.
        assertTrue(calls.get(calls.size() - 1).contains("\"rows\": 1"));

        // Renaming the stored file record means the uploaded file can no longer be found, so the
        // same batch is refused with 4014.
        common.update("UPDATE file_info SET FILE_NAME = 'gone.xlsx' WHERE FILE_ID = ?",
                uploaded.get("rows").get(0).get("fileInfo").get("fileId").asLong());
        assertEquals("4014", post("/lifeCycle/batchAlterCardStatus", Map.of("params", Map.of("id", id))).get("code").asText());
    }

    @Test
    void longListIsExportedByATask() throws Exception {
        // Adds 10000 cards numbered 1590 plus a seven-digit sequence, for example 15900000001,
        // which is enough to push the export into a task.
        crm.update("INSERT INTO cm_subscriber (SUBS_ID, MSISDN, BE_ID, CUST_ID, STATUS) SELECT 1300000000 + seq,"
                + " CONCAT('1590', LPAD(seq, 7, '0')), '100', ?, '1' FROM seq_1_to_10000", CUST);
        // With beId, the export is queued as a task and answered with 2003.
        assertEquals("2003", post("/lifeCycle/exportOperLifeCycle", Map.of("params", Map.of("beId", "100")))
                .get("code").asText());
        JsonNode task = finishedTask();
        assertEquals("COMPLETED", task.get("status").asText());
        // The task's workbook is downloaded by its task id.
        byte[] file = send(MockMvcRequestBuilders.get("/task/file").param("taskId", task.get("id").asText()))
                .getResponse().getContentAsByteArray();
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(file))) {
            Sheet sheet = workbook.getSheetAt(0);
            assertEquals("MSISDN", sheet.getRow(0).getCell(0).getStringCellValue());
            // Row 0 is the header, so last row index 10003 means 10003 cards: the 10000 added plus
            // the three from setup.
            assertEquals(10003, sheet.getLastRowNum());
        }
        // The bulk cards are removed here.
        crm.update("DELETE FROM cm_subscriber WHERE CUST_ID = ?", CUST);

        // Without beId, the export answers 2001 with null rows and does not create a file.
        JsonNode noBeId = post("/lifeCycle/exportOperLifeCycle", Map.of("params", Map.of()));
        assertEquals("2001", noBeId.get("code").asText());
        assertTrue(noBeId.get("rows").isNull());
    }
}
