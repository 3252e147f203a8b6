/*
 * Exercises the group endpoints of /cm/cmGroup and /cm/memberFlowLimit against rows that the group
 * method deletes and reinserts before each test. Those rows are two groups, the two members of the
 * first group with modification times a day apart, an offering instance bound to that group, and
 * two attributes of the instance. JUnit runs the inherited card setup of CmTestBase first, so the
 * members refer to cards that already exist. Each test sends a JSON request through the base class
 * helpers and checks rows and result codes. Requests naming the other customer's group or card
 * must come back with 4014.
 */
package pritania.ccmp.portal.module.cm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * /cm/cmGroup and /cm/memberFlowLimit. Group 8000001 is a common flow
 * pool (type 1) of the customer holding cards 1 and 2, with a voice white list; 8000002 belongs to
 * another customer.
 */
class CmGroupTest extends CmTestBase {

    private static final String URL = "/cm/cmGroup/";
    /**
     * FOREIGN_GROUP belongs to customer 10000002, so requests for it check ownership. INST is the
     * offering instance tied to GROUP.
     */
    private static final long FOREIGN_GROUP = 8000002L, INST = 6000001L;

    @BeforeEach
    void group() {
        // Deleting before inserting keeps a run left over from a failed test from causing
        // duplicate keys.
        crm.update("DELETE FROM cm_group WHERE GROUP_ID IN (?, ?)", GROUP, FOREIGN_GROUP);
        crm.update("DELETE FROM cm_group_member WHERE GROUP_ID = ?", GROUP);
        crm.update("DELETE FROM om_product_inst_attr WHERE OFFERING_INST_ID = ?", INST);
        crm.update("DELETE FROM om_offering_inst WHERE OFFERING_INST_ID = ?", INST);
        crm.update("DELETE FROM cm_member_flow_limit WHERE GROUP_ID = ?", GROUP);
        crm.update("INSERT INTO cm_group (GROUP_ID, CUST_ID, BE_ID, GROUP_CNAME, GROUP_TYPE) VALUES (?, '10000001', '100', 'Pool one', '1'),"
                + " (?, '10000002', '100', 'Other', '1')", GROUP, FOREIGN_GROUP);
        // Card 1's member row is a day older than card 2's, which fixes the newest-first order
        // checked in membersNewestFirst.
        crm.update("INSERT INTO cm_group_member (GROUP_ID, MEMBER_SUBS_ID, MSISDN, CUST_ID, MODIFY_DATE) VALUES"
                + " (?, ?, ?, '10000001', NOW() - INTERVAL 1 DAY), (?, ?, ?, '10000001', NOW())", GROUP, SUBS1, MSISDN1, GROUP, SUBS2, MSISDN2);
        crm.update("INSERT INTO om_offering_inst (OFFERING_INST_ID, OFFERING_ID, GROUP_ID, CUST_ID, BE_ID) VALUES (?, 50000001, ?, 10000001, '100')",
                INST, GROUP);
        // Attribute 3500000049 holds 1, which flowPoolTotalUsage later sets to 6 to get "error
        // groupType 6". Attribute 3500000025 holds the JSON map whose values come back as the
        // voice white list.
        crm.update("INSERT INTO om_product_inst_attr (OFFERING_INST_ID, PROP_ID, PROP_VALUE) VALUES (?, '3500000049', '1'),"
                + " (?, '3500000025', '{\"1\":\"13900000001\",\"2\":\"13900000002\"}')", INST, INST);
    }

    @Test
    void membersNewestFirst() throws Exception {
        JsonNode members = post(URL + "getGroupMemberListByPage", Map.of("params", Map.of("groupId", GROUP)));
        assertEquals(2, members.get("total").asInt());
        // Card 2 comes first because its MODIFY_DATE is a day newer. The iccid of row 1 comes from
        // card 1's subscriber row, since the member row has no ICCID column.
        assertEquals(MSISDN2, members.get("rows").get(0).get("msisdn").asText());
        assertEquals("8986000000000000001", members.get("rows").get(1).get("iccid").asText());
        // Without groupId the endpoint answers code 5005 instead of rows.
        assertEquals("5005", post(URL + "getGroupMemberListByPage", Map.of("params", Map.of())).get("code").asText(), "no groupId");
    }

    @Test
    void voiceWhiteAndBlackLists() throws Exception {
        JsonNode white = post(URL + "getGroupWhiteList", Map.of("params", Map.of("groupId", GROUP)));
        // The white list is the values of the stored JSON map, in key order.
        assertEquals("[\"13900000001\",\"13900000002\"]", white.get("rows").toString());
        JsonNode black = post(URL + "getGroupBlackList", Map.of("params", Map.of("groupId", GROUP)));
        // No black list is seeded, so the success code 2001 comes with a total of 0.
        assertEquals("2001", black.get("code").asText());
        assertEquals(0, black.get("total").asInt());
    }

    @Test
    void membersRankedByPoolUsage() throws Exception {
        stat.update("DELETE FROM stat_subs_usage_day WHERE GROUP_ID = ?", GROUP);
        String usage = "INSERT INTO stat_subs_usage_day (GROUP_ID, SUBS_ID, MSISDN, STAT_DATE, TYPE_CODE, SUB_TYPE_CODE, USAGE_BALANCE)"
                + " VALUES (?, ?, ?, DATE_FORMAT(CURDATE() - INTERVAL 1 DAY, '%Y%m%d'), '5', 'APN2_FLOW', ?)";
        stat.update(usage, GROUP, SUBS1, MSISDN1, 2048);
        stat.update(usage, GROUP, SUBS2, MSISDN2, 4096);
        JsonNode rank = post(URL + "getGroupTopRank", Map.of("params", Map.of("groupId", GROUP, "typeCode", "3", "dateType", "2"),
                "page", Map.of("order", "DESC")));
        assertEquals(MSISDN2, rank.get("rows").get(0).get("msisdn").asText());
        // Usage is stored in bytes and returned in KB: 4096 / 1024 = 4.0.
        assertEquals(4.0, rank.get("rows").get(0).get("usageBalance").asDouble(), "KB");
        // The same rank query for the other customer's group is refused with 4014.
        assertEquals("4014", post(URL + "getGroupTopRank", Map.of("params", Map.of("groupId", FOREIGN_GROUP, "typeCode", "3", "dateType", "2")))
                .get("code").asText());
    }

    @Test
    void flowPoolTotalUsage() throws Exception {
        JsonNode pool = get(URL + "getUsageForFlowPool?groupId=" + GROUP).get("rows").get(0);
        // the stand-in answers 2 MB on APN1 and 2 KB on APN2 for a group id ending in 001
        assertEquals(2050.0, pool.get("totalAmount").asDouble());
        // The group id itself is sent to the gateway as the subscriber key.
        assertEquals(String.valueOf(GROUP), lastGatewayCall("CBS_queryAccumulationUsage").get("subscriberKey").asText());
        // Changing the group type attribute to 6 makes the endpoint reject the group with a
        // message naming that value.
        crm.update("UPDATE om_product_inst_attr SET PROP_VALUE = '6' WHERE OFFERING_INST_ID = ? AND PROP_ID = '3500000049'", INST);
        assertEquals("error groupType 6", get(URL + "getUsageForFlowPool?groupId=" + GROUP).get("msg").asText());
    }

    @Test
    void memberFlowLimitsOfACard() throws Exception {
        crm.update("INSERT INTO cm_member_flow_limit (RSC_RELATION_KEY, MSISDN, GROUP_ID, CUST_ID, FLOW_TYPE, LIMIT_VAL)"
                + " VALUES ('CMTEST1', ?, ?, '10000001', '1', '5')", MSISDN1, GROUP);
        String url = "/cm/memberFlowLimit/getMemberFlowLimitByMsisdn";
        JsonNode limits = post(url, Map.of("params", Map.of("msisdn", MSISDN1, "groupId", GROUP)));
        // The stored LIMIT_VAL of 5 comes back multiplied by 1024, as 5120.
        assertEquals("5120", limits.get("rows").get(0).get("limitVal").asText());
        // A card of another customer is refused with 4014 even when the group id is right.
        assertEquals("4014", post(url, Map.of("params", Map.of("msisdn", FOREIGN_MSISDN, "groupId", GROUP))).get("code").asText());
    }
}
