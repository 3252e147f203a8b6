/*
 * Drives automatic rules through /autoRule/modifyAutoRule, where operType selects the operation,
 * and checks the listing endpoints around rules. Each test builds its own customer rows with
 * cardsGroupAndPool, and the unique ids keep tests apart. The lifecycle test also reads the
 * JSON-lines logs under target/stubs of gateway calls (ctboss.jsonl) and scheduler calls
 * (scheduler.jsonl). It takes a line mark before acting, so it reads only its own calls. Database
 * checks read rule_user_defined and rule_monitor_subscriber.
 */
package pritania.ccmp.portal.module.autorule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class MonitorRuleTest extends AutoRuleTestBase {

    /**
     * Sends operType and definedRuleCode plus any extra fields. putAll runs last, so keys in more
     * override those two. Returns the whole response so the caller can check its code.
     */
    private JsonNode change(String operType, String code, Map<String, Object> more) throws Exception {
        Map<String, Object> params = new java.util.HashMap<>(Map.of("operType", operType, "definedRuleCode", code));
        params.putAll(more);
        return post("/autoRule/modifyAutoRule", Map.of("params", params));
    }

    /**
     * Reads RULE_STATUS straight from the table to see the effect of each operation.
     */
    private String status(String code) {
        return common.queryForObject("SELECT RULE_STATUS FROM rule_user_defined WHERE DEFINED_RULE_CODE = ?", String.class, code);
    }

    @Test
    void ruleIsCreatedPausedModifiedResumedAndDeleted() throws Exception {
        loginAdmin();
        String[] cards = cardsGroupAndPool();
        String name = "flow " + cards[0];
        // Line counts are taken before the rule exists, so logged later returns only calls made
        // after this point.
        int ctboss = logMark("ctboss.jsonl");
        int scheduler = logMark("scheduler.jsonl");
        // A monthly flow usage rule of 100 MB bound to the data package offering cards[3]. The
        // action, interval and monitorType 0 range come from addRule's defaults.
        Map<String, Object> rule = addRule(Map.of("ruleGeneralCode", "flowUsageInMonth", "definedRuleName", name,
                "relOfferingId", cards[3], "triggerParam", Map.of("unit", "MB", "usage", "100")));
        String code = (String) rule.get("DEFINED_RULE_CODE");
        // A new rule is stored with RULE_STATUS 0; the later steps move it to 1, back to 0, and
        // then to 2.
        assertEquals("0", rule.get("RULE_STATUS"));
        assertEquals("0", common.queryForObject("SELECT MONITOR_TYPE FROM rule_monitor_subscriber WHERE DEFINED_RULE_CODE = ?", String.class, code));
        // The trailing comma in the search text keeps rule ID 12 from matching a line for ID 123.
        // The first matching line is the add call.
        JsonNode added = logged("ctboss.jsonl", ctboss, "\"monitorRuleID\": " + rule.get("ID") + ",").get(0).get("request").get("data");
        assertEquals("1", added.get("opType").asText());
        assertEquals("USAGE_FLOW", added.get("addMonitor").get(0).get("monitorTemplateType").asText());
        // The gateway monitor value 100 is the usage given in triggerParam, with unit MB.
        assertEquals("100", added.get("addMonitor").get(0).get("monitorValue").asText());
        // addRule's defaults are intervalType 1 and intervalTime 3600. The scheduler job is
        // expected to fire at second 0, minute 0, every hour from 9 to 18.
        assertEquals("0 0 9-18/1 * * ? *", logged("scheduler.jsonl", scheduler, code).get(0).get("job").get("cronExpression").asText());

        // operType 1 sets RULE_STATUS to 1.
        assertEquals("2001", change("1", code, Map.of()).get("code").asText());
        assertEquals("1", status(code));
        // operType 4 resends the full rule: a new name, 50 MB, a mail action, a 7200 s interval,
        // and monitorType 6 whose range is the single card cards[0].
        assertEquals("2001", change("4", code, Map.of("ruleGeneralCode", "flowUsageInMonth", "definedRuleName", name + " b",
                "relOfferingId", cards[3], "triggerParam", Map.of("unit", "MB", "usage", "50"), "actionCode", "sendMail",
                "actionParam", Map.of("perform", "a@example.com"), "intervalType", 1, "intervalTime", "7200",
                "monitorRequest", Map.of("monitorType", "6", "monitorRange", cards[0], "filterType", "1"))).get("code").asText());
        assertEquals("sendMail", common.queryForObject("SELECT ACTION_CODE FROM rule_user_defined WHERE DEFINED_RULE_CODE = ?", String.class, code));
        assertEquals(cards[0], common.queryForObject("SELECT MONITOR_RANGE FROM rule_monitor_subscriber WHERE DEFINED_RULE_CODE = ?", String.class, code));
        // operType 2 returns the status to 0. After another operType 1, operType 3 leaves status
        // 2.
        assertEquals("2001", change("2", code, Map.of()).get("code").asText());
        assertEquals("0", status(code));
        assertEquals("2001", change("1", code, Map.of()).get("code").asText());
        assertEquals("2001", change("3", code, Map.of()).get("code").asText());
        assertEquals("2", status(code));
        List<JsonNode> calls = logged("ctboss.jsonl", ctboss, "\"monitorRuleID\": " + rule.get("ID") + ",");
        // The last gateway call for this rule deactivates its monitor with opType D.
        assertEquals("D", calls.get(calls.size() - 1).get("request").get("data").get("deactiveMonitor").get(0).get("opType").asText());
        List<JsonNode> jobs = logged("scheduler.jsonl", scheduler, code);
        // Six operations give six scheduler entries in order: add gives modify, operType 1 gives
        // handle, 4 gives modify, 2 gives modify, 1 gives handle, and 3 gives delete.
        assertEquals(List.of("modify", "handle", "modify", "modify", "handle", "delete"),
                jobs.stream().map(j -> j.get("action").asText()).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    void rulesOfTheUserAreListedWithTheirGroupRange() throws Exception {
        loginAdmin();
        String[] cards = cardsGroupAndPool();
        // monitorType 3 takes the group id cards[2] as its range, and the listing is expected to
        // show the group's name for it.
        addRule(Map.of("ruleGeneralCode", "cumulantInMonth", "definedRuleName", "accm " + cards[0],
                "triggerParam", Map.of("unit", "%", "usage", "80", "flowType", "1"),
                "monitorRequest", Map.of("monitorType", "3", "monitorRange", cards[2], "filterType", "1")));
        // searchType 0 searches by rule name, which is unique through cards[0], so exactly one row
        // is expected.
        JsonNode rows = post("/autoRule/queryAllRulesUnderAuth", Map.of("params", Map.of("searchType", "0", "searchParam", "accm " + cards[0]),
                "page", Map.of("index", 1, "size", 10))).get("rows");
        assertEquals(1, rows.size());
        // cards[0].substring(3) is the id the group name was built from, as in pool 12345678.
        assertEquals("pool " + cards[0].substring(3), rows.get(0).get("monitorRangeName").asText());
        assertEquals("80", rows.get(0).get("definedTriggerParams").get("usage").asText());
    }

    @Test
    void flowPoolsOfTheCustomerAreListed() throws Exception {
        loginAdmin();
        String[] cards = cardsGroupAndPool();
        JsonNode rows = post("/autoRule/findAllFlowPool", Map.of()).get("rows");
        JsonNode pool = null;
        // Keeps the last row for this test's group. If none matches, pool stays null and the next
        // line fails with a NullPointerException.
        for (JsonNode row : rows) {
            pool = cards[2].equals(row.get("groupId").asText()) ? row : pool;
        }
        // POOL0001 is the offering code inserted for the group's pool offering instance.
        assertEquals("POOL0001", pool.get("offeringCode").asText());
        assertEquals(1, pool.get("flowPoolType").asInt());
    }

    @Test
    void groupsARuleCanWatchAreListed() throws Exception {
        loginAdmin();
        String[] cards = cardsGroupAndPool();
        // The row list is checked as raw JSON text, and rows is passed as the failure message so a
        // miss shows what came back.
        String rows = post("/autoRule/queryAllSbsGroup", Map.of("generalRuleCode", "flowPoolCumulant", "groupId", cards[2])).get("rows").toString();
        assertTrue(rows.contains("\"groupCName\":\"pool " + cards[0].substring(3) + "\""), rows);
    }

    @Test
    void cardsInTheStoredRangeOfARuleAreListed() throws Exception {
        loginAdmin();
        String[] cards = cardsGroupAndPool();
        // A flow pool rule watching group cards[2]. Of the two cards only cards[0] is a member, so
        // one card is expected in its range.
        Map<String, Object> rule = addRule(Map.of("ruleGeneralCode", "flowPoolCumulant", "definedRuleName", "pool " + cards[0],
                "triggerParam", Map.of("unit", "GB", "usage", "5", "groupId", cards[2], "offeringCode", "POOL0001"),
                "monitorRequest", Map.of("monitorType", "3", "monitorRange", cards[2], "filterType", "1")));
        JsonNode result = post("/autoRule/queryAllCardsUnderRuleMonitor", Map.of("params", Map.of("searchType", "0",
                "definedRuleCode", rule.get("DEFINED_RULE_CODE")), "page", Map.of("index", 1, "size", 10)));
        assertEquals(1, result.get("total").asInt());
        assertEquals(cards[0], result.get("rows").get(0).get("msisdn").asText());
    }

    @Test
    void offeringsARuleCanAttachToAreListed() throws Exception {
        loginAdmin();
        String[] cards = cardsGroupAndPool();
        // The offering code is "D" plus the id, as inserted into free_offering for cards[3].
        JsonNode rows = post("/autoRule/queryOffering", Map.of("params", Map.of("generalRuleCode", "flowUsageInMonth",
                "offeringCode", "D" + cards[0].substring(3)), "page", Map.of("index", 1, "size", 10))).get("rows");
        assertEquals(cards[3], rows.get(0).get("offeringId").asText());
        // 3101 is the TYPE_ID stored with that free offering.
        assertEquals("3101", rows.get(0).get("offeringTypeId").asText());
    }

    @Test
    void aRuleWithoutANameIsRefused() throws Exception {
        loginAdmin();
        // definedRuleName is empty. The request also lacks intervalTime and monitorRange, yet the
        // name refusal is the one expected.
        JsonNode result = post("/autoRule/modifyAutoRule", Map.of("params", Map.of("operType", "0", "ruleGeneralCode", "cardStatusChange",
                "definedRuleName", "", "triggerParam", Map.of(), "actionCode", "sendSms", "actionParam", Map.of("perform", "1"),
                "intervalType", 1, "monitorRequest", Map.of("monitorType", "0", "filterType", "1"))));
        assertEquals("5004", result.get("code").asText());
        assertTrue(result.get("msg").asText().startsWith("规则名称不能为空"), result.toString());
    }
}
