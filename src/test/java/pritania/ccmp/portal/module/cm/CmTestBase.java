package pritania.ccmp.portal.module.cm;

import pritania.ccmp.portal.PortalTest;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;

/**
 * Logs in as the seeded administrator (customer 10000001) with a few cards of its own and one of
 * another customer, inserted anew before each test: card 1 active with SMS, voice and data services
 * and the APNs CMMTM (open) and ZJAPN, card 2 stopped, card 3 of customer 10000002.
 */
abstract class CmTestBase extends PortalTest {

    static final long SUBS1 = 9100000001L, SUBS2 = 9100000002L, FOREIGN = 9100000003L, ACCT = 7000001L, GROUP = 8000001L;
    static final String MSISDN1 = "14800000001", MSISDN2 = "14800000002", FOREIGN_MSISDN = "14800000003";

    @BeforeEach
    void cards() throws Exception {
        for (String table : new String[]{"cm_subs_serviceinfo", "cm_subs_apninfo"}) {
            crm.update("DELETE FROM " + table + " WHERE SUBS_ID BETWEEN ? AND ?", SUBS1, FOREIGN);
        }
        crm.update("DELETE FROM cm_subscriber WHERE SUBS_ID BETWEEN ? AND ?", SUBS1, FOREIGN);
        crm.update("DELETE FROM cm_account WHERE ACCT_ID = ?", ACCT);
        crm.update("INSERT INTO cm_account (ACCT_ID, ACCT_CODE, BE_ID, CUST_ID, ACCT_NAME, ACCT_TYPE, ACCT_CLASS, STATUS)"
                + " VALUES (?, 'AC7000001', '100', 10000001, 'Main account', 1, 1, 1)", ACCT);
        String card = "INSERT INTO cm_subscriber (SUBS_ID, MSISDN, BE_ID, CUST_ID, ACCT_ID, STATUS, OPEN_TIME, IMSI, ICCID,"
                + " NET_TYPE, REMARK) VALUES (?, ?, ?, ?, ?, ?, '2026-01-05', ?, ?, ?, ?)";
        crm.update(card, SUBS1, MSISDN1, "100", "10000001", ACCT, "2", "460040000000001", "8986000000000000001", "2", "first");
        crm.update(card, SUBS2, MSISDN2, "200", "10000001", ACCT, "4", "460040000000002", "8986000000000000002", "1", null);
        crm.update(card, FOREIGN, FOREIGN_MSISDN, "100", "10000002", null, "2", "460040000000003", "8986000000000000003", "2", null);
        for (String type : new String[]{"08", "01", "02"}) {
            crm.update("INSERT INTO cm_subs_serviceinfo (SUBS_ID, MSISDN, CUST_ID, STATUS, SERVICE_TYPE) VALUES (?, ?, 10000001, '1', ?)",
                    SUBS1, MSISDN1, type);
        }
        crm.update("INSERT INTO cm_subs_apninfo (SUBS_ID, MSISDN, APN_ID, STATUS) VALUES (?, ?, 'CMMTM', 1), (?, ?, 'ZJAPN', 0)",
                SUBS1, MSISDN1, SUBS1, MSISDN1);
        loginAdmin();
    }

    /**
     * The request data of the last call the CRM/CBS gateway stand-in logged for the interface code.
     */
    protected JsonNode lastGatewayCall(String code) throws Exception {
        List<String> lines = Files.readAllLines(Path.of("target/stubs/ctboss.jsonl"), StandardCharsets.UTF_8);
        for (int i = lines.size() - 1; i >= 0; i--) {
            JsonNode call = JSON.readTree(lines.get(i));
            if (code.equals(call.get("interface").asText())) {
                return call.get("request").get("data");
            }
        }
        return null;
    }
}
