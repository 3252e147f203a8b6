/*
 * Gives offering tests a fresh group in crm before each test and removes it afterwards. The group
 * has one account, two offering instances and three cards, all keyed off one base id. The base id
 * comes from the clock, so runs do not share rows. Each test is logged in as the administrator
 * before it runs. The helpers send paged portal calls, check answer codes, and read the stubbed
 * gateway's JSON-lines log and the files the portal wrote for by-file calls.
 */
package pritania.ccmp.portal.module.offering;

import static org.junit.jupiter.api.Assertions.assertEquals;

import pritania.ccmp.portal.PortalTest;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Logged in as the seeded administrator (customer 10000001, beId 100), with a group, three cards
 * and a pay account of its own in crm (unique ids, removed afterwards).
 */
abstract class OfferingTest extends PortalTest {

    /**
     * Customer that owns every seeded row. The same customer is logged in through loginAdmin.
     */
    protected static final String CUST = "10000001";

    /** group id; the cards are id + 1..3, msisdns 148 + id + 1..3, the account id + 9 */
    protected long id;

    /**
     * Runs before each test. Every id used here is derived from the base id, so cleanup can find
     * the rows again.
     */
    @BeforeEach
    void seed() throws Exception {
        // The base id always ends in 0, so the account's id + 9 stays in this run's block of ten.
        // For example, a clock value ending in 12345678 gives id 123456780, cards
        // 123456781..123456783 and account 123456789.
        id = 10 * (System.currentTimeMillis() % 100_000_000L);
        // The account is inserted first because the group row below refers to it through ACCT_ID.
        crm.update("INSERT INTO cm_account (ACCT_ID, ACCT_CODE, ACCT_NAME, BE_ID, CUST_ID, PAYMENT_TYPE) VALUES (?, ?, 'acct', '100', ?, 0)",
                id + 9, "A" + id, CUST);
        crm.update("INSERT INTO cm_group (GROUP_ID, CUST_ID, BE_ID, GROUP_CNAME, GROUP_TYPE, ACCT_ID, STATUS) VALUES (?, ?, '100', ?, '01', ?, '1')",
                id, CUST, "group " + id, id + 9);
        // Two offering instances on the group: a primary one under id and a non-primary pack under
        // id + 1.
        crm.update("INSERT INTO om_offering_inst (OFFERING_INST_ID, GROUP_ID, OFFERING_ID, OFFERING_CODE, OFFERING_NAME,"
                + " PRIMARY_FLAG, STATUS, EFF_DATE, CUST_ID, BE_ID) VALUES (?, ?, 100000011, 'POOL', 'pool tariff', 'Y', '2', NOW(), ?, '100'),"
                + " (?, ?, 200000012, 'PACK', 'flow pack', 'N', '2', NOW(), ?, '100')", id, id, CUST, id + 1, id, CUST);
        // Three cards, n = 1..3. Each one's ICCID, IMSI and msisdn are built from id + n. Each
        // carries the REMARK "tag" + id, which the batch tests select on.
        for (int n = 1; n <= 3; n++) {
            crm.update("INSERT INTO cm_subscriber (SUBS_ID, MSISDN, BE_ID, CUST_ID, ACCT_ID, OFFER_ID, STATUS, ACTIVE_DATE, OPEN_TIME, ICCID, IMSI, NET_TYPE, REMARK)"
                    + " VALUES (?, ?, '100', ?, ?, 100000021, '2', '2026-02-01 10:00:00', '2026-01-15 10:00:00', ?, ?, '1', ?)",
                    id + n, msisdn(n), CUST, id + 9, "8986" + (id + n), "4600" + (id + n), "tag" + id);
        }
        // Logs in last, so the session opens after all the group's rows exist.
        loginAdmin();
    }

    /**
     * Deletes child rows first and the account last, since the group references it. The subscriber
     * range id..id+9 covers the three cards.
     */
    @AfterEach
    void clean() {
        crm.update("DELETE FROM cm_member_flow_limit WHERE GROUP_ID = ?", id);
        // The group id is passed as a string here but as a long for the flow-limit and account
        // deletes. Keep each as it is when editing.
        crm.update("DELETE FROM cm_group_member WHERE GROUP_ID = ?", String.valueOf(id));
        crm.update("DELETE FROM om_offering_inst WHERE GROUP_ID = ?", String.valueOf(id));
        crm.update("DELETE FROM cm_subscriber WHERE SUBS_ID BETWEEN ? AND ?", id, id + 9);
        crm.update("DELETE FROM cm_group WHERE GROUP_ID = ?", String.valueOf(id));
        crm.update("DELETE FROM cm_account WHERE ACCT_ID = ?", id + 9);
    }

    /**
     * For id 123456780, msisdn(2) is "148123456782".
     */
    protected String msisdn(int n) {
        return "148" + (id + n);
    }

    /**
     * Adds card n to the group as an active member from effDate. No test in this document calls
     * it.
     */
    protected void member(int n, String effDate) {
        crm.update("INSERT INTO cm_group_member (GROUP_ID, MEMBER_SUBS_ID, MSISDN, CUST_ID, BE_ID, STATUS, EFF_DATE) VALUES (?, ?, ?, ?, '100', '1', ?)",
                id, id + n, msisdn(n), CUST, effDate);
    }

    /**
     * Wraps params in the portal's request shape. The page is always index 1, size 10, so results
     * past ten rows are not returned.
     */
    protected JsonNode call(String url, Object params) throws Exception {
        return post(url, Map.of("params", params, "page", Map.of("index", 1, "size", 10)));
    }

    /**
     * The whole answer is the failure message, so a wrong code shows what the portal said.
     */
    protected static void assertCode(String code, JsonNode answer) {
        assertEquals(code, answer.get("code").asText(), answer.toString());
    }

    /** the last line the gateway stand-in logged for an interface code */
    protected static JsonNode lastCall(String code) throws Exception {
        return lastLine(Paths.get("target/stubs/ctboss.jsonl"), code).get("request").get("data");
    }

    /**
     * Reads the whole log and walks it from the end, so the newest matching line wins. Every line
     * must parse as JSON. An empty log, or one with no line for the code, fails with an
     * AssertionError.
     */
    protected static JsonNode lastLine(Path log, String code) throws Exception {
        List<String> lines = Files.readAllLines(log);
        for (int i = lines.size() - 1; i >= 0; i--) {
            JsonNode line = JSON.readTree(lines.get(i));
            if (code.equals(line.get("interface").asText())) {
                return line;
            }
        }
        throw new AssertionError("no call of " + code);
    }

    /** the lines of the file a by-file call named, read from the inbound folder the portal wrote it to */
    protected static List<String> inboundFile(String folder, String code) throws Exception {
        // The file name comes from the newest logged call of the code, so it names the file of the
        // latest batch only.
        String name = lastCall(code).get("fileName").asText();
        return Files.readAllLines(Paths.get("target/ccmp-data/inbound", folder, name));
    }
}
