package pritania.ccmp.portal.module.autorule;

import static org.junit.jupiter.api.Assertions.assertEquals;

import pritania.ccmp.portal.PortalTest;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Rows of one customer's cards, group and flow pool (unique ids per call) and the stand-in logs.
 */
abstract class AutoRuleTestBase extends PortalTest {

    /** a unique number of n digits */
    protected static String unique(int n) {
        long v = System.nanoTime() % 100000000L * 100 + ThreadLocalRandom.current().nextInt(100);
        // no leading zero: some of these ids are stored as numbers
        long low = (long) Math.pow(10, n - 1);
        return String.valueOf(low + v % (9 * low));
    }

    /** cards[0] in the flow-pool group (main offering 11100001, data package free offering), cards[1] not */
    protected String[] cardsGroupAndPool() {
        String id = unique(8);
        String group = "6" + id;
        String[] cards = {"147" + id, "146" + id, group, "3" + id};
        crm.update("INSERT INTO cm_group (GROUP_ID, CUST_ID, BE_ID, GROUP_CNAME, GROUP_TYPE, STATUS) VALUES (?, '10000001', '100', ?, '1', '2')",
                group, "pool " + id);
        crm.update("INSERT INTO om_offering_inst (OFFERING_INST_ID, OFFERING_ID, OFFERING_CODE, OFFERING_NAME, GROUP_ID, CUST_ID, STATUS)"
                + " VALUES (?, '50000001', 'POOL0001', 'pool offering', ?, '10000001', '2')", "P" + id, group);
        for (int i = 0; i < 2; i++) {
            crm.update("INSERT INTO cm_subscriber (SUBS_ID, MSISDN, ICCID, CUST_ID, BE_ID, OFFER_ID, STATUS, REMARK, OPEN_TIME)"
                    + " VALUES (?, ?, ?, '10000001', '100', ?, '2', 'r', NOW())", id + i, cards[i], "8986" + id + i, i == 0 ? 11100001 : 11000007);
        }
        crm.update("INSERT INTO cm_group_member (GROUP_ID, MEMBER_SUBS_ID, MSISDN, CUST_ID) VALUES (?, ?, ?, '10000001')", group, id + 0, cards[0]);
        common.update("INSERT INTO free_offering (OFFERING_ID, OFFERING_CODE, OFFERING_NAME, TYPE_ID, TYPE_NAME, TYPE_CATEGORY)"
                + " VALUES (?, ?, 'data package', '3101', 'data', '1')", cards[3], "D" + id);
        crm.update("INSERT INTO om_offering_inst (OFFERING_INST_ID, OFFERING_ID, OFFERING_CODE, OFFERING_NAME, SUBS_ID, CUST_ID, STATUS)"
                + " VALUES (?, ?, ?, 'data package', ?, '10000001', '2')", "S" + id, cards[3], "D" + id, id + 0);
        return cards;
    }

    /** adds a rule (operType 0) with the given fields over the defaults and returns its stored row */
    protected Map<String, Object> addRule(Map<String, Object> fields) throws Exception {
        Map<String, Object> params = new java.util.HashMap<>(Map.of("operType", "0", "actionCode", "sendSms",
                "actionParam", Map.of("perform", "13800000000"), "intervalType", 1, "intervalTime", "3600",
                "monitorRequest", Map.of("monitorType", "0", "monitorRange", "0", "filterType", "1")));
        params.putAll(fields);
        assertEquals("2001", post("/autoRule/modifyAutoRule", Map.of("params", params)).get("code").asText());
        return common.queryForMap("SELECT * FROM rule_user_defined WHERE DEFINED_RULE_NAME = ?", fields.get("definedRuleName"));
    }

    /** the number of lines a stand-in log (target/stubs/NAME) has now */
    protected static int logMark(String name) throws Exception {
        Path path = Path.of("target/stubs", name);
        return Files.exists(path) ? Files.readAllLines(path, StandardCharsets.UTF_8).size() : 0;
    }

    /** the lines of a stand-in log (target/stubs/NAME) after the mark that mention the text */
    protected static List<JsonNode> logged(String name, int mark, String text) throws Exception {
        List<JsonNode> lines = new ArrayList<>();
        List<String> all = Files.readAllLines(Path.of("target/stubs", name), StandardCharsets.UTF_8);
        for (String line : all.subList(mark, all.size())) {
            if (line.contains(text)) {
                lines.add(JSON.readTree(line));
            }
        }
        return lines;
    }
}
