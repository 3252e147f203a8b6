/*
 * Seeds day and month usage rows of group G9105 for three group types, logs in as admin and reads
 * them back through the day and month usage endpoints. Each query passes a group type and gets
 * back rows of that type only, with the amounts converted. An unknown type 4 is answered with code
 * 5005 by both endpoints.
 */
package pritania.ccmp.portal.module.stat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import pritania.ccmp.portal.PortalTest;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Group usage per day and month (StatGroupUsageDayController, StatGroupUsageMonthController).
 */
class StatGroupUsageTest extends PortalTest {

    @Test
    void groupUsagePerDayAndMonth() throws Exception {
        stat.update("DELETE FROM stat_group_usage_day WHERE GROUP_ID = 'G9105'");
        stat.update("DELETE FROM stat_group_usage_month WHERE GROUP_ID = 'G9105'");
        // The inserts give no column list, so the values follow the table's column order.
        stat.update("INSERT INTO stat_group_usage_day VALUES ('G9105', 1, '20310301', 90), ('G9105', 1, '20310302', 100), "
                + "('G9105', 2, '20310301', 2048)");
        stat.update("INSERT INTO stat_group_usage_month VALUES ('G9105', 1, '203103', 119), ('G9105', 3, '203103', 10240)");
        loginAdmin();

        JsonNode day = post("/stat/statGroupUsageDay/getGroupUsageDay", Map.of("params", Map.of("groupId", "G9105",
                "groupType", 1, "startTime", "20310301", "endTime", "20310331")));
        // Only the two type 1 rows count; the type 2 row of 20310301 is left out.
        assertEquals(2, day.get("total").asInt());
        // Row 1 is the 20310302 row: its 100 comes back as 1.67, matching 100 / 60 rounded to two
        // places, while type 2's 2048 below comes back as 2.0, matching 2048 / 1024.
        assertEquals(1.67, day.get("rows").get(1).get("usageBalance").asDouble());
        JsonNode flow = post("/stat/statGroupUsageDay/getGroupUsageDay", Map.of("params", Map.of("groupId", "G9105",
                "groupType", 2, "startTime", "20310301", "endTime", "20310331")));
        assertEquals(2.0, flow.get("rows").get(0).get("usageBalance").asDouble());

        JsonNode month = post("/stat/statGroupUsageMonth/getGroupUsageMonth", Map.of("params", Map.of("groupId", "G9105",
                "groupType", 1, "startTime", "203101", "endTime", "203112")));
        // 119 fits 119 / 60 = 1.98, which asInt truncates to 1; for type 3, 10240 / 1024 gives the
        // 10 expected below.
        assertEquals(1, month.get("rows").get(0).get("accmBalance").asInt());
        JsonNode share = post("/stat/statGroupUsageMonth/getGroupUsageMonth", Map.of("params", Map.of("groupId", "G9105",
                "groupType", 3, "startTime", "203101", "endTime", "203112")));
        assertEquals(10, share.get("rows").get(0).get("accmBalance").asInt());

        // an unknown group type
        assertEquals("5005", post("/stat/statGroupUsageDay/getGroupUsageDay", Map.of("params", Map.of("groupId", "G9105",
                "groupType", 4))).get("code").asText());
        assertEquals("5005", post("/stat/statGroupUsageMonth/getGroupUsageMonth", Map.of("params", Map.of("groupId", "G9105",
                "groupType", 4))).get("code").asText());
    }
}
