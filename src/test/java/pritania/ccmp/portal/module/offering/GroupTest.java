/*
 * Tests the group-level endpoints under /offering/group: listing and opening groups, renaming
 * them, counting members, tariff type lookups, and ordering, changing or cancelling the group's
 * subsidiary tariffs. Each test calls the portal through the inherited helpers. Where a request is
 * forwarded, the test checks the payload recorded by lastCall, mainly the operType values and the
 * customer fields the portal adds from the session.
 */
package pritania.ccmp.portal.module.offering;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/** GroupController and GroupExpensesController (/offering/group). */
class GroupTest extends OfferingTest {

    /**
     * Builds the smallest offering entry the group tariff calls accept: effType "1" and a
     * non-primary flag.
     */
    private Map<String, Object> offering(String offeringId) {
        return Map.of("offeringId", offeringId, "effType", "1", "primaryOfferingFlag", "N");
    }

    @Test
    void groupsAreListedWithTheirMainTariff() throws Exception {
        JsonNode answer = call("/offering/group/queryGroupInfo", Map.of("groupCname", "group " + id));
        // The fixture group's name is unique per run because it contains id, so exactly one group
        // matches.
        assertEquals(1, answer.get("total").asInt());
        JsonNode group = answer.get("rows").get(0).get("groupInfo").get(0);
        assertEquals("100000011", group.get("mainOfferingId").asText());
        assertEquals("N", group.get("isNetVoice").asText());
    }

    @Test
    void groupIsOpenedAtTheGateway() throws Exception {
        assertCode("2001", call("/offering/group/groupInit", Map.of("accountId", String.valueOf(id + 9), "groupName", "new group",
                "mainOfferingId", "100000011", "offeringInfo", List.of())));
        JsonNode sent = lastCall("CRM_groupUserInstall");
        // The portal fills groupType "01" and the session's customer id itself, because the
        // request carries neither.
        assertEquals("01", sent.get("groupType").asText());
        assertEquals(CUST, sent.get("custId").asText());
    }

    @Test
    void overlongGroupNameIsRefused() throws Exception {
        // A 33-character name is refused with 5004.
        assertCode("5004", call("/offering/group/groupInit", Map.of("accountId", "1", "groupName", "x".repeat(33),
                "mainOfferingId", "100000011", "offeringInfo", List.of())));
    }

    @Test
    void groupIsRenamed() throws Exception {
        assertCode("2001", call("/offering/group/changeGroupName", Map.of("groupId", String.valueOf(id), "groupCname", "renamed")));
        // The rename is checked in cm_group directly, not through a query endpoint.
        assertEquals("renamed", crm.queryForObject("SELECT GROUP_CNAME FROM cm_group WHERE GROUP_ID = ?", String.class, id));
    }

    @Test
    void membersAreCountedWithoutASession() throws Exception {
        member(1, "2026-03-01");
        member(2, "2026-03-01");
        cookie = null;
        // The request is built by hand with mvc.perform, so no session cookie is attached. The
        // count of two members shows the endpoint answers without a login.
        JsonNode answer = json(mvc.perform(MockMvcRequestBuilders.post("/offering/group/queryGroupMemberNumber")
                .contentType(MediaType.APPLICATION_JSON).content("{\"params\":{\"groupId\":\"" + id + "\"}}")).andReturn());
        assertEquals(2, answer.get("rows").get(0).get("groupMemberNumber").asInt());
    }

    @Test
    void mainTariffTypeAndFlowPackTypes() throws Exception {
        JsonNode type = call("/offering/group/queryOfferingType", Map.of("offeringId", "100000011", "groupId", String.valueOf(id))).get("rows").get(0);
        assertEquals("1", type.get("mainOfferingType").asText());
        assertEquals("1", type.get("offeringTypeInfo").get(0).get("flowType").asText());
        // Two offer ids are sent in one CRM_queryOfferAttributes call to resolve the flow pack
        // types.
        assertEquals(2, lastCall("CRM_queryOfferAttributes").get("offerIdList").size());
    }

    @Test
    void unknownMainTariffTypeIsRefused() throws Exception {
        JsonNode answer = call("/offering/group/queryOfferingType", Map.of("offeringId", "100000017", "groupId", String.valueOf(id)));
        assertCode("5005", answer);
        // 100000017 has a type outside the known values, and the message says the main tariff type
        // does not fit the business enumeration.
        assertEquals("主资费类型不满足业务枚举", answer.get("msg").asText());
    }

    @Test
    void memberTariffFeesAreShownInYuan() throws Exception {
        JsonNode answer = call("/offering/group/queryMemberOffering", Map.of("offeringId", "100000011", "groupId", String.valueOf(id)));
        JsonNode first = answer.get("rows").get(0).get("offerGrpmemOfferInfo").get(0);
        // The monthly fee is returned in yuan as "5.0".
        assertEquals("5.0", first.get("monthlyFee").asText());
    }

    @Test
    void changeableTariffsArePagedWithTheUsersIds() throws Exception {
        JsonNode answer = post("/offering/group/searchChangeableOfferings", Map.of("params",
                Map.of("mainOfferingId", "100000011", "supplendOfferingId", "200000012"), "page", Map.of("index", 3, "size", 10)));
        // Page 3 of 10 covers items 21 to 30, but the total is 25, so count is 5.
        assertEquals(25, answer.get("total").asInt());
        assertEquals(5, answer.get("count").asInt());
        JsonNode sent = lastCall("CRM_searchChangeableOfferings");
        assertEquals(CUST, sent.get("custId").asText());
        // custId and beId "100" are taken from the logged-in user, not from the request.
        assertEquals("100", sent.get("beId").asText());
    }

    @Test
    void groupSubsidiaryTariffIsOrderedCancelledAndChanged() throws Exception {
        String group = String.valueOf(id);
        assertCode("2001", call("/offering/group/installGroupOffering", Map.of("groupId", group, "mainOfferingId", "100000011",
                "offeringInfo", List.of(offering("300001111")))));
        // Ordering sends operType "1" for the new tariff.
        assertEquals("1", lastCall("CRM_changeGroupOffering").get("offeringInfo").get(0).get("operType").asText());
        Map<String, Object> blankAttribute = new java.util.HashMap<>(offering("300001111"));
        blankAttribute.put("offeringAttrInfoList", List.of(Map.of("propCode", "P1", "propValue", "")));
        // An attribute with a blank propValue makes the whole order fail validation with 5004.
        assertCode("5004", call("/offering/group/installGroupOffering", Map.of("groupId", group, "mainOfferingId", "100000011",
                "offeringInfo", List.of(blankAttribute))));

        assertCode("2001", call("/offering/group/changeGroupOffering", Map.of("groupId", group, "mainOfferingId", "100000011",
                "offeringInfo", List.of(offering("300001112")), "oldOfferingInfo", List.of(offering("200000012")))));
        JsonNode changed = lastCall("CRM_changeGroupOffering").get("offeringInfo");
        // A change is sent as two entries: the new tariff with operType "1", followed by the old
        // one with operType "2".
        assertEquals("1" + "2", changed.get(0).get("operType").asText() + changed.get(1).get("operType").asText());

        assertCode("2001", call("/offering/group/deleteGroupOffering", Map.of("groupId", group, "mainOfferingId", "100000011",
                "offeringInfo", List.of(offering("200000012")))));
        assertEquals("2", lastCall("CRM_changeGroupOffering").get("offeringInfo").get(0).get("operType").asText());

        // Status '9' on the group makes the next cancel fail with a message saying the user has
        // become invalid and the operation cannot be performed.
        crm.update("UPDATE cm_group SET STATUS = '9' WHERE GROUP_ID = ?", String.valueOf(id));
        JsonNode refused = call("/offering/group/deleteGroupOffering", Map.of("groupId", group, "mainOfferingId", "100000011",
                "offeringInfo", List.of(offering("200000012"))));
        assertEquals("用户已失效，无法进行该操作", refused.get("msg").asText());
    }
}
