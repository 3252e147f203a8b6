/*
 * Exercises the single-card endpoints under /communication/simCardInfo and the usage export under
 * /communication/sim/export through helpers inherited from CommTestBase. Each test posts or gets
 * JSON, then checks the response code, the returned rows, a generated workbook, or rows read back
 * through the crm and common connections. To make an export run as a background task, a test sets
 * the static downloadDividingLine thresholds to zero and records lastTaskId() first so that
 * taskFile can read the new task's workbook. The old thresholds are restored in finally blocks so
 * that later tests see the normal limits.
 */
package pritania.ccmp.portal.module.communication;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import pritania.ccmp.portal.module.cm.config.CmBaseProperties;
import pritania.ccmp.portal.module.profession.web.ProfessionController;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * One card's jobs: /communication/simCardInfo and /communication/sim/export.
 */
class SimCardInfoTest extends CommTestBase {

    /**
     * Base path; each job name is appended to it, as in card(job).
     */
    static final String URL = "/communication/simCardInfo/";

    /**
     * Sends the job with both SUBS1 and MSISDN1, the pair that the per-card queries below need;
     * the session query at 105 shows that dropping msisdn is refused.
     */
    private JsonNode card(String job) throws Exception {
        return post(URL + job, Map.of("subsId", SUBS1, "msisdn", MSISDN1));
    }

    /**
     * Builds a three-day window ending today at daily granularity, recomputed on each call: on
     * 2026-03-10 it gives beginDate 2026-03-07 and endDate 2026-03-10.
     */
    private Map<String, Object> usageRange() {
        return Map.of("subsId", SUBS1, "beginDate", LocalDate.now().minusDays(3).toString(), "endDate", LocalDate.now().toString(),
                "dateType", "DAY");
    }

    @Test
    void quickAndAdvancedListsWithTheMonthUsage() throws Exception {
        // The number fragment matches two cards; the first row's month data amount is 2097152,
        // that is 2 × 1024 × 1024.
        JsonNode quick = post(URL + "quickQuerySimCard", Map.of("params", "1490000000", "page", Map.of("index", 1, "size", 10)));
        assertEquals(2, quick.get("total").asInt());
        assertEquals(2097152, quick.get("rows").get(0).get("dataAmount").asInt());
        JsonNode advanced = post(URL + "advancedQuerySimCard", Map.of("params", Map.of("status", "SUSPEND"), "page", Map.of("index", 1, "size", 10)));
        assertEquals(MSISDN2, advanced.get("rows").get(0).get("msisdn").asText());
        // The same advanced query without a page map is answered with code 5004 instead of rows.
        assertEquals("5004", post(URL + "advancedQuerySimCard", Map.of("params", Map.of("status", "ACTIVE"))).get("code").asText());
    }

    @Test
    void cardListExportNowAndAsTask() throws Exception {
        JsonNode now = post(URL + "exportSimCardInfo", Map.of("msisdn", MSISDN1));
        // The first row of the answer is a download link; download turns it into a sheet whose row
        // 0 is the header and row 1 the first card, read at columns 0, 11 and 15.
        XSSFSheet sheet = (XSSFSheet) download(now.get("rows").get(0).asText());
        assertEquals(MSISDN1, sheet.getRow(1).getCell(0).getStringCellValue());
        assertEquals("开启", sheet.getRow(1).getCell(11).getStringCellValue(), "voice service open");
        assertEquals("ZJAPN", sheet.getRow(1).getCell(15).getStringCellValue());
        // The old threshold is saved here so the finally block can put it back.
        Integer line = ProfessionController.downloadDividingLine;
        // Records the newest task id before the export, so taskFile can locate the task that this
        // export creates.
        long task = lastTaskId();
        try {
            // With a zero threshold even a single suspended card exceeds the limit, so the export
            // is queued as a task and answered with 2003.
            ProfessionController.downloadDividingLine = 0;
            assertEquals("2003", post(URL + "exportSimCardInfo", Map.of("status", "SUSPEND")).get("code").asText());
        } finally {
            // Restored even when the assertion fails; otherwise every later export in this JVM
            // would also become a task.
            ProfessionController.downloadDividingLine = line;
        }
        // The task's workbook lists the suspended card MSISDN2 in its first data row.
        assertEquals(MSISDN2, taskFile(task).getRow(1).getCell(0).getStringCellValue());
        // A number outside the logged-in customer's cards is answered with 4014.
        assertEquals("4014", post(URL + "exportSimCardInfo", Map.of("msisdn", FOREIGN_MSISDN)).get("code").asText());
    }

    @Test
    void remarkOfOneCardAndFromAnUploadedFile() throws Exception {
        assertEquals("2001", post(URL + "updateSimCardRemark", Map.of("subsId", SUBS1, "msisdn", MSISDN1, "remark", "new")).get("code").asText());
        // Reads the column back directly to prove the update reached cm_subscriber.
        assertEquals("new", crm.queryForObject("SELECT REMARK FROM cm_subscriber WHERE SUBS_ID = ?", String.class, SUBS1));
        // Without subsId the same update is refused with 5004.
        assertEquals("5004", post(URL + "updateSimCardRemark", Map.of("msisdn", MSISDN1, "remark", "x")).get("code").asText());

        // Builds the upload in memory: the templateId custom property matches the templateId
        // request parameter, row 0 is a header, and rows 1 and 2 each hold a number and a remark.
        ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
        try (XSSFWorkbook book = new XSSFWorkbook()) {
            book.getProperties().getCustomProperties().addProperty("templateId", 1);
            XSSFSheet sheet = book.createSheet();
            sheet.createRow(0).createCell(0).setCellValue("MSISDN");
            sheet.createRow(1).createCell(0).setCellValue(MSISDN1);
            sheet.getRow(1).createCell(1).setCellValue("from file");
            sheet.createRow(2).createCell(0).setCellValue(MSISDN2);
            // This remark has 38 characters, beyond the thirty-byte limit, so this row is rejected
            // and its error is read at 92.
            sheet.getRow(2).createCell(1).setCellValue("a remark much longer than thirty bytes");
            book.write(xlsx);
        }
        // The upload returns the stored file record; its id is what batchUpdateRemark takes.
        long id = json(send(MockMvcRequestBuilders.multipart("/task/file/upload")
                .file(new MockMultipartFile("file", "remarks.xlsx", "application/octet-stream", xlsx.toByteArray()))
                .param("bizCode", "simCardInfo").param("tag", "t").param("templateId", "1"))).get("rows").get(0).get("id").asLong();
        // Recorded before the batch, so completedTask is given the id that precedes the batch's
        // own task.
        long task = lastTaskId();
        // The batch is accepted as a task with 2003; the row checks after completedTask depend on
        // that task having run.
        assertEquals("2003", get(URL + "batchUpdateRemark?id=" + id).get("code").asText());
        completedTask(task);
        assertEquals("from file", crm.queryForObject("SELECT REMARK FROM cm_subscriber WHERE SUBS_ID = ?", String.class, SUBS1));
        // The rejected row's error is taken from the newest cm_subs_result row for MSISDN2.
        assertEquals("备注超长", crm.queryForObject("SELECT ERROR_DESC FROM cm_subs_result WHERE MSISDN = ? ORDER BY ID DESC LIMIT 1",
                String.class, MSISDN2));
    }

    @Test
    void detailServicesApnsAndSession() throws Exception {
        assertEquals("r1", get(URL + "queryCardDetail?subsId=" + SUBS1).get("rows").get(0).get("remark").asText());
        // An unknown subscriber id gives 4014 rather than an empty row.
        assertEquals("4014", get(URL + "queryCardDetail?subsId=9200000009").get("code").asText());
        JsonNode services = get(URL + "getCardServiceStatus?subsId=" + SUBS1).get("rows").get(0);
        assertEquals("STOP", services.get("smsService").get("status").asText());
        assertEquals("CMMTM", services.get("dataService").get("generalApn").get("apnId").asText());
        assertEquals("PRIVATE", get(URL + "getCardApnInfos?subsId=" + SUBS1).get("rows").get(1).get("apnType").asText());
        // Three GPRS session entries are expected for the card.
        assertEquals(3, card("getCardSessionStatus").get("rows").get(0).get("cmSubsGprsStatusList").size());
        assertEquals("5004", post(URL + "getCardSessionStatus", Map.of("subsId", SUBS1)).get("code").asText());
    }

    @Test
    void realTimeUsageAndOfferingsFromTheGateway() throws Exception {
        JsonNode usage = card("queryRealTimeUsage").get("rows").get(0).get("dataUsage");
        assertEquals("ZJAPN", usage.get("privateApnUsage").get("apnId").asText());
        // lastGatewayCall shows which number the service sent to the usage query.
        assertEquals(MSISDN1, lastGatewayCall("CBS_accmUsageQuery").get("msisdn").asText());
        // For a card of another customer, the message ends with the text of a failed assertion.
        assertTrue(post(URL + "queryRealTimeUsage", Map.of("subsId", FOREIGN, "msisdn", FOREIGN_MSISDN)).get("msg").asText()
                .endsWith("assert failed"));
        JsonNode offerings = get(URL + "getCardOfferings?subsId=" + SUBS1);
        // the gateway stand-in numbers the main tariff instance "9" + the owner's last six digits + "0"
        assertEquals("9" + String.valueOf(SUBS1).substring(4) + "0", offerings.get("rows").get(0).get("offeringInstId").asText());
        // The offering query is sent to the gateway with owner entity type "S".
        assertEquals("S", lastGatewayCall("CRM_queryOfferings").get("ownerEntityType").asText());
    }

    @Test
    void usageHistoryAndItsExports() throws Exception {
        JsonNode history = post(URL + "cycleUsageQuery", usageRange());
        // The first history row carries an SMS balance of 2 and an APN2 balance of 1048576 (1024 ×
        // 1024).
        assertEquals(2, history.get("rows").get(0).get("smsBalance").asInt());
        assertEquals(1048576, history.get("rows").get(0).get("apn2Balance").asInt());
        // Without beginDate the history query is answered with 5004.
        assertEquals("5004", post(URL + "cycleUsageQuery", Map.of("subsId", SUBS1, "endDate", LocalDate.now().toString())).get("code").asText());

        // Two thresholds are saved because the two export paths are controlled by separate static
        // fields.
        Integer line = ProfessionController.downloadDividingLine, cmLine = CmBaseProperties.downloadDividingLine;
        long task = lastTaskId();
        try {
            ProfessionController.downloadDividingLine = 0;
            assertEquals("2003", post(URL + "exportCardUsage", usageRange()).get("code").asText());
            // Column 3 of the first data row shows 1048576 bytes formatted as "1.00".
            assertEquals("1.00", taskFile(task).getRow(1).getCell(3).getStringCellValue(), "1 MB of data");
            // A new baseline is taken after the first export, so that the second export's task is
            // the one read at 142.
            task = lastTaskId();
            // This threshold governs /communication/sim/export, which is separate from the
            // ProfessionController limit.
            CmBaseProperties.downloadDividingLine = 0;
            assertEquals("2003", post("/communication/sim/export/exportCardUsage", Map.of("params", Map.of("subsId", SUBS1, "msisdn", MSISDN1,
                    "queryStartDate", LocalDate.now().minusDays(3).toString(), "queryEndDate", LocalDate.now().toString()))).get("code").asText());
        } finally {
            ProfessionController.downloadDividingLine = line;
            CmBaseProperties.downloadDividingLine = cmLine;
        }
        // getLastRowNum above 0 means the file has at least one data row under the header.
        assertTrue(taskFile(task).getLastRowNum() > 0);
        // two exports of one day are written apart, so neither link serves the other's file
        Map<String, Object> range = Map.of("params", Map.of("subsId", SUBS1, "msisdn", MSISDN1,
                "queryStartDate", LocalDate.now().minusDays(3).toString(), "queryEndDate", LocalDate.now().toString()));
        // Builds the stored location of a file from its path and name, keyed by the file id.
        String sql = "SELECT CONCAT(FILE_PATH, '/', FILE_NAME) FROM file_info WHERE FILE_ID = ?";
        // The link's text after "=" is the file id; the same request is sent twice.
        String first = post("/communication/sim/export/exportCardUsage", range).get("rows").get(0).asText().split("=")[1];
        String second = post("/communication/sim/export/exportCardUsage", range).get("rows").get(0).asText().split("=")[1];
        // Different stored locations show that the second export did not overwrite the first.
        assertNotEquals(common.queryForObject(sql, String.class, first), common.queryForObject(sql, String.class, second));
        // A start date after the end date is refused with 4013.
        assertEquals("4013", post("/communication/sim/export/exportCardUsage", Map.of("params", Map.of("subsId", SUBS1, "msisdn", MSISDN1,
                "queryStartDate", LocalDate.now().toString(), "queryEndDate", LocalDate.now().minusDays(3).toString()))).get("code").asText());
    }
}
