/*
 * Checks the accumulated-usage and free-unit endpoints, whose answers come from the billing
 * gateway for the subscriber key sent. Each test posts a request and checks the unit conversion
 * the portal applies to the gateway's amounts. Where the sent value matters, it reads the logged
 * gateway request back with lastGatewayCall. Each test ends with a request that lacks a parameter.
 */
package pritania.ccmp.portal.module.cm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * /cm/accumulateUsageQuery and /cm/freeUnit, answered by the gateway stand-in
 * from the subscriber key (…001: 200 MB shared pool with 120 MB left, 40 MB used by share, 1200 s
 * of voice).
 */
class UsageQueryTest extends CmTestBase {

    @Test
    void accumulatedSmsOfACard() throws Exception {
        String url = "/cm/accumulateUsageQuery/accumulateUsageQuery";
        JsonNode sms = post(url, Map.of("params", Map.of("msisdn", MSISDN1, "accmTypeCode", "2")));
        // The amount of 3 is the SMS count the gateway reports for card 1.
        assertEquals(3, sms.get("rows").get(0).get("amount").asInt(), "2 inland and 1 roaming SMS");
        // The portal asks the gateway with accmTypeCode -1 rather than the requested 2.
        assertEquals("-1", lastGatewayCall("CBS_accmUsageQuery").get("accmTypeCode").asText());
        // An empty accmTypeCode is treated as missing and answers 5005.
        assertEquals("5005", post(url, Map.of("params", Map.of("msisdn", MSISDN1, "accmTypeCode", ""))).get("code").asText());
    }

    @Test
    void freeUnitTotalsAndItems() throws Exception {
        // subscriberType 3 is used with the group id as key.
        JsonNode total = post("/cm/freeUnit/queryTotalFreeUnit", Map.of("params", Map.of("subscriberType", "3", "subscriberKey", String.valueOf(GROUP))))
                .get("rows").get(0);
        // 200 MB comes back in KB, 200 × 1024 = 204800. The 1200 s of voice comes back in minutes,
        // 1200 / 60 = 20.
        assertEquals(204800.0, total.get("totalGPRSAmount").asDouble(), "KB");
        assertEquals(20.0, total.get("totalVoiceAmount").asDouble(), "minutes");
        JsonNode items = post("/cm/freeUnit/queryFreeUnit", Map.of("params", Map.of("subscriberType", "2", "subscriberKey", String.valueOf(SUBS1))))
                .get("rows").get(0);
        assertEquals("120.0", items.get("freeUnitItem").get(0).get("totalUnusedAmount").asText());
        assertEquals("80.0", items.get("shareUsageList").get(0).get("usedAmount").asText(), "bytes as MB");
        JsonNode maintenance = post("/cm/freeUnit/queryFreeUnit", Map.of("params", Map.of("subscriberType", "2",
                "subscriberKey", String.valueOf(SUBS1), "offeringID", "21000203"))).get("rows").get(0);
        // 8192 / 1048576 = 0.0078125, so the byte value is divided into MB exactly once.
        assertEquals("0.0078125", maintenance.get("freeUnitItem").get(0).get("totalInitialAmount").asText(), "8192 bytes as MB once");
        assertEquals("5005", post("/cm/freeUnit/queryFreeUnit", Map.of("params", Map.of("subscriberType", "", "subscriberKey", "1")))
                .get("code").asText());
    }

    @Test
    void remainingVolumeOfOneOffering() throws Exception {
        // Unlike the other free-unit endpoints, this one takes its fields directly in the body,
        // not under params.
        JsonNode volume = post("/cm/freeUnit/queryFreeUnitByOfferingId",
                Map.of("subscriberType", "2", "subscriberKey", String.valueOf(SUBS1), "offeringID", "21000001")).get("rows").get(0);
        // The used amount stays in bytes: 80 × 1048576 = 83886080.
        assertEquals(83886080L, volume.get("usedAmount").asLong(), "80 MB in bytes");
        // The requested offering id is forwarded to CBS_queryFreeUnit.
        assertEquals("21000001", lastGatewayCall("CBS_queryFreeUnit").get("offeringID").asText());
        assertEquals("offeringID can not be null", post("/cm/freeUnit/queryFreeUnitByOfferingId",
                Map.of("subscriberType", "2", "subscriberKey", String.valueOf(SUBS1))).get("msg").asText());
    }
}
