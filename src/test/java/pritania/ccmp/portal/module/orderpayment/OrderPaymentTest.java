/*
 * Runs the payment flows of OrderPaymentController against the stubbed payment gateway, using the
 * key pair under target/payment. Each test gets a fresh unpaid order of 1250 whose number holds
 * today's date, and that order and its cm_ban_account rows are deleted afterwards. Notices from
 * the gateway are built and signed in gatewayNotice, and raw XML or JSON bodies go through xml().
 * Results are read back from cm_or_order's STATUS, cm_ban_account, and the gpay and outbox logs.
 */
package pritania.ccmp.portal.module.orderpayment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import pritania.ccmp.portal.PortalTest;
import pritania.ccmp.portal.module.orderpayment.util.signvalue.CertificateCoder;
import pritania.ccmp.portal.module.orderpayment.util.signvalue.KeyValueSign;
import pritania.ccmp.portal.module.orderpayment.util.signvalue.XmlSign;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Cashier form, notices, API payment, payment query and refunds (OrderPaymentController) against the
 * payment gateway stand-in, which answers unpaid. The "paid" and refund notices below are signed here,
 * with the stand-in's key pair that stubs/services.sh makes under target/payment.
 */
class OrderPaymentTest extends PortalTest {

    /**
     * Today's date as eight digits, yyyyMMdd. It is used in order numbers, notice headers and
     * query bodies.
     */
    private static final String DATE = java.time.LocalDate.now().toString().replace("-", "");

    /**
     * The order number is "0079", the date, then nanoTime % 10^11 zero-padded to 20 digits, so 32
     * characters. For example, a remainder of 12345 gives "0079" + DATE + "00000000000000012345".
     */
    private final String orderNo = "0079" + DATE + String.format("%020d", System.nanoTime() % 100000000000L);

    /**
     * Key=value pairs joined by "|". The same string is stored on the order and echoed in every
     * notice body.
     */
    private final String customParam = "beId=100|custId=10000001|chargeOrder=" + orderNo + "|orderNo=" + orderNo
            + "|chargeMoney=1250|payment=1250|gift=0|paymentType=ALIPAY-WEB";

    @BeforeEach
    void order() {
        crm.update("INSERT INTO cm_or_order (ORDER_NO, ORDER_NO_SEQ, BE_ID, CUST_ID, CREATE_TIME, STATUS, HANDLE_STATUS,"
                + " ORDER_MONEY, CHARGE_MONEY, PAYMENT_MONEY, GIFT, ACCOUNT_ID, CUSTOM_PARAM)"
                + " VALUES (?, ?, '100', '10000001', NOW(), '0', '0', '1250', '1250', '1250', '0', 'T', ?)",
                orderNo, orderNo, customParam);
    }

    /**
     * The order is deleted by ORDER_NO_SEQ, which order() sets to the same value as ORDER_NO.
     */
    @AfterEach
    void clean() {
        crm.update("DELETE FROM cm_or_order WHERE ORDER_NO_SEQ = ?", orderNo);
        crm.update("DELETE FROM cm_ban_account WHERE ORDER_NO = ?", orderNo);
    }

    private String status() {
        return crm.queryForObject("SELECT STATUS FROM cm_or_order WHERE ORDER_NO = ?", String.class, orderNo);
    }

    /**
     * Counts cm_ban_account rows of this order with the given IS_REFUND flag.
     */
    private int banRows(String isRefund) {
        return crm.queryForObject("SELECT COUNT(1) FROM cm_ban_account WHERE ORDER_NO = ? AND IS_REFUND = ?",
                Integer.class, orderNo, isRefund);
    }

    /** A notice as the payment gateway sends it, signed with the gateway's own key. */
    private static String gatewayNotice(String activity, String body) throws Exception {
        // ReqTransID carries nanoTime, so two notices in one test differ.
        String header = "<Header><ActivityCode>" + activity + "</ActivityCode><ReqSys>0001</ReqSys><ReqDate>" + DATE
                + "</ReqDate><ReqTransID>0001" + System.nanoTime() + "</ReqTransID><ActionCode>REQ</ActionCode>"
                + "<RcvSys>0079</RcvSys></Header>";
        // Header and body are joined with "|" for signing, using the gateway's keystore and
        // certificate under target/payment.
        String signed = XmlSign.getSignature(header + "|" + body, "target/payment/gateway.p12",
                "target/payment/gateway.cer", "ccmp-pay", "ccmp-pay", "gateway");
        // The "|" between the header's closing tag and the body's opening tag is removed, so both
        // sit side by side inside GPay.
        return "<?xml version='1.0' encoding='UTF-8'?><GPay>" + signed.replace(">|<", "><") + "</GPay>";
    }

    private String xml(String url, String body) throws Exception {
        // A body that starts with "{" is sent as JSON and anything else as XML. The reply is read
        // as UTF-8.
        MediaType type = body.startsWith("{") ? MediaType.APPLICATION_JSON : MediaType.APPLICATION_XML;
        return send(MockMvcRequestBuilders.post(url).contentType(type).content(body))
                .getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    private static String gpayLog() throws Exception {
        return Files.readString(Path.of("target/stubs/gpay.jsonl"));
    }

    @Test
    void cashierFormIsSignedWithThePortalKey() throws Exception {
        loginAdmin();
        // Map.of takes at most ten pairs, so the form fields are split into two maps merged into a
        // HashMap.
        Map<String, Object> params = new HashMap<>(Map.of("chargeOrder", orderNo, "orderNo", orderNo, "chargeMoney", "1250",
                "payment", "1250", "gift", "0", "paymentType", "ALIPAY-WEB", "productId", "1", "productName", "recharge"));
        params.putAll(Map.of("productDesc", "recharge", "idType", "07", "idValue", "AC1", "reqChannel", "00"));
        JsonNode form = post("/payment/payOrder", Map.of("params", params)).get("rows").get(0);
        Map<String, Object> fields = JSON.convertValue(form, Map.class);
        // The returned form's SignValue must verify with the portal certificate over
        // KeyValueSign.plainText of the form's fields.
        assertTrue(CertificateCoder.verify(KeyValueSign.plainText(fields).getBytes(StandardCharsets.UTF_8),
                form.get("SignValue").asText(), CertificateCoder.getCertificate("target/payment/portal.cer")));
        assertEquals(CertificateCoder.getCerId("target/payment/portal.cer"), form.get("CerID").asText());
        // Asking for the cashier form moves the order's HANDLE_STATUS from '0' to '1'.
        assertEquals("1", crm.queryForObject("SELECT HANDLE_STATUS FROM cm_or_order WHERE ORDER_NO = ?", String.class, orderNo));
    }

    @Test
    void paymentNoticeIsCheckedAndSynced() throws Exception {
        String paid = "<Body><OrderNo>" + orderNo + "</OrderNo><SettleDate>" + DATE + "</SettleDate><ResultCode>010A00"
                + "</ResultCode><ResultDesc>paid</ResultDesc><CustomParam>" + customParam + "</CustomParam></Body>";
        // The body is signed with result 015A02 and then changed to 010A00, so its signature no
        // longer matches.
        String forged = gatewayNotice("U005_001", paid.replace("010A00", "015A02")).replace("015A02", "010A00");
        // The mismatched notice is answered 014A06 and changes nothing: STATUS stays '0' and no
        // ban row is written.
        assertTrue(xml("/payment/orderPayment/orderPayResult", forged).contains("<RspCode>014A06</RspCode>"));
        assertEquals("0", status());
        assertEquals(0, banRows("0"));

        // A properly signed paid notice is answered 010A00 with a reply signed by the portal. It
        // writes one ban row with IS_REFUND '0'.
        String reply = xml("/payment/orderPayment/orderPayResult", gatewayNotice("U005_001", paid));
        assertTrue(reply.contains("<RspCode>010A00</RspCode><RspDesc>成功</RspDesc>"));
        assertTrue(XmlSign.checkSign(reply, null, "target/payment/portal.cer"), "the reply carries the portal's signature");
        assertEquals(1, banRows("0"));
        // the sync that follows asks the gateway, which answers "not paid"
        assertTrue(gpayLog().contains("<OriOrderNo>" + orderNo + "</OriOrderNo>"));
        // STATUS stays '0' because the follow-up query gets a not-paid answer.
        assertEquals("0", status());
    }

    @Test
    void apiPaymentAndQueryAreAnsweredUnpaid() throws Exception {
        // Two maps again, because of Map.of's ten-pair limit.
        Map<String, Object> api = new HashMap<>(Map.of("orderNo", orderNo, "idType", "07", "idValue", "AC1", "orderMoney", "1250",
                "chargeMoney", "1250", "payment", "1250", "gift", "0", "paymentType", "ALIPAY-WEB", "productId", "1"));
        api.putAll(Map.of("productName", "recharge", "productDesc", "recharge", "weiXinAppId", "wx1"));
        // The API payment goes to the gateway, which answers 015A02.
        JsonNode refused = post("/payment/orderPayApiModel", api);
        assertEquals("015A02", refused.get("rows").get(0).get("respCode").asText());
        String calls = gpayLog();
        // The gateway log must record a verified apiCharge with activity U001_001.
        assertTrue(calls.contains("\"action\": \"apiCharge\", \"activity\": \"U001_001\", \"verified\": true"));
        // Only the text from the last apiCharge entry onwards is checked.
        String charge = calls.substring(calls.lastIndexOf("\"action\": \"apiCharge\""));
        assertTrue(charge.contains("<WeiXinAppID>wx1</WeiXinAppID>"), "the tag the gateway's schema names");
        // Changing productName to "A&B" makes the call answer "Sign Error".
        api.put("productName", "A&B");
        assertEquals("Sign Error", post("/payment/orderPayApiModel", api).get("msg").asText());

        // A JSON body here is answered with XML carrying ActivityCode U002_001. The order stays
        // unpaid with no ban row.
        String query = xml("/payment/orderPayment/queryPaymentOrderPost",
                "{\"oriOrderNo\":\"" + orderNo + "\",\"oriReqDate\":\"" + DATE + "\"}");
        assertTrue(query.contains("<ActivityCode>U002_001</ActivityCode>"));
        assertEquals("0", status());
        assertEquals(0, banRows("0"));
    }

    @Test
    void refundIsRefusedRequestedNoticedAndQueried() throws Exception {
        // Marks the order STATUS '2' before any refund call.
        crm.update("UPDATE cm_or_order SET STATUS = '2' WHERE ORDER_NO = ?", orderNo);
        loginAdmin();
        Map<String, Object> refund = new HashMap<>(Map.of("oriOrderNo", orderNo, "refundFee", "1250", "refundReason", "test",
                "oriReqDate", DATE));
        // A refund request is answered 015A20 and leaves STATUS at '2'. An unknown order number
        // gets code 2002.
        assertEquals("015A20", post("/payment/orderPayment/refundPayment", refund).get("rows").get(0).get("respCode").asText());
        assertEquals("2", status());
        assertEquals("2002", post("/payment/orderPayment/refundPayment", Map.of("oriOrderNo", "no-such-order")).get("code").asText());

        // The same refund sent to refundPaymentPost, with customParam added, is forwarded as
        // U003_001. It moves the order to STATUS '6' and stores a REFUND_ORDER_NO.
        refund.put("customParam", "admin");
        String request = xml("/payment/orderPayment/refundPaymentPost", JSON.writeValueAsString(refund));
        assertTrue(request.contains("<ActivityCode>U003_001</ActivityCode>"));
        assertEquals("6", status());
        String refundNo = crm.queryForObject("SELECT REFUND_ORDER_NO FROM cm_or_order WHERE ORDER_NO = ?", String.class, orderNo);

        // The notice names the refund order number, not the original, with result 015A20.
        String failed = "<Body><OrderNo>" + refundNo + "</OrderNo><SettleDate>" + DATE + "</SettleDate><ResultCode>015A20"
                + "</ResultCode><ResultDesc>refund failed</ResultDesc><CustomParam>" + customParam + "</CustomParam></Body>";
        assertTrue(xml("/payment/orderPayment/refundPaymentNotice", gatewayNotice("U006_001", failed))
                .contains("<RspCode>010A00</RspCode>"));
        // The failed refund notice is still answered 010A00. It moves the order to STATUS '8'.
        assertEquals("8", status());
        // The outbox log must hold a message for this order's chargeOrder sent to the listed
        // number.
        assertTrue(Files.readAllLines(Path.of("target/stubs/outbox.jsonl")).stream().anyMatch(line -> line.contains(
                "\"chargeOrder\": \"" + orderNo + "\"") && line.contains("\"sendTo\": \"13800000000\"")));

        // A refund query by refund order number is sent as U004_001. Afterwards the order's
        // REFUND_DECS holds the ResultDesc of the failed notice.
        String query = xml("/payment/orderPayment/refundPaymentQueryPost",
                "{\"oriOrderNo\":\"" + refundNo + "\",\"oriReqDate\":\"" + DATE + "\"}");
        assertTrue(query.contains("<ActivityCode>U004_001</ActivityCode>"));
        assertEquals("refund failed", crm.queryForObject("SELECT REFUND_DECS FROM cm_or_order WHERE ORDER_NO = ?",
                String.class, orderNo));
    }
}
