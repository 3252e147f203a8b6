/*
 * Checks flow pool, flow share and invoice group endpoints on the pool and share that CommTestBase
 * seeds, across both the /communication and the /flowPool endpoint families. Group lists, members
 * and renames are read from the CRM database. Real-time usage comes from the billing gateway, and
 * cycle usage, ranks and exports come from the seeded stat rows. The export test runs one export
 * directly, as a download link. It runs another as a background task by lowering a static
 * threshold in CmBaseProperties during the request, then waits for that task and reads its
 * spreadsheet.
 */
package pritania.ccmp.portal.module.communication;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import pritania.ccmp.portal.module.cm.config.CmBaseProperties;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;

/**
 * Flow pools, flow shares and invoice groups: /communication/flowpool, /communication/invoice,
 * /flowPool and the group usage export of /communication/group/export.
 */
class FlowPoolTest extends CommTestBase {

    @Test
    void groupListsOfTheOmAndOwnMapperVersions() throws Exception {
        JsonNode pools = post("/communication/flowpool/getFlowPoolList", Map.of()).get("rows");
        // The list may hold other groups of the customer, so it only checks that POOL is among
        // them.
        assertTrue(pools.findValuesAsText("groupId").contains(String.valueOf(POOL)));
        JsonNode shares = post("/communication/flowpool/getFlowSharePoolList", Map.of()).get("rows");
        // The share's offering instance carries 3 under attribute 3500000049, which comes back as
        // flowPoolType.
        assertEquals("3", shares.get(0).get("flowPoolType").asText());
        // The count endpoints must agree with the sizes of the lists just read.
        assertEquals(pools.size(), post("/communication/flowpool/getFlowPoolCount", Map.of()).get("total").asInt());
        assertEquals(shares.size(), post("/communication/flowpool/getFlowSharePoolCount", Map.of()).get("total").asInt());
        // No invoice group is seeded, so the count is 0.
        assertEquals(0, post("/communication/invoice/getINVoiceList", Map.of()).get("total").asInt());
        // The /flowPool list returns the cm_group name as groupCustomName.
        assertEquals("pool one", get("/flowPool/getFlowPoolList").get("rows").get(0).get("groupCustomName").asText());
        assertEquals("GENERAL_SHARE", get("/flowPool/getFlowShareList").get("rows").get(0).get("groupType").asText());
        // The GET path spelled getInVoiceList answers 4014.
        assertEquals("4014", get("/communication/invoice/getInVoiceList").get("code").asText());
    }

    @Test
    void membersApnTypeInfoAndRename() throws Exception {
        JsonNode members = post("/communication/flowpool/getGroupMemberListByPage",
                Map.of("params", Map.of("groupId", POOL), "page", Map.of("index", 1, "size", 10)));
        assertEquals(2, members.get("total").asInt());
        assertEquals(MSISDN1, members.get("rows").get(0).get("msisdn").asText());
        // The pool's APN type comes back as "2".
        assertEquals("2", get("/communication/flowpool/getGroupApnType?groupId=" + POOL).get("rows").get(0).asText());
        // Without groupId this endpoint answers 4013.
        assertEquals("4013", get("/communication/flowpool/getGroupApnType").get("code").asText());
        // Cards 1 and 2 are both members of the pool.
        assertEquals(2, get("/flowPool/getGroupInfo?groupId=" + POOL).get("rows").get(0).get("currentGroupMemberNumber").asInt());
        // The rename request is a flat body, not wrapped under params.
        assertEquals("2001", post("/flowPool/updateGroupName", Map.of("groupId", POOL, "groupCustomName", "renamed")).get("code").asText());
        assertEquals("renamed", crm.queryForObject("SELECT GROUP_CNAME FROM cm_group WHERE GROUP_ID = ?", String.class, POOL));
        // Leaving out groupId here answers 5004, unlike the 4013 of getGroupApnType.
        assertEquals("5004", post("/flowPool/updateGroupName", Map.of("groupCustomName", "x")).get("code").asText());
    }

    @Test
    void realTimeUsageOfPoolsAndShares() throws Exception {
        assertEquals("2001", get("/flowPool/getPoolRealTimeUsage?groupId=" + POOL).get("code").asText());
        // The pool's group id is sent to the gateway as subscriberKey.
        assertEquals(String.valueOf(POOL), lastGatewayCall("CBS_queryAccumulationUsage").get("subscriberKey").asText());
        // the stand-in gives a share group of key ...002 300 MB, 120 MB of it used
        JsonNode share = get("/flowPool/getShareRealTimeUsage?groupId=" + SHARE).get("rows").get(0);
        // 120 MB in bytes: 120 × 1048576 = 125829120.
        assertEquals(125829120L, share.get("totalUsage").asLong());
        assertEquals("GENERAL", get("/flowPool/getFuseFlowShareRealTimeUsage?groupId=" + SHARE).get("rows").get(0).get("apnType").asText());
        // 8200000009 is not a seeded group and gets 4014.
        assertEquals("4014", get("/flowPool/getPoolRealTimeUsage?groupId=8200000009").get("code").asText());
    }

    @Test
    void cycleUsageRankAndMembersWithLimits() throws Exception {
        JsonNode day = post("/flowPool/getGroupCycleUsage", Map.of("groupId", POOL, "dateType", "DAY", "groupType", "GENERAL_POOL", "apnType", "DEFAULT"));
        // Yesterday's APN2_FLOW rows of the pool add up: 2097152 + 1048576 = 3145728 bytes.
        assertEquals(3145728L, day.get("rows").get(0).get("dayUsage").asLong());
        // apnType DEFAULT is rejected for a FUSE_POOL, while the GENERAL_POOL query above accepted
        // it.
        assertEquals("apn type is needed while querying cycle usage", post("/flowPool/getGroupCycleUsage",
                Map.of("groupId", POOL, "dateType", "DAY", "groupType", "FUSE_POOL", "apnType", "DEFAULT")).get("msg").asText());
        JsonNode rank = post("/flowPool/getGroupUsageRank", Map.of("groupId", POOL, "dateType", "MONTH", "groupType", "GENERAL_POOL",
                "apnType", "GENERAL", "rankType", "TOP"));
        // TOP ranks by this month's pool usage, so card 1's 3000 comes before card 2's 1000.
        assertEquals(SUBS1, rank.get("rows").get(0).get("subsId").asLong());
        assertEquals(1000, rank.get("rows").get(1).get("usageBalance").asInt());
        // Without apnType the rank request answers 5004.
        assertEquals("5004", post("/flowPool/getGroupUsageRank", Map.of("groupId", POOL, "dateType", "MONTH", "groupType", "GENERAL_POOL",
                "rankType", "TOP")).get("code").asText());
        JsonNode members = post("/flowPool/queryGroupMember", Map.of("params", Map.of("groupId", POOL, "flowType", "DEFAULT"),
                "page", Map.of("index", 1, "size", 10)));
        // usage is card 1's monthly pool usage of 3000, and total is its flow limit of 1024.
        assertEquals(3000, members.get("rows").get(0).get("usage").asInt());
        assertEquals(1024, members.get("rows").get(0).get("total").asInt());
    }

    @Test
    void memberRealTimeUsageFromTheGateway() throws Exception {
        // a share member's general APN usage: the stand-in's pool single flux, 2 KB for ...001
        assertEquals(2048, post("/flowPool/getMemberRealTimeUsage", Map.of("groupId", SHARE, "msisdn", MSISDN1, "memberSubsId", SUBS1))
                .get("rows").get(0).asInt());
        assertEquals(MSISDN1, lastGatewayCall("CBS_accmUsageQuery").get("msisdn").asText());
        // a pool member's general APN usage: the stand-in's flow single flux, 1 KB for ...001
        assertEquals(1024, post("/flowPool/getMemberRealTimeUsage", Map.of("groupId", POOL, "msisdn", MSISDN1, "memberSubsId", SUBS1))
                .get("rows").get(0).asInt());
        // Card 2 is not a member of the share, so the request answers 4013.
        assertEquals("4013", post("/flowPool/getMemberRealTimeUsage", Map.of("groupId", SHARE, "msisdn", MSISDN2, "memberSubsId", SUBS2))
                .get("code").asText());
    }

    @Test
    void groupUsageExportNowAndAsTask() throws Exception {
        // LocalDate.toString gives ISO dates as yyyy-MM-dd.
        String today = LocalDate.now().toString(), yesterday = LocalDate.now().minusDays(1).toString();
        JsonNode now = post("/flowPool/exportGroupUsage", Map.of("groupId", POOL, "groupType", "GENERAL_POOL",
                "queryDateStart", yesterday, "queryDateEnd", today));
        // Cell B2 of the download holds yesterday's pool usage in MB with two decimals: 3145728 /
        // 1048576 = 3.00.
        assertEquals("3.00", download(now.get("rows").get(0).asText()).getRow(1).getCell(1).getStringCellValue());
        // A start date after the end date is rejected with 4013.
        assertEquals("4013", post("/flowPool/exportGroupUsage", Map.of("groupId", POOL, "groupType", "GENERAL_POOL",
                "queryDateStart", today, "queryDateEnd", yesterday)).get("code").asText());

        // This export takes epoch milliseconds, and the range starts three days ago at local
        // midnight.
        long start = LocalDate.now().minusDays(3).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        String url = "/communication/group/export/getGroupSubsUsageDetailFile?groupId=" + POOL + "&groupType=1&beginDate=%d&endDate=%d";
        // The static threshold is saved so it can be restored, since every test in the JVM shares
        // it.
        Integer line = CmBaseProperties.downloadDividingLine;
        // The task id is taken before the request so that taskFile finds the task this request
        // starts.
        long task = lastTaskId();
        try {
            // With the threshold at 0 the export runs as a background task and answers 2003
            // instead of the file.
            CmBaseProperties.downloadDividingLine = 0;
            assertEquals("2003", post(String.format(url, start, System.currentTimeMillis()), Map.of()).get("code").asText());
        } finally {
            CmBaseProperties.downloadDividingLine = line;
        }
        // Waits for the task and opens its spreadsheet. Row 1 is the first data row and starts
        // with card 1's MSISDN.
        Sheet sheet = taskFile(task);
        assertEquals(MSISDN1, sheet.getRow(1).getCell(0).getStringCellValue());
        // Begin and end swapped give 4013.
        assertEquals("4013", post(String.format(url, System.currentTimeMillis(), start), Map.of()).get("code").asText());
    }
}
