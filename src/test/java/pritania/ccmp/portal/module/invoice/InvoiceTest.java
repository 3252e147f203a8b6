/*
 * Tests the /invoice endpoints for the account code EC1000000101, creating a cm_account row with a
 * per-instance id before each test and removing it afterwards. invoice_info is cleared for that
 * account code before and after each test, so each test begins with only the charges reported for
 * the listed range. Listing feeds issuing: a returned row is posted back to issueInvoice, and
 * issuedFile creates an issued invoice row and its file for the download and mail tests. The
 * checks read invoice_info and the last lines of the outbox and ctboss logs.
 */
package pritania.ccmp.portal.module.invoice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import pritania.ccmp.portal.PortalTest;
import pritania.ccmp.portal.module.common.service.ResourceService;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * E-invoices (InvoiceController): the CRM/CBS gateway stand-in offers one charge a month of the range on
 * the pay account EC1000000101 of customer EC10000001.
 */
class InvoiceTest extends PortalTest {

    /**
     * The account code is fixed, while the numeric account id changes per instance.
     */
    private static final String ACCT = "EC1000000101";

    @Autowired
    private ResourceService resourceService;

    /**
     * Always ends in 1, from 720000001 up to 720000001 + 999990 = 720999991, so ids from different
     * runs rarely collide.
     */
    private final long acctId = 720000001L + 10 * (System.nanoTime() % 100000);

    @BeforeEach
    void account() throws Exception {
        crm.update("INSERT INTO cm_account (ACCT_ID, ACCT_CODE, BE_ID, CUST_ID, ACCT_NAME, ACCT_TYPE, STATUS)"
                + " VALUES (?, ?, '100', '10000001', 'Invoice account', 1, 1)", acctId, ACCT);
        // Clears earlier invoices, so every charge in the list starts uninvoiced.
        common.update("DELETE FROM invoice_info WHERE ACCT_CODE = ?", ACCT);
        loginAdmin();
    }

    @AfterEach
    void clean() {
        crm.update("DELETE FROM cm_account WHERE ACCT_ID = ?", acctId);
        common.update("DELETE FROM invoice_info WHERE ACCT_CODE = ?", ACCT);
    }

    /**
     * Midnight of the day in the JVM's default zone, as epoch seconds in a string: the form
     * getInvoiceList takes for its range.
     */
    private static String epoch(String day) {
        return String.valueOf(LocalDate.parse(day).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
    }

    private JsonNode list(String frank) throws Exception {
        // The range from 2026-01-05 to 2026-03-20 spans three months, which gives the three
        // charges checked at 469.
        return post("/invoice/getInvoiceList", Map.of("params", Map.of("frank", frank, "voucherType", "1",
                "startTime", epoch("2026-01-05"), "endTime", epoch("2026-03-20"), "userType", "2"),
                "page", Map.of("index", 1, "size", 10)));
    }

    private JsonNode issue(JsonNode charge) throws Exception {
        // convertValue gives a mutable map of the row's fields, so userType can be added before
        // the row is posted back.
        Map<String, Object> params = JSON.convertValue(charge, Map.class);
        params.put("userType", "2");
        return post("/invoice/issueInvoice", Map.of("params", params));
    }

    /** An issued invoice whose file the invoicing side has put into the invoice folder. */
    private String issuedFile() throws Exception {
        // Status '02' and the file name IVC-P1.pdf make the row look like an invoice that has
        // already been issued.
        common.update("INSERT INTO invoice_info (ORDER_SEQ, CUST_ID, ACCT_ID, ACCT_CODE, FRANK, VOUCHER_TYPE, VOUCHER_STATUS,"
                + " VALID_BILL_CYC, PAYMENT_SEQ, PAYMENT_TIME, CHANEL, VOUCHER_FILE) VALUES ('IVC1', '10000001', ?, ?, '1', '1',"
                + " '02', '202601', 'P1', '20260105100000', '25', 'IVC-P1.pdf')", String.valueOf(acctId), ACCT);
        // The file is written to the folder that ResourceService resolves for invoice vouchers,
        // where the download reads it.
        Files.writeString(Path.of(resourceService.lookup("invoice", "voucher", "files"), "IVC-P1.pdf"), "invoice P1");
        return "IVC-P1.pdf";
    }

    @Test
    void chargesOfTheRangeAreListed() throws Exception {
        JsonNode rows = list("1").get("rows");
        assertEquals(3, rows.size());
        // newest payment first, amounts in yuan
        assertEquals("2026-03-01 10:00:00", rows.get(0).get("paymentTime").asText());
        assertEquals("2026-01-05 10:00:00", rows.get(2).get("paymentTime").asText());
        assertEquals(String.valueOf(acctId), rows.get(2).get("acctId").asText());
        // The oldest charge, January, is 3.00 and not yet invoiced ("00").
        assertEquals("3.00", rows.get(2).get("includeTaxAmt").asText());
        assertEquals("00", rows.get(2).get("voucherStatus").asText());
        // The gateway call is logged with the customer code.
        assertTrue(Files.readString(Path.of("target/stubs/ctboss.jsonl")).contains("\"customerCode\": \"EC10000001\""));

        // frank "0" is refused with a message instead of a list.
        assertEquals("暂不支持专票", list("0").get("msg").asText());
    }

    @Test
    void chargeIsIssuedOnce() throws Exception {
        // With newest first, row 1 is the February charge, which matches VALID_BILL_CYC 202602 at
        // 487.
        JsonNode charge = list("1").get("rows").get(1);
        assertEquals("2001", issue(charge).get("code").asText());
        Map<String, Object> row = common.queryForMap("SELECT * FROM invoice_info WHERE ACCT_CODE = ?", ACCT);
        assertEquals("01", row.get("VOUCHER_STATUS"));
        assertEquals("202602", row.get("VALID_BILL_CYC"));
        assertEquals("400", row.get("INCLUDE_TAX_AMT"));
        List<String> calls = Files.readAllLines(Path.of("target/stubs/ctboss.jsonl"), StandardCharsets.UTF_8);
        // The newest gateway log line must carry this charge's payment sequence.
        assertTrue(calls.get(calls.size() - 1).contains("\"paymentSeq\": \"" + charge.get("paymentSeq").asText() + "\""));

        // the list now shows the invoice in issue instead of the charge
        assertEquals("01", list("1").get("rows").get(1).get("voucherStatus").asText());
        // A second issue of the same charge is refused with a message.
        assertEquals("发票已开具，不能重复开票", issue(charge).get("msg").asText());
    }

    @Test
    void invoiceIsLinkedOrMailed() throws Exception {
        String file = issuedFile();
        // Copied into a HashMap because type, email and orderSeq are changed below.
        Map<String, Object> params = new HashMap<>(Map.of("orderSeq", "IVC1", "acctId", String.valueOf(acctId),
                "type", "1", "voucherFile", file));
        // Type "1" returns a download link built from the file name.
        assertEquals("/invoice/fileDownLoad?fileName=" + file,
                post("/invoice/invoiceDownload", Map.of("params", params)).get("rows").get(0).asText());

        // Type "0" sends the file by mail; the last outbox line is parsed to check the recipient
        // and the attachment.
        params.put("type", "0");
        params.put("email", "finance@example.com");
        assertEquals("发票推送成功", post("/invoice/invoiceDownload", Map.of("params", params)).get("msg").asText());
        List<String> mails = Files.readAllLines(Path.of("target/stubs/outbox.jsonl"), StandardCharsets.UTF_8);
        JsonNode mail = JSON.readTree(mails.get(mails.size() - 1));
        assertEquals("finance@example.com", mail.get("sendTo").asText());
        assertEquals(file, mail.get("templateParams").get("ATTACHMENT_FILES").asText());

        // Without orderSeq the request returns a validation message.
        params.remove("orderSeq");
        assertEquals("订单流水号不能为空", post("/invoice/invoiceDownload", Map.of("params", params)).get("msg").asText());
    }

    @Test
    void fileIsStreamedWithoutSession() throws Exception {
        String file = issuedFile();
        // Dropping the cookie sends the request without a session; the file content is still
        // returned.
        cookie = null;
        MvcResult result = send(MockMvcRequestBuilders.get("/invoice/fileDownLoad").param("fileName", file));
        assertEquals("invoice P1", result.getResponse().getContentAsString());
        // An empty file name gives a JSON message instead of file content.
        assertEquals("文件名不能为空", json(send(MockMvcRequestBuilders.get("/invoice/fileDownLoad")
                .param("fileName", ""))).get("msg").asText());
    }

    @Test
    void emailOnRecordIsShown() throws Exception {
        issuedFile();
        // The email stored on the issued row is what queryDownloadEmail returns for the account.
        common.update("UPDATE invoice_info SET EMAIL = 'books@example.com' WHERE ACCT_CODE = ?", ACCT);
        JsonNode email = post("/invoice/queryDownloadEmail", Map.of("params", Map.of("acctId", String.valueOf(acctId))));
        assertEquals("books@example.com", email.get("rows").get(0).get("email").asText());
    }
}
