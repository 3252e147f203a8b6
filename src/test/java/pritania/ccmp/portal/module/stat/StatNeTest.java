/*
 * Checks the usage, card-count, bill, pool and export endpoints under /sa, and the export tasks,
 * for customer 10000001 (custCode EC10000001). Setup rewrites that customer's fixed-id rows in the
 * crm database: two subscribers, daily and monthly card counts, an account, and a group with one
 * offering instance. It also rewrites rows in the stat database: per-card usage by day and month,
 * initial balances, top-card ranks for yesterday and monthly bills. Each test therefore reads the
 * same 2031 figures. Most tests log in as admin and post JSON; runTask launches a named export
 * task, checks that it completed, downloads its file and opens the first sheet.
 */
package pritania.ccmp.portal.module.stat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import pritania.ccmp.portal.PortalTest;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Usage, card and bill statistics with their exports (/sa, StatNeController and
 * StatSubsUsageBatchController). The statistics are for the seeded customer (custCode EC10000001) in 2031.
 */
class StatNeTest extends PortalTest {

    /**
     * Yesterday as yyyyMMdd, computed once when the class loads; the top-five rows and one usage
     * day are stored under it.
     */
    private static final String YESTERDAY = LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);

    @BeforeEach
    void statistics() {
        // The fixed ids are deleted first so the inserts below do not collide with rows left by
        // earlier runs.
        crm.update("DELETE FROM cm_subscriber WHERE SUBS_ID IN (910600001, 910600002)");
        // All 2031 card-count rows are deleted, not just this customer's, since every seeded stat
        // date is in 2031.
        crm.update("DELETE FROM stat_card_day WHERE STAT_DATE LIKE '2031%'");
        crm.update("DELETE FROM stat_card_month WHERE STAT_DATE LIKE '2031%'");
        crm.update("DELETE FROM cm_account WHERE ACCT_ID = 910600001");
        crm.update("DELETE FROM cm_group WHERE GROUP_ID = '6910600123'");
        crm.update("DELETE FROM om_offering_inst WHERE OFFERING_INST_ID = 910600001");
        crm.update("DELETE FROM om_product_inst_attr WHERE OFFERING_INST_ID = 910600001");
        crm.update("INSERT INTO cm_subscriber (SUBS_ID, MSISDN, CUST_ID, STATUS, NET_TYPE, ICCID, OPEN_TIME) VALUES "
                + "(910600001, '14910600001', '10000001', '2', '2', '898600910600001', '2031-01-05'), "
                + "(910600002, '14910600002', '10000001', '4', '1', '898600910600002', '2031-02-05')");
        // Daily card counts for 20310201: 5 cards with status 2 and 1 with status 4, 6 in all.
        crm.update("INSERT INTO stat_card_day VALUES ('10000001', '20310201', '2', 5), ('10000001', '20310201', '4', 1)");
        // For 203102 the status rows 6 and 1 add up to the 7 expected below, so the 'n' row of 2
        // is not part of that total.
        crm.update("INSERT INTO stat_card_month VALUES ('10000001', '203101', '2', 5), ('10000001', '203101', 'n', 5), "
                + "('10000001', '203102', '2', 6), ('10000001', '203102', '4', 1), ('10000001', '203102', 'n', 2)");
        crm.update("INSERT INTO cm_account (ACCT_ID, ACCT_CODE, CUST_ID, ACCT_NAME) VALUES (910600001, 'A910600001', 10000001, '统计账户')");
        crm.update("INSERT INTO cm_group (GROUP_ID, CUST_ID, GROUP_CNAME) VALUES ('6910600123', '10000001', '统计群组')");
        crm.update("INSERT INTO om_offering_inst (OFFERING_INST_ID, OFFERING_ID, GROUP_ID, CUST_ID, STATUS) "
                + "VALUES (910600001, '6000001', '6910600123', '10000001', '2')");
        crm.update("INSERT INTO om_product_inst_attr (OFFERING_INST_ID, PRODUCT_ID, PROP_ID, PROP_VALUE) VALUES (910600001, 'P1', '3500000049', '0')");

        stat.update("DELETE FROM stat_subs_usage_day WHERE SUBS_ID IN (910600001, 910600002)");
        stat.update("DELETE FROM stat_subs_usage_month WHERE SUBS_ID IN (910600001, 910600002)");
        stat.update("DELETE FROM stat_subs_init_balance WHERE SUBS_ID = 910600001");
        stat.update("DELETE FROM stat_cust_card_top5 WHERE SUBS_ID IN (910600001, 910600002)");
        stat.update("DELETE FROM stat_bill_month WHERE ACCT_CODE = 'A910600001'");
        // one card's day or month: the given amount as voice (TYPE_CODE 1) and as data on APN1 (3), 2 SMS (0)
        String usage = "INSERT INTO %s (CUST_CODE, SUBS_ID, STAT_DATE, TYPE_CODE, SUB_TYPE_CODE, USAGE_BALANCE)"
                + " SELECT 'EC10000001', v.S, v.D, t.C, t.SUB, IF(t.C = '0', 2, v.U) FROM (SELECT ? S, ? D, ? U) v"
                + " JOIN (SELECT '1' C, NULL SUB UNION ALL SELECT '3', 'APN1' UNION ALL SELECT '0', NULL) t";
        // Card 1 on 20310201 with 100 and card 2 with 50 add up to the 150 data total the day
        // query expects; card 1 on 20310202 with 80 is the second point of the voice trend.
        stat.update(String.format(usage, "stat_subs_usage_day"), 910600001, "20310201", 100);
        stat.update(String.format(usage, "stat_subs_usage_day"), 910600002, "20310201", 50);
        stat.update(String.format(usage, "stat_subs_usage_day"), 910600001, "20310202", 80);
        stat.update(String.format(usage, "stat_subs_usage_day"), 910600001, YESTERDAY, 10);
        // 180 equals card 1's 100 + 80 over its February days and is the monthly figure the month
        // queries expect.
        stat.update(String.format(usage, "stat_subs_usage_month"), 910600001, "203102", 180);
        // The values follow the table's column order; the last one, 844, is what the per-card
        // detail reports as flowCurrentBalance.
        stat.update("INSERT INTO stat_subs_init_balance VALUES (910600001, 'EC10000001', 100, 95, 1024, 844)");
        // '1T' and '1B' combine type code 1 with topType T and B; the query below asks for T and
        // gets card 1 with 500.
        stat.update("INSERT INTO stat_cust_card_top5 VALUES ('EC10000001', '1T', ?, 910600001, 500), "
                + "('EC10000001', '1B', ?, 910600002, 0)", YESTERDAY, YESTERDAY);
        stat.update("INSERT INTO stat_bill_month VALUES ('B9106001', 'EC10000001', 'A910600001', '203101', 1000), "
                + "('B9106002', 'EC10000001', 'A910600001', '203102', 1200)");
    }

    /**
     * The task name doubles as the failure message, and WorkbookFactory accepts either .xls or
     * .xlsx bytes, so this helper serves every task type.
     */
    private Sheet runTask(String taskName, Map<String, Object> parameters) throws Exception {
        post("/task/launch", Map.of("params", Map.of("taskName", taskName, "taskParameters", parameters)));
        JsonNode task = finishedTask();
        assertEquals("COMPLETED", task.get("status").asText(), taskName);
        byte[] file = send(MockMvcRequestBuilders.get("/task/file").param("taskId", task.get("id").asText()))
                .getResponse().getContentAsByteArray();
        return WorkbookFactory.create(new ByteArrayInputStream(file)).getSheetAt(0);
    }

    /**
     * A new first page of ten rows for each paged call.
     */
    private static Map<String, Object> page() {
        return Map.of("index", 1, "size", 10);
    }

    @Test
    void customerUsageByDayMonthAndTypeCode() throws Exception {
        loginAdmin();
        JsonNode days = post("/sa/STATCustTypeUsageQuery", Map.of("params", Map.of("beginDate", "20310201", "endDate", "20310228"),
                "page", page()));
        assertEquals(2, days.get("total").asInt());
        assertEquals(150, days.get("rows").get(0).get("gprsBalance").asInt());
        // simCnt 6 is the 5 + 1 daily card counts of 20310201.
        assertEquals(6, days.get("rows").get(0).get("simCnt").asInt());
        JsonNode months = post("/sa/STATCustTypeUsageQuery", Map.of("params", Map.of("beginDate", "203101", "endDate", "203112")));
        assertEquals(180, months.get("rows").get(0).get("gprsBalance").asInt());
        // A six-digit beginDate with an eight-digit endDate is rejected with 5004, while the trend
        // query below rejects the same mix with 5005.
        assertEquals("5004", post("/sa/STATCustTypeUsageQuery", Map.of("params", Map.of("beginDate", "203102",
                "endDate", "20310228"))).get("code").asText());

        JsonNode trend = post("/sa/STATCustUsageQuery", Map.of("params", Map.of("typeCode", "1", "beginDate", "20310201",
                "endDate", "20310228"), "page", page()));
        // usage[1] is the second day, 20310202, when card 1 used 80 as voice (TYPE_CODE 1).
        assertEquals(80, trend.get("rows").get(0).get("usage").get(1).get("balance").asInt());
        assertEquals("5005", post("/sa/STATCustUsageQuery", Map.of("params", Map.of("typeCode", "1", "beginDate", "203102",
                "endDate", "20310228"), "page", page())).get("code").asText());
    }

    @Test
    void billsPerAccountAndTotals() throws Exception {
        loginAdmin();
        JsonNode all = post("/sa/STATBillAllQuery", Map.of("params", Map.of("beginDate", "203101", "endDate", "203106"), "page", page()));
        // The account name comes from cm_account and is matched to the bill through ACCT_CODE
        // A910600001.
        assertTrue(all.get("rows").toString().contains("\"acctName\":\"统计账户\",\"statDate\":\"203102\",\"billAmt\":1200"));
        JsonNode sum = post("/sa/STATBillSumQuery", Map.of("params", Map.of("beginDate", "203101", "endDate", "203106"), "page", page()));
        assertEquals(2, sum.get("total").asInt());
        // Two months have bills, and row 1 is 203102 with 1200.
        assertEquals(1200, sum.get("rows").get(1).get("billAmt").asInt());
    }

    @Test
    void cardCountsAndCards() throws Exception {
        loginAdmin();
        JsonNode months = post("/sa/STATCardMonthQuery", Map.of("params", Map.of("beginDate", "203101", "endDate", "203102")));
        // Row 1 is 203102: 6 + 1 = 7 cards, and the 1 card with status 4 is the one counted as
        // down.
        assertEquals(7, months.get("rows").get(1).get("cardamt").asInt());
        assertEquals(1, months.get("rows").get(1).get("downCardamt").asInt());
        // A seven-digit month is rejected with 5004.
        assertEquals("5004", post("/sa/STATCardMonthQuery", Map.of("params", Map.of("beginDate", "2031011", "endDate", "203102")))
                .get("code").asText());

        // cardStatus n for 203102 lists 14910600002, the seeded card opened on 2031-02-05, with
        // its status 4 shown as text.
        JsonNode added = post("/sa/STATCardMonthDetailQuery", Map.of("params", Map.of("statDate", "203102", "cardStatus", "n")));
        assertTrue(added.get("rows").toString().contains("\"msisdn\":\"14910600002\""));
        assertTrue(added.get("rows").toString().contains("已停机"));
    }

    @Test
    void topCardsActiveCardsAndPerCardUsage() throws Exception {
        loginAdmin();
        JsonNode top = post("/sa/STATCustCardTop5Query", Map.of("params", Map.of("typeCode", "1", "topType", "T")));
        assertEquals("14910600001", top.get("rows").get(0).get("usage").get(0).get("msisdn").asText());
        assertEquals(500, top.get("rows").get(0).get("usage").get(0).get("balance").asInt());
        // ranked cards come once, then the customer's other cards fill the five up
        assertEquals(1, top.get("rows").get(0).get("usage").toString().split("14910600001").length - 1);

        // The active count is compared with all of the customer's cards whose STATUS is not 9, so
        // active plus not active must cover them exactly.
        JsonNode active = post("/sa/STATSIMActiveQuery", Map.of("params", Map.of())).get("rows").get(0);
        assertTrue(active.get("active").asInt() >= 1);
        int cards = crm.queryForObject(
                "SELECT COUNT(*) FROM cm_subscriber WHERE CUST_ID = '10000001' AND STATUS <> '9'", Integer.class);
        assertEquals(cards, active.get("active").asInt() + active.get("notActive").asInt());

        // The day detail for 20310201 starts with card 1, whose remaining flow of 844 comes from
        // stat_subs_init_balance.
        JsonNode detail = post("/sa/STATSubsUsageDetailQuery", Map.of("params", Map.of("statDate", "20310201"), "page", page()));
        assertEquals("14910600001", detail.get("rows").get(0).get("msisdn").asText());
        assertEquals(844, detail.get("rows").get(0).get("flowCurrentBalance").asInt());
        // The month query for 203102 reports the seeded 180 as flowBalance.
        JsonNode batch = post("/sa/STATSubsUsageALLQuery", Map.of("params", Map.of("statDate", "203102"), "page", page()));
        assertEquals(180, batch.get("rows").get(0).get("flowBalance").asInt());
    }

    @Test
    void flowPoolUsagePerGroupFromCbs() throws Exception {
        loginAdmin();
        // Group 6910600123 ends in 123, so the expected currentAmount is 124 MB plus 124 KB: 124 ×
        // (1048576 + 1024) = 130150400 bytes.
        JsonNode pools = post("/sa/STATCustPoolUsageQuery", Map.of("params", Map.of("statDate", "20310201", "typeCode", "1"),
                "page", page()));
        // the gateway stand-in answers (last three digits + 1) MB on APN1 and as many KB on APN2
        assertTrue(pools.get("rows").toString().contains("\"groupId\":\"6910600123\",\"groupName\":\"统计群组\",\"initialAmount\":0,\"currentAmount\":" + 124 * (1024 * 1024 + 1024)));
        List<String> calls = Files.readAllLines(Path.of("target/stubs/ctboss.jsonl"), StandardCharsets.UTF_8);
        // The pool figure must come from a CBS_queryAccumulationUsage call for that group,
        // recorded as a line in the file.
        assertTrue(calls.stream().anyMatch(c -> c.contains("CBS_queryAccumulationUsage") && c.contains("6910600123")));
        JsonNode top = post("/sa/STATCustPoolUsageTopQuery", Map.of("params", Map.of("statDate", "20310201", "typeCode", "1"),
                "page", page()));
        assertEquals(1, top.get("total").asInt());
        // A six-digit statDate is rejected here with 5004.
        assertEquals("5004", post("/sa/STATCustPoolUsageQuery", Map.of("params", Map.of("statDate", "203102", "typeCode", "1"),
                "page", page())).get("code").asText());
    }

    @Test
    void exportsInlineAndAsTasks() throws Exception {
        loginAdmin();
        // taskId 0 makes the export answer inline, with the new file id in rows[0], and that id
        // must exist in file_info of the common database.
        JsonNode inline = post("/sa/STATSimCardInfoExport", Map.of("params", Map.of("taskId", "0", "taskName", "simCardInfoTask",
                "taskParameters", Map.of("beginDate", "203101", "endDate", "203102"))));
        long fileId = inline.get("rows").get(0).asLong();
        assertEquals(1, common.queryForObject("SELECT COUNT(*) FROM file_info WHERE FILE_ID = ?", Integer.class, fileId));
        // Two more inline exports, each with its own date key plus endDate 203106.
        for (String[] export : new String[][] {{"STATSubsUsageDetailExport", "subsUsageDetailDayTask", "statDate", "20310201"},
                {"STATBillInfoExport", "statBillSumTask", "beginDate", "203101"}}) {
            Map<String, Object> parameters = Map.of(export[2], export[3], "endDate", "203106");
            long id = post("/sa/" + export[0], Map.of("params", Map.of("taskId", "0", "taskName", export[1],
                    "taskParameters", parameters))).get("rows").get(0).asLong();
            assertEquals(1, common.queryForObject("SELECT COUNT(*) FROM file_info WHERE FILE_ID = ?", Integer.class, id));
        }
        // This export is answered with 2001 even for the task name x.
        assertEquals("2001", post("/sa/StatCustTypeUsageQueryExport", Map.of("params", Map.of("taskId", "0", "taskName", "x",
                "taskParameters", Map.of("beginDate", "20310201", "endDate", "20310228")))).get("code").asText());
        // Sent without a taskId, the card-detail export is answered with 5004.
        assertEquals("5004", post("/sa/STATSimCardDetailExport", Map.of("params", Map.of("taskName", "simCardDetailTask",
                "taskParameters", Map.of("statDate", "203102", "cardStatus", "n")))).get("code").asText());

        Sheet counts = runTask("simCardInfoTask", Map.of("beginDate", "203101", "endDate", "203102"));
        // getLastRowNum is zero-based, so 2 means three rows: a header plus the months 203101 and
        // 203102.
        assertEquals(2, counts.getLastRowNum());
        Sheet cards = runTask("simCardDetailTask", Map.of("statDate", "203102", "cardStatus", "n"));
        assertTrue(cards.getRow(1).getCell(0).getStringCellValue().startsWith("149"));
        Sheet day = runTask("subsUsageDetailDayTask", Map.of("statDate", "20310201"));
        // Cell 11 of the header row is the remaining-SMS column, and row 1 holds card 1's number
        // in cell 1.
        assertEquals("套餐剩余短信(条)", day.getRow(0).getCell(11).getStringCellValue());
        assertEquals("14910600001", day.getRow(1).getCell(1).getStringCellValue());
        Sheet month = runTask("subsUsageDetailMonthTask", Map.of("statDate", "203102"));
        assertEquals("月份", month.getRow(0).getCell(0).getStringCellValue());
        Sheet bills = runTask("statBillSumTask", Map.of("beginDate", "203101", "endDate", "203106"));
        assertEquals("统计账户", bills.getRow(1).getCell(0).getStringCellValue());
        assertEquals("2031年02月", bills.getRow(0).getCell(2).getStringCellValue());
    }
}
