/*
 * Covers the account lists, balance lookups and recharge orders of RechargePaymentController. Each
 * test inserts its own account with a clock-based id and logs in as the administrator. Afterwards
 * the account and any order made for it are deleted. One test reads balances from the stubbed
 * CRM/CBS gateway. The other places an order, reads it back as a repayable order, checks its
 * payment state and tries invalid inputs.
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
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Accounts, balance and recharge orders (RechargePaymentController), with the CRM/CBS gateway stand-in.
 */
class RechargePaymentTest extends PortalTest {

    /**
     * The id always ends in 1. For example, nanoTime % 100000 = 4321 gives 710043211.
     */
    private final long acctId = 710000001L + 10 * (System.nanoTime() % 100000);

    @BeforeEach
    void account() throws Exception {
        crm.update("INSERT INTO cm_account (ACCT_ID, ACCT_CODE, BE_ID, CUST_ID, ACCT_NAME, ACCT_TYPE, STATUS)"
                + " VALUES (?, ?, '100', 10000001, 'Test account', 1, 1)", acctId, "AC" + acctId);
        loginAdmin();
    }

    @AfterEach
    void clean() {
        // Orders are found by ACCOUNT_ID as a string, so only orders placed for this account are
        // removed.
        crm.update("DELETE FROM cm_or_order WHERE ACCOUNT_ID = ?", String.valueOf(acctId));
        crm.update("DELETE FROM cm_account WHERE ACCT_ID = ?", acctId);
    }

    /**
     * Wraps params without a page, unlike OfferingTest.call.
     */
    private JsonNode call(String url, Map<String, Object> params) throws Exception {
        return post(url, Map.of("params", params));
    }

    @Test
    void accountsAndBalance() throws Exception {
        // The customer's account list must include this account's code.
        JsonNode accounts = call("/userinfo/getUserType", Map.of());
        assertTrue(accounts.get("rows").toString().contains("\"acctCode\":\"AC" + acctId + "\""));
        JsonNode account = call("/userinfo/getAccountInfo", Map.of("accountId", String.valueOf(acctId))).get("rows").get(0);
        assertEquals("Test account", account.get("accountName").asText());
        assertEquals("1", account.get("accountType").asText());

        // the stand-in's balance is the last three digits of the id in yuan (li for an account, cents for a card)
        JsonNode balance = call("/userinfo/getUserLastAmount", Map.of("userType", "2", "accountId", String.valueOf(acctId)));
        // For acctId 710043211 the expected amount is 211 % 1000 → "211.00".
        assertEquals(String.format("%d.00", acctId % 1000), balance.get("rows").get(0).get("amount").asText());
        // Card 14400000001 ends in 001, so its balance is "1.00". userType "9" gets code 5023.
        assertEquals("1.00", call("/userinfo/getUserLastAmount", Map.of("userType", "1", "accountId", "14400000001")).get("rows").get(0).get("amount").asText());
        assertEquals("5023", call("/userinfo/getUserLastAmount", Map.of("userType", "9", "accountId", "1")).get("code").asText());
    }

    @Test
    void orderIsPlacedReloadedAndChecked() throws Exception {
        // chargeMoney is given in yuan as "12.5".
        Map<String, Object> bid = Map.of("chargeMoney", "12.5", "accountId", String.valueOf(acctId),
                "accountName", "Test account", "userType", "2");
        JsonNode order = call("/order/bid", bid).get("rows").get(0);
        String orderNo = order.get("chargeOrder").asText();
        Map<String, Object> row = crm.queryForMap("SELECT * FROM cm_or_order WHERE ORDER_NO = ?", orderNo);
        // The stored CHARGE_MONEY is "1250", the yuan amount times 100. The new order is unpaid,
        // STATUS '0', and its ACCOUNT_CODE is the one inserted.
        assertEquals("1250", row.get("CHARGE_MONEY"));
        assertEquals("0", row.get("STATUS"));
        assertEquals("AC" + acctId, row.get("ACCOUNT_CODE"));
        // Placing the order sends the account code to the gateway as idValue.
        assertTrue(Files.readString(Path.of("target/stubs/ctboss.jsonl")).contains("\"idValue\": \"AC" + acctId + "\""));

        // Reloading the order returns its account name and the stored amount unconverted, "1250".
        JsonNode repay = call("/payment/orderPayment/repayOrder", Map.of("orderNo", orderNo)).get("rows").get(0);
        assertEquals("Test account", repay.get("accountName").asText());
        assertEquals("1250", repay.get("chargeMoney").asText());
        // checkPaySuccess answers "0" for the unpaid order.
        assertEquals("0", post("/payment/orderPayment/checkPaySuccess",
                Map.of("params", Map.of("chargeOrder", orderNo, "orderNo", orderNo))).get("rows").get(0).asText());

        // No chargeMoney gives this message, which ends in "<br>".
        assertEquals("充值金额不能为空<br>", call("/order/bid", Map.of("accountId", "1", "accountName", "x", "userType", "2"))
                .get("msg").asText());
        // A chargeMoney of "0" gets code 5023.
        assertEquals("5023", call("/order/bid", Map.of("chargeMoney", "0", "accountId", String.valueOf(acctId),
                "accountName", "x", "userType", "2")).get("code").asText());
        assertEquals("5004", call("/payment/orderPayment/repayOrder", Map.of("orderNo", "no-such-order")).get("code").asText());
        // Without chargeOrder, checkPaySuccess answers that the recharge order number must not be
        // empty, even though orderNo is given.
        assertEquals("充值订单号不能为空<br>", call("/payment/orderPayment/checkPaySuccess", Map.of("orderNo", orderNo))
                .get("msg").asText());
    }
}
