/*
 * Covers two endpoint groups. /stat/querySubsUsage folds each card's daily usage rows into one row
 * with per-APN balances. The /suggest endpoints open the iotkf service for the logged-in admin and
 * verify a fault number for a caller that signs with HMAC-SHA256. Fixtures go straight into the
 * stat and crm databases, and the signing secret is read from platform_key in the common database.
 */
package pritania.ccmp.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import pritania.ccmp.portal.PortalTest;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Daily card usage for auto-rules (/stat) and the iotkf customer service (/suggest).
 */
class StatAndSuggestTest extends PortalTest {

    @Test
    void dailyUsageOfCardsIsMergedWithTheirApnUsage() throws Exception {
        // Clears both cards first, so each has only the rows inserted below.
        stat.update("DELETE FROM stat_subs_usage_day WHERE SUBS_ID IN (1200001, 1200002)");
        // Card 1200001 gets a type 0 row and type 3 rows for APN1 (1024) and APN2 (512); card
        // 1200002 gets a type 0 row and a type 3 row with no SUB_TYPE_CODE.
        stat.update("INSERT INTO stat_subs_usage_day (SUBS_ID, STAT_DATE, TYPE_CODE, SUB_TYPE_CODE, USAGE_BALANCE)"
                + " VALUES (1200001, '20261201', '0', NULL, 3), (1200001, '20261201', '3', 'APN1', 1024),"
                + " (1200001, '20261201', '3', 'APN2', 512), (1200002, '20261201', '0', NULL, 1), (1200002, '20261201', '3', NULL, 10)");
        JsonNode usage = post("/stat/querySubsUsage", Map.of("params", Map.of("statDate", "20261201",
                "subsIds", List.of(1200001, 1200002))));
        // The five rows fold into one row per card, two in all.
        assertEquals(2, usage.get("total").asInt());
        assertEquals(1024, usage.get("rows").get(0).get("apn1Balance").asInt());
        // The second card's only type 3 row names no APN, so its apn2Balance stays 0.
        assertEquals(0, usage.get("rows").get(1).get("apn2Balance").asInt());

        // A list of 1001 ids, sent without a statDate, is refused with 5005.
        List<Integer> many = IntStream.rangeClosed(1, 1001).boxed().collect(Collectors.toList());
        assertEquals("5005", post("/stat/querySubsUsage", Map.of("params", Map.of("subsIds", many))).get("code").asText());
    }

    @Test
    void iotkfIsOpenedForTheUserAndVerifiesAFaultNumber() throws Exception {
        // Subscriber 1200003 belongs to customer 10000001 in BE 100 with status 2, and the
        // fault-number check below looks it up by its msisdn.
        crm.update("DELETE FROM cm_subscriber WHERE SUBS_ID = 1200003");
        crm.update("INSERT INTO cm_subscriber (SUBS_ID, MSISDN, BE_ID, CUST_ID, STATUS) VALUES (1200003, '14712000003', '100', '10000001', '2')");

        loginAdmin();
        // The reply carries ECAccount and GroupName Base64-encoded from UTF-8, and a 32-character
        // Token.
        JsonNode opened = get("/suggest/addAndQueryIotkf").get("rows").get(0);
        assertEquals("admin", new String(Base64.getDecoder().decode(opened.get("ECAccount").asText()), StandardCharsets.UTF_8));
        assertEquals("示例企业", new String(Base64.getDecoder().decode(opened.get("GroupName").asText()), StandardCharsets.UTF_8));
        assertEquals(32, opened.get("Token").asText().length());
        // The iotkf stub log holds ECAccount as the plain text admin, not in Base64.
        assertTrue(Files.readString(Paths.get("target/stubs/iotkf.jsonl")).contains("\"ECAccount\": \"admin\""));

        String secret = common.queryForObject("SELECT SECRET_KEY FROM platform_key WHERE APPID = 'iotkf'", String.class);
        // The timestamp is in milliseconds and taken fresh, so the request falls inside the
        // accepted time window.
        String timestamp = String.valueOf(System.currentTimeMillis());
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder sign = new StringBuilder();
        // The signed text is appid + timestamp + secret, keyed with the same secret; each MAC byte
        // becomes two lowercase hex digits, giving 64 characters for SHA-256's 32 bytes.
        for (byte b : mac.doFinal(("iotkf" + timestamp + secret).getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02x", b));
        }
        Map<String, Object> params = Map.of("custId", "10000001", "msisdn", "14712000003");
        JsonNode verified = post("/suggest/verifyFaultNumber", Map.of("appid", "iotkf", "timestamp", timestamp,
                "ip", "127.0.0.1", "sign", sign.toString(), "params", params));
        assertEquals("示例企业", verified.get("rows").get(0).get("custName").asText());
        // the ip in the body is the caller's own word: the address the request comes from counts
        JsonNode elsewhere = json(send(MockMvcRequestBuilders.post("/suggest/verifyFaultNumber").contentType(MediaType.APPLICATION_JSON)
                .content(JSON.writeValueAsString(Map.of("appid", "iotkf", "timestamp", timestamp, "ip", "127.0.0.1", "sign", sign.toString(),
                        "params", params))).with(request -> { request.setRemoteAddr("10.0.0.9"); return request; })));
        assertEquals("5005", elsewhere.get("code").asText());

        // 200,000 ms is about 3.3 minutes in the past, and the reused sign was made over the fresh
        // timestamp, so both the age and the signature differ; the test expects 4002.
        String stale = String.valueOf(System.currentTimeMillis() - 200_000);
        assertEquals("4002", post("/suggest/verifyFaultNumber", Map.of("appid", "iotkf", "timestamp", stale,
                "ip", "127.0.0.1", "sign", sign.toString(), "params", params)).get("code").asText());
    }
}
