/*
 * Checks the machine/card separation report endpoints for the logged-in customer against rows
 * seeded in the stat database. Setup first clears that customer's rows in three report tables. It
 * then inserts one weekly user row, one monthly user row and two monthly customer rows, one of
 * them for another customer, and logs in as admin, so each test starts from the same data. One
 * test reads the three query endpoints as JSON. Another checks that a one-row export is answered
 * directly as an .xls file, while a 10001-row export comes back through a task as a zipped .xlsx.
 * A third checks what a malformed week and a blank task name get back.
 */
package pritania.ccmp.portal.module.securcontrol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import pritania.ccmp.portal.PortalTest;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.util.Map;
import java.util.zip.ZipInputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Machine/card separation reports of the logged-in customer (ECID = its code EC10000001).
 */
class RcControllerTest extends PortalTest {

    /**
     * Column list shared by the weekly and monthly user tables; each insert appends its own period
     * column (WEEK or MONTH) after it, so the values must follow this order.
     */
    private static final String USER_COLUMNS = "MSISDN, ECID, PROV_COMP, INDUSTRY_ACCU_UP_FLOW, INDUSTRY_ACCU_DOWN_FLOW, "
            + "NON_INDUSTRY_ACCU_UP_FLOW, NON_INDUSTRY_ACCU_DOWN_FLOW, TERM_CLASS_TRANS_TIME, IMEI_TRANS_TIME, "
            + "INDUSTRY_ACCU_NUMB, NON_INDUSTRY_ACCU_NUMB, RISK_GRADE";

    @BeforeEach
    void rows() throws Exception {
        // Only EC10000001 rows are deleted, so rows of other customers left in these tables stay,
        // and the tests count only this customer's rows.
        for (String table : new String[]{"stat_separate_week_user", "stat_separate_month_user", "stat_separate_month"}) {
            stat.update("DELETE FROM " + table + " WHERE ECID = 'EC10000001'");
        }
        stat.update("INSERT INTO stat_separate_week_user (" + USER_COLUMNS + ", WEEK) VALUES "
                + "('1440000000001', 'EC10000001', '北京', 1.5, 2.5, 0.5, 0.25, 1, 2, 1, 1, 3, '20300109')");
        stat.update("INSERT INTO stat_separate_month_user (" + USER_COLUMNS + ", MONTH) VALUES "
                + "('1440000000002', 'EC10000001', '北京', 1, 2, 3, 4, 1, 1, 1, 1, 0, '203001')");
        // The EC99999999 row in the same month lets the total of 1 below show that rows of other
        // customers are left out.
        stat.update("INSERT INTO stat_separate_month (ECID, EC_NAME, GROUP_USER_NUMB, GROUP_USER_SEPAR_RATE, PROV_COMP, MONTH) "
                + "VALUES ('EC10000001', '示例企业', 120, 0.05, '北京', '203001'), ('EC99999999', '其他', 7, 0.5, '上海', '203001')");
        loginAdmin();
    }

    @Test
    void weeklyAndMonthlyReportsListTheCustomersRows() throws Exception {
        // The week asked for is 20300110 while the row is stored under WEEK 20300109, and one row
        // is still expected.
        JsonNode week = post("/rc/STATSeparateWeekUser", Map.of("params", Map.of("week", "20300110"),
                "page", Map.of("index", 1, "size", 10)));
        assertEquals(1, week.get("total").asInt());
        assertEquals("1440000000001", week.get("rows").get(0).get("msisdn").asText());
        JsonNode month = post("/rc/STATSeparateMonthUser", Map.of("params", Map.of("month", "203001")));
        assertEquals("1440000000002", month.get("rows").get(0).get("msisdn").asText());
        JsonNode ec = post("/rc/STATSeparateMonth", Map.of("params", Map.of("month", "203001")));
        assertEquals(1, ec.get("total").asInt());
        assertEquals(120, ec.get("rows").get(0).get("groupUserNumb").asInt());
    }

    @Test
    void smallReportIsWrittenAtOnceAndALargeOneByATask() throws Exception {
        // The one-row month export is answered in the response body itself as a binary .xls file:
        // a header row plus the data row, with PROV_COMP in cell 1.
        MockHttpServletResponse file = send(MockMvcRequestBuilders.get("/rc/statSeparateJtMonthExport")
                .param("taskName", "statReportMothJtTask").param("month", "203001")).getResponse();
        try (HSSFWorkbook xls = new HSSFWorkbook(new ByteArrayInputStream(file.getContentAsByteArray()))) {
            assertEquals(2, xls.getSheetAt(0).getPhysicalNumberOfRows());
            assertEquals("北京", xls.getSheetAt(0).getRow(1).getCell(1).getStringCellValue());
        }

        // seq_1_to_10001 yields 10001 rows with MSISDN 1440000100001 upward and RISK_GRADE cycling
        // through 0 to 3 via seq % 4; WEEK 20300102 keeps the setup row (20300109) out of this
        // export.
        stat.update("INSERT INTO stat_separate_week_user (" + USER_COLUMNS + ", WEEK) SELECT 1440000100000 + seq, "
                + "'EC10000001', '北京', 1, 1, 1, 1, 0, 0, 0, 0, seq % 4, '20300102' FROM seq_1_to_10001");
        send(MockMvcRequestBuilders.get("/rc/statSeparateWeekExport").param("taskName", "statReportTask").param("week", "20300102"));
        JsonNode task = finishedTask();
        assertEquals("statReportTask", task.get("taskName").asText());
        assertEquals("COMPLETED", task.get("status").asText());
        byte[] zip = send(MockMvcRequestBuilders.get("/task/file").param("taskId", task.get("id").asText()))
                .getResponse().getContentAsByteArray();
        try (ZipInputStream entries = new ZipInputStream(new ByteArrayInputStream(zip))) {
            assertTrue(entries.getNextEntry().getName().endsWith(".xlsx"));
            try (XSSFWorkbook xlsx = new XSSFWorkbook(entries)) {
                // 10001 data rows plus one header row give 10002.
                assertEquals(10002, xlsx.getSheetAt(0).getPhysicalNumberOfRows());
                assertEquals("白色预警", xlsx.getSheetAt(0).getRow(4).getCell(16).getStringCellValue());
            }
        }
    }

    @Test
    void badWeekAndBlankTaskNameAreHarmless() throws Exception {
        JsonNode bad = post("/rc/STATSeparateWeekUser", Map.of("params", Map.of("week", "2030-x")));
        assertEquals("4013", bad.get("code").asText());
        assertTrue(bad.get("msg").asText().contains("日期格式不匹配"));
        // A task name of a single space yields status 200 with an empty body instead of a file or
        // an error.
        MockHttpServletResponse empty = send(MockMvcRequestBuilders.get("/rc/statSeparateMonthExport")
                .param("taskName", " ").param("month", "203001")).getResponse();
        assertEquals(200, empty.getStatus());
        assertEquals(0, empty.getContentLength());
    }
}
