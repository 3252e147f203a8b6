package pritania.ccmp.portal.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import pritania.ccmp.portal.PortalTest;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * The program's own gateway stand-in controllers (/accm, /freeUnit, /custInfo), called without a session.
 */
class StandInControllerTest extends PortalTest {

    /**
     * Posts with no body and decodes the reply as UTF-8, so the non-ASCII names in the fixed
     * replies compare correctly.
     */
    private String text(String url) throws Exception {
        return send(MockMvcRequestBuilders.post(url)).getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    @Test
    void accumulatedUsageQueryAnswersFourItems() throws Exception {
        // Only the echoed ccmpSeq and the shape of accmUsageList are checked, not values tied to
        // the msisdn that is sent.
        JsonNode reply = post("/accm/usageQueryTest", Map.of("ccmpSeq", "CBS_accmUsageQuery_1", "data", Map.of("msisdn", "14712000001")));
        assertEquals("CBS_accmUsageQuery_1", reply.get("ccmpSeq").asText());
        JsonNode items = reply.get("data").get("accmUsageList");
        assertEquals(4, items.size());
        assertEquals("C_INTERNATIONAL_APN1_GPRS_FLUX", items.get(3).get("accmTypeCode").asText());
    }

    @Test
    void accumulationUsageAnswersFixedText() throws Exception {
        // /accm/usageTest answers a GET with an empty body.
        assertEquals("", send(MockMvcRequestBuilders.get("/accm/usageTest")).getResponse().getContentAsString());
        // The endpoint paths are used as they stand, and each fixed reply is parsed from the
        // string that text() returns.
        JsonNode pool = JSON.readTree(text("/freeUnit/qweadqweq"));
        assertEquals("0", pool.get("respCode").asText());
        assertEquals("定向流量池累计用量", pool.get("data").get("accmUsageList").get(3).get("accmTypeName").asText());
        JsonNode usage = JSON.readTree(text("/freeUnit/asd"));
        assertEquals("C_IOT_N_APN2_GPRS_FLOW_SINGLE_FLUX", usage.get("data").get("accmUsageList").get(3).get("accmTypeCode").asText());
    }

    @Test
    void freeUnitQueryAnswersItsItems() throws Exception {
        // An empty data object is enough for the fixed freeUnitItem list to come back with the
        // echoed ccmpSeq.
        JsonNode reply = post("/freeUnit/queryFreeUnit", Map.of("ccmpSeq", "CBS_queryFreeUnit_1", "data", Map.of()));
        assertEquals("CBS_queryFreeUnit_1", reply.get("ccmpSeq").asText());
        assertEquals("C_IOT_N_VOICE_COMM_DURATION", reply.get("data").get("freeUnitItem").get(0).get("freeUnitType").asText());
        JsonNode pools = JSON.readTree(text("/freeUnit/casaewq"));
        assertEquals(4, pools.get("data").get("freeUnitItem").size());
        // 4294967296 is 2^32, beyond the int range, so it is compared through asText, because
        // asInt would not hold it.
        assertEquals("4294967296", pools.get("data").get("freeUnitItem").get(0).get("totalUnusedAmount").asText());
    }

    @Test
    void customerChangeAnswersTheDownstreamFailure() throws Exception {
        JsonNode reply = post("/custInfo/test", Map.of("ccmpSeq", "CRM_changeGrpCustInfo_1", "data", Map.of("custId", "10000001")));
        assertEquals("CRM_changeGrpCustInfo_1", reply.get("ccmpSeq").asText());
        assertTrue(reply.get("respDesc").asText().startsWith("The downstream system returns an exception"));
        assertEquals(0, reply.get("data").size());
    }
}
