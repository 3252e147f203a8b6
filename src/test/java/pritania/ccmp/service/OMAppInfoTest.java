/*
 * Tests the SMS application commands under /appInfo and the region query under /area without a
 * session. Before each test, rows() removes every application whose name starts with 'i12 ', along
 * with its white-list limits, and reinserts application i12A1 with a limit of 120. call wraps
 * params in an envelope carrying appid and appsecret om and a first page of ten. app builds a full
 * add request from a name and one VAS id.
 */
package pritania.ccmp.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import pritania.ccmp.portal.PortalTest;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * SMS applications of the operations platform (/appInfo, no session) and the region list (/area).
 */
class OMAppInfoTest extends PortalTest {

    @BeforeEach
    void rows() {
        // White-limit rows go first because they are found through the application rows that the
        // next statement deletes.
        common.update("DELETE FROM plt_white_limit WHERE APP_ID IN (SELECT APP_ID FROM plt_app_info WHERE APP_NAME LIKE 'i12 %')");
        common.update("DELETE FROM plt_app_info WHERE APP_NAME LIKE 'i12 %'");
        // SMS_VASID is stored as bracketed text, which queryDetail is expected to return as the
        // list SV1, SV2. INVALID_TIMELIST is stored as a JSON array string.
        common.update("INSERT INTO plt_app_info (APP_ID, APP_NAME, SERVICE_TYPE, APP_TYPE, EC_ID, COMP_SIGN, PROVINCE_CODE,"
                + " REGION_CODE, SMS_ACCESS_NO, VASPID, SMS_VASID, CLIENT_IP, SMS_FLOW, USERNAME, PASSWORD, MAXITEM_PERDAY,"
                + " MAXITEM_PERMON, INVALID_TIMELIST) VALUES ('i12A1', 'i12 Meter', '2', '2', '10000001', 'Sign', '210', '2101',"
                + " '10651201', '912012', '[SV1,SV2]', '10.1.2.1', '10', 'i12meter', 'pw', '100', '1000',"
                + " '[{\"startTime\":\"0000\",\"endTime\":\"0600\",\"invalidTimeSeq\":\"1\"}]')");
        common.update("INSERT INTO plt_white_limit (APP_ID, EC_ID, LIMIT_NUM) VALUES ('i12A1', '10000001', 120)");
    }

    private JsonNode call(String path, Object params) throws Exception {
        // requestTime is a number here, unlike the string sent by the /user tests.
        Map<String, Object> body = new HashMap<>(Map.of("ccmpSeq", "x_20261217000000000001", "requestTime", 1L,
                "appid", "om", "appsecret", "om", "params", params));
        body.put("page", Map.of("index", 1, "size", 10));
        return post("/appInfo/" + path, body);
    }

    /**
     * Built in three putAll steps because Map.of takes at most ten pairs; the first two calls use
     * all ten, and the HashMap also lets callers change entries.
     */
    private static Map<String, Object> app(String name, String vasId) {
        Map<String, Object> app = new HashMap<>(Map.of("appName", name, "serviceType", "2", "appType", "2",
                "custId", "EC10000001", "compSign", "Sign", "beId", "100", "contacts", "Li", "contactsPhone", "13800001201",
                "smsAccessNo", "10651202", "vaspId", "912013"));
        // whiteLimitNum 50 is the value the add test expects to find in plt_white_limit, while the
        // multiple of 2 is not.
        app.putAll(Map.of("smsVasId", List.of(vasId), "clientIP", "10.1.2.2", "smsFlow", 5, "userName", "i12new",
                "password", "pw", "maxItemPerDay", 10, "maxItemPerMon", 100, "whiteLimitMultiple", 2, "whiteLimitNum", 50,
                "whiteAllowDelPrecent", 30));
        // With operation 01, the synchronous call returns the new appId in its first row.
        app.putAll(Map.of("whiteExcMaxNumMsg", 5, "operation", "01"));
        return app;
    }

    @Test
    void applicationIsAddedAndSentToTheIsmg() throws Exception {
        JsonNode added = call("synchronous", app("i12 New", "SV12"));
        assertEquals("2001", added.get("code").asText());
        String appId = added.get("rows").get(0).get("appId").asText();
        assertEquals(50, common.queryForObject("SELECT LIMIT_NUM FROM plt_white_limit WHERE APP_ID = ?", Long.class, appId));
        // The ismg stub log must name the new appId.
        assertTrue(Files.readString(Paths.get("target/stubs/ismg.jsonl")).contains("\"appId\": \"" + appId + "\""));

        // A VAS id of 11 characters, against 4 in the accepted SV12, makes the add answer 5004.
        assertEquals("5004", call("synchronous", app("i12 Long", "SV123456789")).get("code").asText());
    }

    @Test
    void applicationsAndCustomersAreListed() throws Exception {
        // The filters match the fixture, whose PROVINCE_CODE is 210 and whose name starts with
        // i12; its EC_ID 10000001 comes back as custId EC10000001.
        JsonNode list = call("queryGeneral", Map.of("appName", "i12", "areaCode", "210", "areaCodeType", "1"));
        assertEquals("EC10000001", list.get("rows").get(0).get("custId").asText());

        JsonNode detail = call("queryDetail", Map.of("appId", "i12A1"));
        assertEquals(List.of("SV1", "SV2"), List.of(detail.get("rows").get(0).get("smsVasId").get(0).asText(),
                detail.get("rows").get(0).get("smsVasId").get(1).asText()));
        // whiteLimitNum comes from the fixture's plt_white_limit row, 120.
        assertEquals(120, detail.get("rows").get(0).get("whiteLimitNum").asInt());
        // The region name is resolved from the fixture's REGION_CODE 2101.
        assertEquals("上海市", detail.get("rows").get(0).get("regionName").asText());

        JsonNode customers = call("ecQuery", Map.of("custId", "EC10000001"));
        assertEquals("EC10000001", customers.get("rows").get(0).get("custId").asText());

        // exist is 1 for the fixture's name and 0 for an access number that no row uses.
        assertEquals("1", call("judgeAppNameExists", Map.of("appName", "i12 Meter")).get("rows").get(0).get("exist").asText());
        assertEquals("0", call("judgeAppParamExists", Map.of("appParams",
                List.of(Map.of("appParamType", "2", "appParamValue", "10659999")))).get("rows").get(0).get("exist").asText());
        // An empty appParams list gets HTTP status 400, so the request is sent through send, where
        // that status can be read.
        assertEquals(400, send(org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post("/appInfo/judgeAppParamExists")
                .contentType("application/json").content("{\"ccmpSeq\":\"x_1\",\"requestTime\":1,\"appid\":\"om\",\"appsecret\":\"om\","
                        + "\"params\":{\"appParams\":[]}}")).getResponse().getStatus());
    }

    @Test
    void regionsOfAProvinceAreListed() throws Exception {
        // For BE 200, three regions are listed with the expected first name, while a blank beId
        // answers 5004.
        JsonNode regions = post("/area/queryRegion", Map.of("params", Map.of("beId", "200")));
        assertEquals("广州市", regions.get("rows").get(0).get("regionName").asText());
        assertEquals(3, regions.get("total").asInt());
        assertEquals("5004", post("/area/queryRegion", Map.of("params", Map.of("beId", " "))).get("code").asText());
    }
}
