/*
 * Checks batch orders in the profession table and the per-card results in cm_subs_result for
 * customer 10000001. Before each test, the two fixed orders are deleted and reinserted. TORD1,
 * transId 70901, is still running, and TORD2, transId 70902, has ended. Each has one succeeded and
 * two failed cards. The tests list orders and their cards, export an order's failures as a task
 * file, and post the gateway's result callback without a login.
 */
package pritania.ccmp.portal.module.profession;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import pritania.ccmp.portal.PortalTest;
import pritania.ccmp.portal.module.profession.web.ProfessionController;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Batch orders ("业务办理") of customer 10000001 and their per-card results (ProfessionController).
 */
class ProfessionTest extends PortalTest {

    /**
     * A page without "order", for calls that need no sorting.
     */
    private static final Map<String, Object> PAGE = Map.of("index", 1, "size", 10);

    @BeforeEach
    void rows() throws Exception {
        // Deleting before inserting lets each test start from the same rows even if an earlier run
        // left some.
        crm.update("DELETE FROM profession WHERE TRANS_ID IN (70901, 70902)");
        crm.update("DELETE FROM cm_subs_result WHERE CMP_ORDER_ID IN ('TORD1', 'TORD2')");
        // TORD1 is still running, TORD2 ended with failures
        crm.update("INSERT INTO profession (BID, TRANS_ID, STATUS, TYPE, USER_NAME, USER_ACCOUNT, USER_ID, CUST_ID, BE_ID) VALUES "
                + "('TORD1', 70901, '1', '02', 'admin', 'admin', 'admin', '10000001', '100'), "
                + "('TORD2', 70902, '3', '04', 'admin', 'admin', 'admin', '10000001', '100')");
        for (String order : new String[]{"TORD1", "TORD2"}) {
            crm.update("INSERT INTO cm_subs_result (CMP_ORDER_ID, MSISDN, ERROR_DESC, TYPE, CUST_ID, BE_ID) VALUES "
                    + "(?, '14820000001', NULL, 'SUCCESS', '10000001', '100'), (?, '14820000002', '卡状态不允许', 'FAILED', '10000001', '100'), "
                    + "(?, '14820000003', '号码不存在', 'FAILED', '10000001', '100')", order, order, order);
        }
        loginAdmin();
    }

    @Test
    void ordersAndTheirCards() throws Exception {
        // Sorting needs an explicit "order" in the page. Without it the call answers with a
        // message, as checked below.
        JsonNode orders = post("/shortcutMenu/businessProcessing", Map.of("params", Map.of(),
                "page", Map.of("index", 1, "size", 10, "order", "DESC"))).get("rows");
        // the newest first: TORD2 then TORD1
        assertEquals("TORD2", orders.get(0).get("bid").asText());
        // STATUS '3' is answered as COMPLETED_WITH_FAILED and TYPE '04' as
        // VOICE_SERVICE_STOP_OPEN. STATUS '1' is answered as PROCESSING.
        assertEquals("COMPLETED_WITH_FAILED", orders.get(0).get("status").asText());
        assertEquals("VOICE_SERVICE_STOP_OPEN", orders.get(0).get("type").asText());
        assertEquals("PROCESSING", orders.get(1).get("status").asText());

        // The fail list of 70901 counts its two FAILED rows. The first row's errorDesc is that of
        // 14820000003.
        JsonNode failed = post("/shortcutMenu/businessProcessing/getDetailsFailList", Map.of("params", Map.of("transId", "70901"), "page", PAGE));
        assertEquals(2, failed.get("total").asInt());
        assertEquals("号码不存在", failed.get("rows").get(0).get("errorDesc").asText());
        JsonNode ok = post("/shortcutMenu/businessProcessing/getDetailsSuccessList", Map.of("params", Map.of("transId", "70901"), "page", PAGE));
        assertEquals("14820000001", ok.get("rows").get(0).get("msisdn").asText());

        // harmless mistakes: no page order, no transId
        assertTrue(post("/shortcutMenu/businessProcessing", Map.of("params", Map.of(), "page", PAGE)).get("msg").asText()
                .contains("排序参数不能为空"));
        assertTrue(post("/shortcutMenu/businessProcessing/getDetailsFailList", Map.of("params", Map.of(), "page", PAGE))
                .get("msg").asText().contains("交易流水号不能为空"));
    }

    @Test
    void failuresOfAnOrderAreExportedAsATask() throws Exception {
        // Downloading failures of the still-running order 70901 is refused with 5004.
        assertEquals("5004", post("/shortcutMenu/businessProcessing/downloadFile", Map.of("params", Map.of("transId", "70901")))
                .get("code").asText());

        // downloadDividingLine is static, so it is lowered to 1 for this call only and restored in
        // finally. Other tests then see the old value even if the call fails.
        Integer line = ProfessionController.downloadDividingLine;
        ProfessionController.downloadDividingLine = 1;
        try {
            // With the line at 1, the download for the ended order 70902 is answered 2003.
            assertEquals("2003", post("/shortcutMenu/businessProcessing/downloadFile", Map.of("params", Map.of("transId", "70902")))
                    .get("code").asText());
        } finally {
            ProfessionController.downloadDividingLine = line;
        }
        // finishedTask returns the task started by that download. It must be the failure-detail
        // export and be completed.
        JsonNode task = finishedTask();
        assertEquals("professionFailDetailTask", task.get("taskName").asText());
        assertEquals("COMPLETED", task.get("status").asText());
        // The task's file is fetched by its id from /task/file and opened as an xlsx workbook.
        byte[] file = send(MockMvcRequestBuilders.get("/task/file").param("taskId", task.get("id").asText()))
                .getResponse().getContentAsByteArray();
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // Row 1 holds the first failed card's msisdn in column 1. Row 2 holds the second
            // failure's description in column 2.
            assertEquals("14820000002", book.getSheetAt(0).getRow(1).getCell(1).getStringCellValue());
            assertEquals("号码不存在", book.getSheetAt(0).getRow(2).getCell(2).getStringCellValue());
        }
        // The export also stores a FILE_ID on the order's profession row.
        assertNotNull(crm.queryForObject("SELECT FILE_ID FROM profession WHERE TRANS_ID = 70902", Long.class));
    }

    @Test
    void resultCallbackOfTheGatewayClosesTheOrder() throws Exception {
        // Clearing the cookie sends the callback without the admin session.
        cookie = null;
        assertEquals("2001", post("/shortcutMenu/businessProcessing/professionResultNotify",
                Map.of("cmpOrderId", "TORD1", "custId", "10000001")).get("code").asText());
        // The callback sets TORD1 to STATUS '3' and stores counts taken from its results: 1
        // success and 2 failures.
        Map<String, Object> order = crm.queryForMap("SELECT STATUS, TOTAL_SUCCESS_NUM, TOTAL_FAILED_NUM FROM profession WHERE BID = 'TORD1'");
        assertEquals("3", order.get("STATUS"));
        assertEquals(1, ((Number) order.get("TOTAL_SUCCESS_NUM")).intValue());
        assertEquals(2, ((Number) order.get("TOTAL_FAILED_NUM")).intValue());

        // An unknown cmpOrderId is answered 4014.
        assertEquals("4014", post("/shortcutMenu/businessProcessing/professionResultNotify",
                Map.of("cmpOrderId", "NO-SUCH-ORDER", "custId", "10000001")).get("code").asText());
    }
}
