/*
 * Checks the card endpoints of /cm/cmSubscriber against the three cards and the account that
 * CmTestBase inserts before each test, logged in as customer 10000001. Each test makes one
 * successful request and checks the mapped fields of the reply. It then makes one request that
 * must fail: a foreign card, an unknown id, a missing or empty parameter, or a value outside an
 * allowed set. Tests that reach the billing or CRM gateway use lastGatewayCall to check what the
 * portal sent. Tests on daily usage first write their own rows into the stat database.
 */
package pritania.ccmp.portal.module.cm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * /cm/cmSubscriber.
 */
class CmSubscriberTest extends CmTestBase {

    private static final String URL = "/cm/cmSubscriber/";

    @Test
    void cardListFiltersTheCustomersCards() throws Exception {
        // Status 2 and MSISDN1 together match only card 1. Card 3 also has status 2 but belongs to
        // another customer.
        JsonNode list = post(URL + "querySimCardInFoList", Map.of("params", Map.of("status", "2", "msisdn", MSISDN1), "page", Map.of("index", 1, "size", 10)));
        assertEquals(1, list.get("total").asInt());
        JsonNode card = list.get("rows").get(0);
        assertEquals(MSISDN1, card.get("msisdn").asText());
        // simStatus, province and the APN entries come back as objects built from the stored
        // codes, not as raw column values.
        assertEquals("已激活", card.get("simStatus").get("name").asText());
        assertEquals("北京", card.get("province").get("provinceName").asText());
        // Index 1 is the second of card 1's two APNs, CMMTM and ZJAPN.
        assertEquals("PRIVATE", card.get("apnInfos").get(1).get("apnType").asText());
        // The page object is required, and leaving it out gives an error message instead of rows.
        assertEquals("page can not be null", post(URL + "querySimCardInFoList", Map.of("params", Map.of())).get("msg").asText());
    }

    @Test
    void quickSearchFindsOneCardByIccid() throws Exception {
        // The search criterion is matched against the ICCID here: card 2's ICCID finds MSISDN2.
        JsonNode found = post(URL + "quickQuerySimCard", Map.of("params", Map.of("searchCriteria", "8986000000000000002")));
        assertEquals(MSISDN2, found.get("rows").get(0).get("msisdn").asText());
        // Searching for another customer's number answers 4014 rather than an empty list.
        assertEquals("4014", post(URL + "quickQuerySimCard", Map.of("params", Map.of("searchCriteria", FOREIGN_MSISDN))).get("code").asText());
    }

    @Test
    void remarkWithSpacesIsSavedTrimmed() throws Exception {
        // Leading and trailing spaces of the remark are trimmed before it is stored, as the query
        // of cm_subscriber that follows shows.
        assertEquals("2001", post(URL + "updateSimCardRemark", Map.of("params", Map.of("msisdn", MSISDN1, "remark", " new remark "))).get("code").asText());
        assertEquals("new remark", crm.queryForObject("SELECT REMARK FROM cm_subscriber WHERE SUBS_ID = ?", String.class, SUBS1));
        // Updating the remark of another customer's card is refused.
        assertEquals("4014", post(URL + "updateSimCardRemark", Map.of("params", Map.of("msisdn", FOREIGN_MSISDN, "remark", "x"))).get("code").asText());
    }

    @Test
    void detailCarriesTheDefaultAccount() throws Exception {
        JsonNode detail = get(URL + "getSubsDetail?subsId=" + SUBS1).get("rows").get(0);
        // The default account is the cm_account row that card 1's ACCT_ID points to, named "Main
        // account" in setup.
        assertEquals("Main account", detail.get("defaultAccount").get("acctName").asText());
        // Card 1's NET_TYPE of 2 is shown by its name "2/3/4G".
        assertEquals("2/3/4G", detail.get("netTypeName").asText());
        // An id with no seeded card gets 4014, the same code as a foreign card.
        assertEquals("4014", get(URL + "getSubsDetail?subsId=9199999999").get("code").asText());
    }

    @Test
    void payAccountsByTypeAndClass() throws Exception {
        // acctType 1 with acctClass -1 returns the seeded account.
        JsonNode accounts = post(URL + "queryPayAccountForSubscriber", Map.of("params", Map.of("acctType", 1, "acctClass", -1)));
        assertEquals("AC7000001", accounts.get("rows").get(0).get("acctCode").asText());
        // acctType 2 is outside the allowed set, and the message lists the allowed values.
        assertEquals("param must be one of [-1, 1, 3, 4]",
                post(URL + "queryPayAccountForSubscriber", Map.of("params", Map.of("acctType", 2, "acctClass", -1))).get("msg").asText());
    }

    @Test
    void serviceStateOfSmsVoiceAndApns() throws Exception {
        JsonNode state = get(URL + "getSubsServiceStatue?subsId=" + SUBS1).get("rows").get(0);
        // Card 1 has services 08, 01 and 02, all with status 1, so SMS and data show as 1.
        assertEquals("1", state.get("smsStatue").get("status").asText());
        assertEquals(1, state.get("gprsStatue").asInt());
        // Card 2 has no service rows and status 4, and its voice status is reported as 3.
        assertEquals("3", get(URL + "getSubsServiceStatue?subsId=" + SUBS2).get("rows").get(0).get("voiceStatue").get("status").asText());
        assertEquals("4014", get(URL + "getSubsServiceStatue?subsId=" + FOREIGN).get("code").asText());
    }

    @Test
    void sessionMessageTakesTheNewestImei() throws Exception {
        JsonNode session = get(URL + "getSessionMessage?msisdn=" + MSISDN1).get("rows").get(0);
        // Three GPRS status entries come back. The top-level imei must equal the one in the second
        // entry.
        assertEquals(3, session.get("cmSubsGprsStatusList").size());
        assertEquals(session.get("cmSubsGprsStatusList").get(1).get("imei").asText(), session.get("imei").asText());
        assertEquals("4014", get(URL + "getSessionMessage?msisdn=" + FOREIGN_MSISDN).get("code").asText());
    }

    @Test
    void realTimeUsageFromTheGateway() throws Exception {
        JsonNode usage = get(URL + "SIMCardUsageQuery?msisdn=" + MSISDN1).get("rows").get(0);
        // the stand-in answers 2 MB of APN1 flux and 180 s of voice for ...001
        assertEquals(2048.0, usage.get("gprsApn1Account").get("amount").asDouble());
        // APN1 flux comes back in KB, so 2 MB is 2048.0. Voice comes back in minutes: 180 s / 60 =
        // 3.0.
        assertEquals(3.0, usage.get("voiceAccount").get("amount").asDouble());
        // The card's MSISDN is what the portal sent to CBS_accmUsageQuery.
        assertEquals(MSISDN1, lastGatewayCall("CBS_accmUsageQuery").get("msisdn").asText());
        // An empty msisdn parameter counts as missing.
        assertEquals("msisdn can not be null", get(URL + "SIMCardUsageQuery?msisdn=").get("msg").asText());
    }

    @Test
    void cycleUsageOfTheLastSevenDays() throws Exception {
        // Clears card 1's daily rows so only the row inserted next counts.
        stat.update("DELETE FROM stat_subs_usage_day WHERE SUBS_ID = ?", SUBS1);
        // The row is dated two days ago, inside the seven-day window the test name names for
        // dateType 2.
        stat.update("INSERT INTO stat_subs_usage_day (SUBS_ID, MSISDN, STAT_DATE, TYPE_CODE, USAGE_BALANCE, ACCM_BALANCE)"
                + " VALUES (?, ?, DATE_FORMAT(CURDATE() - INTERVAL 2 DAY, '%Y%m%d'), '1', 150, 150)", SUBS1, MSISDN1);
        JsonNode usage = post(URL + "SIMCycleUsageQuery", Map.of("params", Map.of("subsId", SUBS1, "typeCode", "1", "dateType", "2")));
        assertEquals(1, usage.get("total").asInt());
        // 150 s is 2.5 minutes, which half-even rounding turns into 2.0.
        assertEquals(2.0, usage.get("rows").get(0).get("usageBalance").asDouble(), "150 s as minutes, half-even");
        // dateType 9 is not accepted and answers 4014.
        assertEquals("4014", post(URL + "SIMCycleUsageQuery", Map.of("params", Map.of("subsId", SUBS1, "typeCode", "1", "dateType", "9")))
                .get("code").asText());
    }

    @Test
    void apnListOfACard() throws Exception {
        JsonNode apns = get(URL + "getSimApnInfos?subsId=" + SUBS1);
        // CMMTM is the first of card 1's two APNs.
        assertEquals("CMMTM", apns.get("rows").get(0).get("apnId").asText());
        assertEquals(2, apns.get("rows").size());
        assertEquals("4014", get(URL + "getSimApnInfos?subsId=" + FOREIGN).get("code").asText());
    }

    @Test
    void orderedOfferingsFromTheGateway() throws Exception {
        JsonNode offerings = post(URL + "orderedOfferingQuery", Map.of("params",
                Map.of("subsId", SUBS1, "ownerEntityId", String.valueOf(SUBS1), "ownerEntityType", "S"), "page", Map.of("index", 1, "size", 10)));
        // The ownerEntityId comes back inside the first offeringBasic entry of the gateway's
        // reply.
        assertEquals(String.valueOf(SUBS1), offerings.get("rows").get(0).get("offeringBasic").get(0).get("ownerEntityId").asText());
        // The page size of 10 is passed to CRM_queryOfferings as pageQuery.pageSize.
        assertEquals(10, lastGatewayCall("CRM_queryOfferings").get("pageQuery").get("pageSize").asInt());
        // "|" is not one of the allowed owner entity types C, S and G.
        assertEquals("param must be one of [C, S, G]", post(URL + "orderedOfferingQuery", Map.of("params",
                Map.of("subsId", SUBS1, "ownerEntityId", String.valueOf(SUBS1), "ownerEntityType", "|"), "page", Map.of("index", 1, "size", 10)))
                .get("msg").asText());
    }

    @Test
    void lookUpLists() throws Exception {
        // The whole rows array is turned into text so that contains can look for a quoted label.
        String statuses = get(URL + "getAllCardStatus").get("rows").toString();
        assertTrue(statuses.contains("\"已激活\""));
        // No entry of the status list is serialised as "9".
        assertFalse(statuses.contains("\"9\""));
        // Exactly two network types are listed.
        assertEquals(2, get(URL + "getAllNetType").get("rows").size());
        assertTrue(get(URL + "getAllProvinces").get("rows").toString().contains("\"北京\""));
    }
}
