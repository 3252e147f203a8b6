/*
 * Tests the group member endpoints: listing members with their flow limits, managing quotas, and
 * adding or removing members one at a time or in bulk. Fixtures come from the inherited member
 * helper and from the limit helper, which writes cm_member_flow_limit rows directly. Single
 * changes are checked through the payload recorded by lastCall. Bulk changes run as tasks, whose
 * generated file and call count are read back from the stub logs after finishedTask returns.
 */
package pritania.ccmp.portal.module.offering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** GroupMemberController (/offering/group): members, quotas, joining and leaving. */
class GroupMemberTest extends OfferingTest {

    /**
     * Inserts one flow-limit row for member n of this test's group. OVER_STEP is always 10003, and
     * cycle, effect mode and status are all '1', so tests vary only the key, flow type and limit
     * value.
     */
    private void limit(String key, int n, String flowType, String value) {
        crm.update("INSERT INTO cm_member_flow_limit (RSC_RELATION_KEY, MSISDN, GROUP_ID, CUST_ID, FLOW_TYPE, LIMIT_VAL, OVER_STEP,"
                + " LIMIT_CYCLE, EFF_MODE, STATUS) VALUES (?, ?, ?, ?, ?, ?, '10003', '1', '1', '1')", key, msisdn(n), id, CUST, flowType, value);
    }

    private String group() {
        return String.valueOf(id);
    }

    @Test
    void fusedGroupMembersCarryCurrentAndDirectedLimits() throws Exception {
        member(1, "2026-03-01");
        limit("c" + id, 1, "2", "2048");
        limit("d" + id, 1, "3", "512");
        // Flow type 2 fills currentLimitVal and flow type 3 fills directRscrelationkey, so one
        // member row combines both limit records.
        JsonNode row = call("/offering/group/queryMemberInfoOfFuse", Map.of("groupId", group(), "status", "0"))
                .get("rows").get(0).get("memberInfo").get(0);
        assertEquals("2048", row.get("currentLimitVal").asText());
        assertEquals("d" + id, row.get("directRscrelationkey").asText());
    }

    @Test
    void poolMembersAreFilteredByLimit() throws Exception {
        member(1, "2026-03-01");
        member(2, "2026-03-01");
        limit("k" + id, 1, "1", "1024");
        // Two members exist but only member 1 has a flow type 1 limit, so with isLimit "Y" the
        // total is 1.
        JsonNode answer = call("/offering/group/queryMemberInfo", Map.of("groupId", group(), "isLimit", "Y"));
        assertEquals(1, answer.get("total").asInt());
        assertEquals("1024", answer.get("rows").get(0).get("memberInfo").get(0).get("limitVal").asText());
    }

    @Test
    void voiceGroupMembersShowTheirMemberTariff() throws Exception {
        member(1, "2026-03-01");
        // Links subscriber id + 1 in this group to a non-primary tariff. queryMemberInfoOfNetVoice
        // then shows that tariff's name as memOfferingName.
        crm.update("INSERT INTO om_offering_inst (OFFERING_INST_ID, SUBS_ID, GROUP_ID, OFFERING_ID, OFFERING_NAME, PRIMARY_FLAG)"
                + " VALUES (?, ?, ?, 800001, 'voice member tariff', 'N')", id + 5, id + 1, id);
        JsonNode row = call("/offering/group/queryMemberInfoOfNetVoice", Map.of("groupId", group())).get("rows").get(0).get("memberInfo").get(0);
        assertEquals("voice member tariff", row.get("memOfferingName").asText());
    }

    @Test
    void quotaOfOneRelation() throws Exception {
        limit("q" + id, 1, "1", "300");
        JsonNode row = call("/offering/group/queryQuotaInfo", Map.of("rscRelationKey", "q" + id)).get("rows").get(0);
        // limitValue and overStep are read back from the row the limit helper wrote, including its
        // fixed OVER_STEP.
        assertEquals("300", row.get("limitValue").asText());
        assertEquals("10003", row.get("overStep").asText());
    }

    @Test
    void quotaIsSetModifiedAndDeleted() throws Exception {
        member(1, "2026-03-01");
        // The map is copied into a HashMap because Map.of is immutable, and the same request is
        // reused below for the modify call with a key and a new value.
        Map<String, Object> quota = new HashMap<>(Map.of("groupId", group(), "msisdn", msisdn(1), "limitCycleType", "1", "limitValue", "300",
                "flowType", "1", "freeUnitType", "C_IOT_N_APN2_GPRS_FLOW_POOL", "measureUnit", "MB", "effMode", "2", "actionRule", "10003"));
        assertCode("2001", call("/offering/group/quotaInstall", quota));
        // The portal generates the relation key itself, so it is read back from the database to
        // match it against the CBS payload and to use it for the modify and delete calls.
        String key = crm.queryForObject("SELECT RSC_RELATION_KEY FROM cm_member_flow_limit WHERE GROUP_ID = ?", String.class, id);
        JsonNode added = lastCall("CBS_changeRscRelation").get("rscRelation").get("addRelation").get(0);
        assertEquals(key, added.get("rscRelationKey").asText());
        // With effMode "2", the start time sent to CBS is expected to end in 01000000.
        assertTrue(added.get("startTime").asText().endsWith("01000000"));

        quota.put("rscRelationKey", key);
        quota.put("limitValue", "500");
        assertCode("2001", call("/offering/group/quotaModify", quota));
        assertEquals("500", crm.queryForObject("SELECT LIMIT_VAL FROM cm_member_flow_limit WHERE RSC_RELATION_KEY = ?", String.class, key));

        assertCode("2001", call("/offering/group/quotaDelete", Map.of("groupId", group(), "msisdn", msisdn(1), "flowType", "1",
                "expMode", "1", "rscRelationKey", key)));
        // Deleting removes the database row, not only the CBS relation, so no limit is left for
        // the group.
        assertEquals(0, crm.queryForObject("SELECT COUNT(*) FROM cm_member_flow_limit WHERE GROUP_ID = ?", Integer.class, id));
    }

    @Test
    void overlongLimitValueIsRefused() throws Exception {
        // An 11-digit limitValue is refused with 5004 before anything is sent.
        assertCode("5004", call("/offering/group/quotaInstall", Map.of("groupId", group(), "msisdn", msisdn(1), "limitCycleType", "1",
                "limitValue", "12345678901", "flowType", "1", "freeUnitType", "X", "effMode", "1", "actionRule", "10003")));
    }

    @Test
    void membersThatCanLeave() throws Exception {
        member(1, "2026-03-01");
        JsonNode row = call("/offering/group/querySimListFromGroup", Map.of("groupId", group(), "mainOfferingType", "1"))
                .get("rows").get(0).get("memberInfo").get(0);
        assertEquals(msisdn(1), row.get("msisdn").asText());
        // effDate comes back in the same format the member helper was given.
        assertEquals("2026-03-01", row.get("effDate").asText());
    }

    @Test
    void oneCardJoinsDirectlyManyByATaskFile() throws Exception {
        member(3, "2026-03-01");
        // A HashMap again so that msisdn can be removed and remark added for the bulk case.
        Map<String, Object> add = new HashMap<>(Map.of("groupId", group(), "mainOfferingId", "100000011", "effType", "1", "msisdn", msisdn(1)));
        // With a single msisdn, the join goes straight to CRM_groupMemberAdd and no task is
        // created.
        assertCode("2001", call("/offering/group/batchGroupMemberAdd", add));
        assertEquals(msisdn(1), lastCall("CRM_groupMemberAdd").get("memberInfo").get(0).get("msisdn").asText());

        add.remove("msisdn");
        add.put("remark", "tag" + id);
        // Without msisdn, the portal starts a task instead and returns the number of cards it will
        // send. Member 3 is already in the group and is not counted.
        assertEquals(2, call("/offering/group/batchGroupMemberAdd", add).get("total").asInt());
        JsonNode task = finishedTask();
        assertEquals("COMPLETED", task.get("status").asText());
        assertEquals(List.of(msisdn(1), msisdn(2)), inboundFile("group-member-add", "CRM_batchGroupMemberAddByFile"));
        // The stub log records how many rows the file call carried, and it must match the two
        // cards in the file.
        JsonNode counted = lastLine(Paths.get("target/stubs/inbound.jsonl"), "CRM_batchGroupMemberAddByFile");
        assertEquals(2, counted.get("rows").asInt());
        // The task id doubles as TRANS_ID in the profession table, where the bulk add is recorded
        // with type "05".
        assertEquals("05", crm.queryForObject("SELECT TYPE FROM profession WHERE TRANS_ID = ?", String.class, task.get("id").asLong()));
    }

    @Test
    void oneMemberLeaves() throws Exception {
        assertCode("2001", call("/offering/group/groupMemberDel", Map.of("groupId", group(), "mainOfferingId", "100000011",
                "msisdn", msisdn(1), "effectType", "1")));
        JsonNode sent = lastCall("CRM_groupMemberDel");
        // A leave is sent as operType "2" for the single member.
        assertEquals("2", sent.get("memberInfo").get(0).get("operType").asText());
        assertEquals(msisdn(1), sent.get("memberInfo").get(0).get("msisdn").asText());
    }

    @Test
    void filteredMembersLeaveByATaskFile() throws Exception {
        member(1, "2026-03-01");
        member(2, "2026-03-05");
        member(3, "2026-03-20");
        // Only member 2's effective date lies between effDateStart and effDateEnd. The members on
        // either side are left out, so the task file holds one number.
        assertEquals(1, call("/offering/group/batchGroupMemberDelByFile", Map.of("groupId", group(), "mainOfferingId", "100000011",
                "effectType", "1", "effDateStart", "20260302", "effDateEnd", "20260310")).get("total").asInt());
        assertEquals("COMPLETED", finishedTask().get("status").asText());
        assertEquals(List.of(msisdn(2)), inboundFile("group-member-del", "CRM_batchGroupMemberDelByFile"));
    }
}
