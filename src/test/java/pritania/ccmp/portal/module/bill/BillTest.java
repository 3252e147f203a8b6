/*
 * Checks bill queries, expense trees, card bills, call records, balances and bill export for the
 * admin login. Before each test the fixed accounts, cards and bill rows are rebuilt. One account
 * and card belong to customer 10000001 and a twin pair to customer 99999999, so tests can show
 * that only the first is returned. The call record and balance tests also search the ctboss log
 * under target/stubs for the outgoing request. Exports are read back with POI, either from a file
 * fetched at once or from a finished billTask.
 */
package pritania.ccmp.portal.module.bill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import pritania.ccmp.portal.PortalTest;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Bills, SIM bills, CDRs and balances of customer 10000001 (BillManagerController, BillExportController).
 */
class BillTest extends PortalTest {

    /**
     * The first page of ten rows, used by most listing requests.
     */
    private static final Map<String, Object> PAGE = Map.of("index", 1, "size", 10);

    @BeforeEach
    void rows() throws Exception {
        // Rows are deleted before they are inserted again, so a rerun on the same database does
        // not fail on duplicate keys.
        crm.update("DELETE FROM cm_account WHERE ACCT_ID IN (91000001, 91000002)");
        crm.update("DELETE FROM cm_subscriber WHERE SUBS_ID IN (81000001, 81000002)");
        // Account 91000001 belongs to customer 10000001 and 91000002 to customer 99999999; the
        // second must never appear in this customer's results.
        crm.update("INSERT INTO cm_account (ACCT_ID, ACCT_CODE, ACCT_NAME, ACCT_TYPE, CUST_ID, BE_ID) VALUES "
                + "(91000001, 'TA91000001', '测试账户一', 1, '10000001', '100'), (91000002, 'TA91000002', '测试账户二', 3, '99999999', '100')");
        // Each card is tied through ACCT_ID to the account of its own customer.
        crm.update("INSERT INTO cm_subscriber (SUBS_ID, MSISDN, ICCID, IMSI, CUST_ID, BE_ID, ACCT_ID) VALUES "
                + "(81000001, '14810000001', '898610000000000001', '460010000000001', '10000001', '100', 91000001), "
                + "(81000002, '14810000002', '898610000000000002', '460010000000002', '99999999', '100', 91000002)");
        // Test bills share the TB prefix, so LIKE 'TB%' removes only them.
        stat.update("DELETE FROM bill_summary WHERE BILL_ID LIKE 'TB%'");
        stat.update("DELETE FROM bill_item WHERE BILL_ID LIKE 'TB%'");
        stat.update("DELETE FROM bill_sim_item WHERE SUBS_ID = 81000001");
        // The values are positional: bill id, account code, cycle and amount. TB01 is cycle 202401
        // with 123.45, and TB02 is cycle 202402.
        stat.update("INSERT INTO bill_summary VALUES ('TB01', 'TA91000001', '202401', 123.45), ('TB02', 'TA91000001', '202402', 20)");
        // CHARGE_LEVEL tells how many code levels a row fills. TB01 has 01 at level 1, 02/0201 at
        // level 2 and 02/0202/020201 at level 3.
        stat.update("INSERT INTO bill_item (BILL_ID, CHARGE_LEVEL, CODE1, SUBJECT1, CODE2, SUBJECT2, CODE3, SUBJECT3, MONEY) VALUES "
                + "('TB01', 1, '01', '月租费', NULL, NULL, NULL, NULL, 20), ('TB01', 2, '02', '通信费', '0201', '流量费', NULL, NULL, 100.45), "
                + "('TB01', 3, '02', '通信费', '0202', '短信费', '020201', '点对点短信', 3), ('TB02', 1, '01', '月租费', NULL, NULL, NULL, NULL, 20)");
        // Card bill items of 81000001 for 202401: code 01 for 10 and 02/0201 for 50.
        stat.update("INSERT INTO bill_sim_item (SUBS_ID, BILL_CYCLE_ID, CHARGE_LEVEL, CODE1, SUBJECT1, CODE2, SUBJECT2, MONEY) VALUES "
                + "(81000001, '202401', 1, '01', '月租费', NULL, NULL, 10), (81000001, '202401', 2, '02', '通信费', '0201', '流量费', 50)");
        // Login comes last, once the rows are in place; tests that clear cookie then run without a
        // session.
        loginAdmin();
    }

    @Test
    void accountsWithTheirBillsAndNames() throws Exception {
        JsonNode bills = post("/bill/custAcctQuery", Map.of("params", Map.of("billCycleId", "202401"), "page", PAGE));
        JsonNode bill = null;
        // Picks the TB01 row from the page; if it is absent, bill stays null and the next line
        // fails.
        for (JsonNode row : bills.get("rows")) {
            bill = "TB01".equals(row.get("billId").asText()) ? row : bill;
        }
        assertEquals("测试账户一", bill.get("acctName").asText());
        assertEquals(123.45, bill.get("billAmt").asDouble());

        JsonNode names = post("/bill/acctNameQuery", Map.of("page", PAGE));
        assertTrue(names.get("rows").toString().contains("\"acctName\":\"测试账户一\""));
        // The name of TA91000002 belongs to the other customer and must be absent.
        assertTrue(!names.get("rows").toString().contains("测试账户二"), "only the customer's accounts");

        // harmless mistake: a cycle not in yyyyMM form
        JsonNode wrong = post("/bill/custAcctQuery", Map.of("params", Map.of("billCycleId", "2019"), "page", PAGE));
        assertEquals("5004", wrong.get("code").asText());
        assertTrue(wrong.get("msg").asText().contains("账单周期格式错误"));
    }

    @Test
    void expenseTreeOfABillWithoutSession() throws Exception {
        // Clearing cookie sends the request without a session, and the tree must still come back.
        cookie = null;
        JsonNode tree = post("/bill/billCostDetail", Map.of("params", Map.of("billId", "TB01"))).get("rows");
        // TB01's rows form two top-level items, 01 and 02. Item 02 has children 0201 (100.45) and
        // 0202, and 0202 has the child 020201.
        assertEquals(2, tree.size());
        assertEquals("月租费", tree.get(0).get("subject").asText());
        JsonNode comm = tree.get(1).get("childItem");
        assertEquals(100.45, comm.get(0).get("money").asDouble());
        assertEquals("点对点短信", comm.get(1).get("childItem").get(0).get("subject").asText());

        // a second-level code seen in the group before still opens its own item in this group
        stat.update("INSERT INTO bill_item (BILL_ID, CHARGE_LEVEL, CODE1, SUBJECT1, CODE2, SUBJECT2, MONEY)"
                + " VALUES ('TB01', 2, '03', '其他费', '0202', '其他短信费', 5)");
        tree = post("/bill/billCostDetail", Map.of("params", Map.of("billId", "TB01"))).get("rows");
        // The new code 03 opens a third top-level item, at index 2 after 01 and 02.
        assertEquals("其他短信费", tree.get(2).get("childItem").get(0).get("subject").asText());
    }

    @Test
    void cardsOfAnAccountAndTheirBills() throws Exception {
        JsonNode cards = post("/bill/simDetailQuery", Map.of("params", Map.of("acctId", "91000001"), "page", PAGE));
        // Only card 81000001 is on account 91000001.
        assertEquals(1, cards.get("total").asInt());
        assertEquals("898610000000000001", cards.get("rows").get(0).get("iccid").asText());

        JsonNode simBills = post("/bill/simAcctListQuery", Map.of("params", Map.of("billCycleId", "202401", "msisdn", "14810000001"),
                "page", PAGE));
        assertEquals(1, simBills.get("total").asInt());
        assertEquals("81000001", simBills.get("rows").get(0).get("subsId").asText());
        assertEquals("TA91000001", simBills.get("rows").get(0).get("acctCode").asText());

        cookie = null;
        // Runs without a session. rows[1] is code 02, and its child 0201 carries the card's 50.
        JsonNode detail = post("/bill/simBillDetails", Map.of("params", Map.of("subsId", 81000001, "billCycleId", "202401")));
        assertEquals(50.0, detail.get("rows").get(1).get("childItem").get(0).get("money").asDouble());
        // search 0001 matches the end of 14810000001 on account 91000001.
        JsonNode payers = post("/bill/payObjQuery", Map.of("params", Map.of("acctId", "91000001", "search", "0001"), "page", PAGE));
        assertEquals("14810000001", payers.get("rows").get(0).get("msisdn").asText());
    }

    @Test
    void cdrsOfACardFromTheGateway() throws Exception {
        Map<String, Object> params = Map.of("msisdn", "14810000001", "startTime", "2024-01-01", "endTime", "2024-01-03");
        // The expected records are checked against the response, not against the database rows set
        // up above.
        JsonNode flow = post("/bill/simFlowDetails", Map.of("params", params, "page", PAGE));
        assertEquals("2001", flow.get("code").asText());
        JsonNode list = flow.get("rows").get(0).get("list");
        assertEquals(3, list.size());
        assertEquals(1048576, list.get(0).get("totalTraffic").asLong());
        // the open session of the last day has no volume: it is listed with 0 rather than failing the page
        assertEquals(0, list.get(2).get("totalTraffic").asLong());
        assertEquals("APN2", list.get(1).get("apn").asText());

        // The second page of size 2 over 3 records still reports total 3.
        JsonNode sms = post("/bill/simSmsDetails", Map.of("params", params, "page", Map.of("index", 2, "size", 2)));
        assertEquals(3, sms.get("total").asInt());
        assertEquals("14810000004", sms.get("rows").get(0).get("list").get(0).get("oppositeCard").asText());
        JsonNode voice = post("/bill/simVoiceDetails", Map.of("params", params, "page", PAGE));
        assertEquals("14810000002", voice.get("rows").get(0).get("list").get(0).get("oppositeCard").asText());
        // The log must show the voice record interface called with this card's msisdn.
        String log = Files.readString(Path.of("target/stubs/ctboss.jsonl"), StandardCharsets.UTF_8);
        assertTrue(log.contains("\"interface\": \"CBS_queryAllVoiceCDR\""));
        assertTrue(log.contains("\"msisdn\": \"14810000001\""));

        // another customer's card
        assertEquals("5009", post("/bill/simVoiceDetails", Map.of("params", Map.of("msisdn", "14810000002",
                "startTime", "2024-01-01", "endTime", "2024-01-03"), "page", PAGE)).get("code").asText());
    }

    @Test
    void balancesOfTheAccounts() throws Exception {
        // 9100000 is part of both 91000001 and 91000002, yet total 1 expects only this customer's
        // account.
        JsonNode balances = post("/bill/balanceListQuery", Map.of("params", Map.of("custType", "1", "search", "9100000"), "page", PAGE));
        assertEquals(1, balances.get("total").asInt());
        assertEquals("91000001", balances.get("rows").get(0).get("acctId").asText());
        assertEquals(1000.0, balances.get("rows").get(0).get("balance").asDouble());
        // The account id must appear as subscriberKey in the logged request.
        assertTrue(Files.readString(Path.of("target/stubs/ctboss.jsonl"), StandardCharsets.UTF_8)
                .contains("\"subscriberKey\": \"91000001\""));
    }

    @Test
    void oneBillIsExportedAtOnceSeveralAsATask() throws Exception {
        // A single billId is exported within the request, and rows[0] is the file id for the
        // download endpoint.
        JsonNode one = post("/bill/exportBill", Map.of("params", Map.of("billId", "TB01")));
        String fileId = one.get("rows").get(0).asText();
        byte[] file = send(MockMvcRequestBuilders.get("/file/download/downloadFile").param("fileId", fileId))
                .getResponse().getContentAsByteArray();
        // Cell (0,1) holds the bill id and cell (1,1) the account name.
        assertEquals("TB01", cell(file, 0, 1));
        assertEquals("测试账户一", cell(file, 1, 1));

        // A billIds list answers 2003 instead and runs as a billTask, whose file is fetched by
        // task id once the task is finished.
        assertEquals("2003", post("/bill/exportBill", Map.of("params", Map.of("billIds", List.of("TB01", "TB02")))).get("code").asText());
        JsonNode task = finishedTask();
        assertEquals("billTask", task.get("taskName").asText());
        assertEquals("COMPLETED", task.get("status").asText());
        byte[] both = send(MockMvcRequestBuilders.get("/task/file").param("taskId", task.get("id").asText()))
                .getResponse().getContentAsByteArray();
        String text = sheetText(both);
        // The task file must hold both bills and the level-3 subject of TB01.
        assertTrue(text.contains("TB01") && text.contains("TB02") && text.contains("点对点短信"), text);

        // harmless mistake: neither billId nor billIds
        assertEquals("4013", post("/bill/exportBill", Map.of("params", Map.of())).get("code").asText());
    }

    /**
     * Opens the bytes as XLSX, closes the workbook after reading, and returns the string cell at
     * row and col of the first sheet.
     */
    private static String cell(byte[] xlsx, int row, int col) throws Exception {
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            return book.getSheetAt(0).getRow(row).getCell(col).getStringCellValue();
        }
    }

    /**
     * Flattens the first sheet into text, each cell followed by '|' and each row by a newline, so
     * tests can search it with contains. Rows and cells absent from the sheet are skipped by the
     * iteration.
     */
    private static String sheetText(byte[] xlsx) throws Exception {
        StringBuilder text = new StringBuilder();
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            Sheet sheet = book.getSheetAt(0);
            for (Row row : sheet) {
                row.forEach(c -> text.append(c.toString()).append('|'));
                text.append('\n');
            }
        }
        return text.toString();
    }
}
