/*
 * Tests the enterprise-level tariff endpoints under /offering/ec using the helpers inherited from
 * OfferingTest. Each test sends a request with call and checks the answer rows. Where the portal
 * forwards to the CRM, the test also checks the payload recorded for that operation through
 * lastCall, including the order, account and customer identifiers the portal fills in.
 */
package pritania.ccmp.portal.module.offering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class EnterpriseExpensesTest extends OfferingTest {

    @Test
    void orderedTariffsLeaveOutTheCancelledOne() throws Exception {
        // The group id from the fixture is passed as ownerEntityId and is expected to reach
        // CRM_queryOfferings unchanged.
        JsonNode answer = call("/offering/ec/queryOrderedOffering", Map.of("ownerEntityType", "G", "ownerEntityId", String.valueOf(id)));
        assertCode("2001", answer);
        // Four ordered tariffs are expected in the returned list.
        assertEquals(4, answer.get("rows").get(0).get("offeringList").size());
        assertEquals(String.valueOf(id), lastCall("CRM_queryOfferings").get("ownerEntityId").asText());
    }

    @Test
    void categoryTreeIsMarkedMainForMainScenarios() throws Exception {
        JsonNode answer = call("/offering/ec/queryCategory", Map.of("scenarioType", "MainOffering"));
        // With scenarioType MainOffering, the second category entry is expected to carry
        // primaryFlag "Y".
        assertEquals("Y", answer.get("rows").get(0).get("categoryInfo").get(1).get("primaryFlag").asText());
    }

    @Test
    void orderableTariffsAreFlattenedWithTheirChildren() throws Exception {
        JsonNode answer = call("/offering/ec/queryOffering", Map.of("catalogId", "C1", "categoryId", "123"));
        JsonNode offerings = answer.get("rows").get(0).get("offeringInfoList").get(0).get("offeringInfo");
        // The category holds three top-level tariffs, and the first one has two children nested
        // under "children" instead of listed separately.
        assertEquals(3, offerings.size());
        assertEquals(2, offerings.get(0).get("children").size());
    }

    @Test
    void payAccountsOfAGroup() throws Exception {
        JsonNode answer = call("/offering/ec/queryAccount", Map.of("acctQryType", "G", "acctQryId", String.valueOf(id)));
        // The group's pay account is expected at id + 9, the same id GroupTest passes as accountId
        // when it opens a group.
        assertEquals(String.valueOf(id + 9), answer.get("rows").get(0).get("acctList").get(0).get("acctId").asText());
    }

    @Test
    void tariffDetailKeepsDictionaryAndMandatoryAttributes() throws Exception {
        JsonNode detail = call("/offering/ec/queryOfferingInfo", Map.of("offeringId", "100000001")).get("rows").get(0).get("offeringInfo").get(0);
        JsonNode attributes = detail.get("attributeGroupList").get(0).get("attributeList");
        // The three attributes must come back in this order, and the first keeps its dictionary
        // options, starting with value "1".
        assertEquals(List.of("3500000101", "3500000102", "3500000103"),
                List.of(attributes.get(0).get("attrId").asText(), attributes.get(1).get("attrId").asText(), attributes.get(2).get("attrId").asText()));
        assertEquals("1", attributes.get(0).get("options").get(0).get("value").asText());
        assertEquals("1", detail.get("effectModeMap").get(0).get("effectMode").asText());
    }

    @Test
    void orderingATariffSendsItForTheCustomer() throws Exception {
        JsonNode answer = call("/offering/ec/buyOfferingExp", Map.of("offeringId", "50001231", "effType", "1", "primaryOfferingFlag", "N"));
        JsonNode sent = lastCall("CRM_changeCustOffering");
        // The cmpOrderId returned to the caller must equal the one sent to the CRM, so the two can
        // be matched. custId comes from the logged-in user, not from the request.
        assertEquals(answer.get("rows").get(0).get("cmpOrderId").asText(), sent.get("cmpOrderId").asText());
        assertEquals(CUST, sent.get("custId").asText());
    }

    @Test
    void cancellingTheOnlyChildCancelsItsPackage() throws Exception {
        assertCode("2001", call("/offering/ec/cancelOfferingExp", Map.of("effectMode", "1", "offeringInstId", "900000121",
                "offeringId", "20000011", "pkgOfferingId", "20000010", "pkgOfferingInstId", "80000010")));
        // Cancelling child 20000011 is expected to send a cancel, operType "2", for its package
        // 20000010 instead of the child itself.
        JsonNode cancelled = lastCall("CRM_changeCustOffering").get("offeringInfo").get(0);
        assertEquals("20000010", cancelled.get("offeringId").asText());
        assertEquals("2", cancelled.get("operType").asText());
    }

    @Test
    void missingOfferingIdIsRefused() throws Exception {
        JsonNode answer = call("/offering/ec/buyOfferingExp", Map.of("effType", "1", "primaryOfferingFlag", "N"));
        assertCode("5004", answer);
        // The answer still has a rows array, but it is empty, so get(0) returns null instead of
        // throwing.
        assertNull(answer.get("rows").get(0));
    }
}
