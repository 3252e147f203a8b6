/*
 * Checks the recharge order list and an account's payment records through OrderListController. One
 * random tag marks every row a test inserts. The order rows use the tag as ACCOUNT_ID and the
 * account uses it inside its code, so cleanup removes exactly those rows. The order test shows
 * that listing also closes overdue unpaid orders. The payment test reads records from the stubbed
 * gateway and checks a refused request.
 */
package pritania.ccmp.portal.module.orderpayment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import pritania.ccmp.portal.PortalTest;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Recharge order list and payment records (OrderListController).
 */
class OrderListTest extends PortalTest {

    /**
     * Eight digits at most. The order tests use it as ACCOUNT_ID, and the payment test also as
     * ACCT_ID.
     */
    private final String tag = String.valueOf(System.nanoTime() % 100000000);

    @AfterEach
    void clean() {
        crm.update("DELETE FROM cm_or_order WHERE ACCOUNT_ID = ?", tag);
        // Only the payment test creates this account. In the other test the delete removes
        // nothing.
        crm.update("DELETE FROM cm_account WHERE ACCT_CODE = ?", "AC" + tag + "2");
    }

    @Test
    void overdueUnpaidOrdersAreClosedWhenListed() throws Exception {
        // CREATE_TIME is set that many minutes before NOW(). Both orders start unpaid, STATUS and
        // HANDLE_STATUS '0', with 1250 as every amount.
        String insert = "INSERT INTO cm_or_order (ORDER_NO, ORDER_NO_SEQ, BE_ID, CUST_ID, CREATE_TIME, STATUS, HANDLE_STATUS,"
                + " ORDER_MONEY, CHARGE_MONEY, PAYMENT_MONEY, GIFT, ACCOUNT_ID) VALUES (?, ?, '100', '10000001',"
                + " NOW() - INTERVAL ? MINUTE, '0', '0', '1250', '1250', '1250', '0', ?)";
        // The OLD order is 120 minutes old and the NEW one is current. Only the OLD one is
        // expected to be overdue.
        crm.update(insert, "OLD" + tag, "OLD" + tag, 120, tag);
        crm.update(insert, "NEW" + tag, "NEW" + tag, 0, tag);
        loginAdmin();
        JsonNode list = post("/order/getOrderList", Map.of("params", Map.of(), "page", Map.of("index", 1, "size", 50)));
        assertEquals("2001", list.get("code").asText());
        String rows = list.get("rows").toString();
        // The stored 1250 is answered as "12.50", so the amount is shown divided by 100 with two
        // decimals.
        assertTrue(rows.contains("\"chargeMoney\":\"12.50\""));
        // without a page the whole list is answered
        assertTrue(post("/order/getOrderList", Map.of("params", Map.of())).get("rows").toString().contains("NEW" + tag));
        // Listing moved the overdue order to STATUS "3" and left the fresh one at "0".
        assertEquals("3", crm.queryForObject("SELECT STATUS FROM cm_or_order WHERE ORDER_NO = ?", String.class, "OLD" + tag));
        assertEquals("0", crm.queryForObject("SELECT STATUS FROM cm_or_order WHERE ORDER_NO = ?", String.class, "NEW" + tag));
    }

    @Test
    void paymentRecordsOfAnAccount() throws Exception {
        // the stand-in answers one payment per last digit of the account code: two here
        String code = "AC" + tag + "2";
        // The tag serves as both ACCT_ID and the middle of the code, so getPayList with accountId
        // tag matches this row.
        crm.update("INSERT INTO cm_account (ACCT_ID, ACCT_CODE, BE_ID, CUST_ID, ACCT_NAME)"
                + " VALUES (?, ?, '100', 10000001, 'Pay account')", Long.parseLong(tag), code);
        loginAdmin();
        Map<String, Object> params = Map.of("accountName", "Pay account", "accountId", tag, "userType", "2", "accountCode", code);
        // A page total of -1 is sent along with index and size. The answer's total is 2.
        JsonNode list = post("/order/getPayList", Map.of("params", params, "page", Map.of("index", 1, "size", 10, "total", -1)));
        assertEquals(2, list.get("total").asInt());
        // The second record's chargeMoney is "20.00". The first row carries the account name that
        // was asked for.
        assertEquals("20.00", list.get("rows").get(1).get("chargeMoney").asText());
        assertEquals("Pay account", list.get("rows").get(0).get("accountName").asText());
        // The gateway log must show the account code in the request. The match relies on the log's
        // '": "' spacing.
        assertTrue(Files.readString(Path.of("target/stubs/ctboss.jsonl")).contains("\"accountCode\": \"" + code + "\""));

        // No accountName and no page are sent. The answer is the message that the customer name
        // must not be empty.
        JsonNode missing = post("/order/getPayList", Map.of("params", Map.of("accountId", tag, "userType", "2")));
        assertEquals("客户名称不能为空", missing.get("msg").asText());
    }
}
