/*
 * Checks the dashboard SIM counts by reading both /infoPanel summaries, inserting three cards,
 * reading the summaries again and comparing each field. Only the change is asserted, so cards
 * already in the database do not affect the result.
 */
package pritania.ccmp.portal.module.infopanel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import pritania.ccmp.portal.PortalTest;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

/**
 * The dashboard's SIM counts (InfoPanelController), compared before and after three cards are added.
 */
class InfoPanelTest extends PortalTest {

    /**
     * Difference of one numeric field in the first row of two answers, after minus before.
     */
    private static int delta(JsonNode before, JsonNode after, String field) {
        return after.get("rows").get(0).get(field).asInt() - before.get("rows").get(0).get(field).asInt();
    }

    @Test
    void simTotalsAndStatusCounts() throws Exception {
        // Removes the three fixed ids first, so that a rerun can insert them again and the
        // baseline excludes them.
        crm.update("DELETE FROM cm_subscriber WHERE SUBS_ID IN (910200001, 910200002, 910200003)");
        loginAdmin();
        // The baseline is read before the insert; the same two queries are repeated at 376.
        JsonNode stat = get("/infoPanel/simStatQuery");
        JsonNode status = get("/infoPanel/simStatusQuery");
        // Only the first card was opened now; the other two were opened in 2020 but changed status
        // now, with statuses 2, 9 and 6.
        crm.update("INSERT INTO cm_subscriber (SUBS_ID, MSISDN, CUST_ID, STATUS, STATUS_TIME, OPEN_TIME) VALUES "
                + "(910200001, '14910200001', '10000001', '2', NOW(), NOW()), "
                + "(910200002, '14910200002', '10000001', '9', NOW(), '2020-01-01'), "
                + "(910200003, '14910200003', '10000001', '6', NOW(), '2020-01-01')");
        JsonNode stat2 = get("/infoPanel/simStatQuery");
        JsonNode status2 = get("/infoPanel/simStatusQuery");
        assertEquals(3, delta(stat, stat2, "simCardCount"));
        // Only the card opened now counts as added this month.
        assertEquals(1, delta(stat, stat2, "monthAdd"));
        assertEquals(1, delta(stat, stat2, "monthElimination"));
        // Each of the three statuses maps to one counter, so active, cancel and test each rise by
        // one and halt stays unchanged.
        assertEquals(1, delta(status, status2, "active"));
        assertEquals(1, delta(status, status2, "cancel"));
        assertEquals(1, delta(status, status2, "test"));
        assertEquals(0, delta(status, status2, "halt"));
    }
}
