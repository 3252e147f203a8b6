/*
 * Drives the /offering/sim endpoints against the group seeded by OfferingTest. It covers card
 * lookup, tariff listing and batch card selection. It also covers ordering, cancelling and
 * changing offerings in batch and for one card. Batch calls run as tasks: the test waits for each
 * with finishedTask, then checks the task's profession row, the request logged for the gateway and
 * the card list the portal wrote. Single-card calls are checked through the last logged
 * CRM_changeSubscriberOffering request.
 */
package pritania.ccmp.portal.module.offering;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** SimCardOperController (/offering/sim). */
class SimCardOperTest extends OfferingTest {

    /**
     * One new non-primary offering to order, cancel or change to.
     */
    private static final List<Map<String, String>> OFFER = List.of(Map.of("offeringId", "50001231", "effType", "1", "primaryOfferingFlag", "N"));
    /**
     * The offering being replaced in change calls. It names both the offering and its package,
     * with their instance ids.
     */
    private static final List<Map<String, String>> OLD = List.of(Map.of("offeringId", "20000011", "offeringInstId", "900000121",
            "effType", "1", "primaryOfferingFlag", "N", "pkgOfferingId", "20000010", "pkgOfferingInstId", "80000010"));

    @Test
    void cardIsFoundByMsisdn() throws Exception {
        // Looks a card up by msisdn and expects the first row to be card 2 by subsId.
        JsonNode card = call("/offering/sim/querySimCardInfomation", Map.of("msisdn", msisdn(2))).get("rows").get(0);
        assertEquals(String.valueOf(id + 2), card.get("subsId").asText());
    }

    @Test
    void mainTariffsOfEachCategory() throws Exception {
        // Two categories are asked for. The answer has two rows, and the first carries two
        // tariffs.
        JsonNode answer = call("/offering/sim/queryMainProductInfoByCategoryId", Map.of("catalogId", "C1", "categoryId", List.of("11", "12")));
        assertEquals(2, answer.get("rows").get(0).get("offeringInfoList").size());
        assertEquals(2, answer.get("total").asInt());
    }

    @Test
    void cardsForABatchAreFilteredByActivationTime() throws Exception {
        // Selects cards by the seeded REMARK with a lower bound on activation time. All three
        // seeded cards pass it, and msisdn(1) comes first.
        JsonNode answer = call("/offering/sim/queryMsisdnInfoList", Map.of("remark", "tag" + id, "activeDateStart", "1767225600"));
        assertEquals(3, answer.get("total").asInt());
        assertEquals(msisdn(1), answer.get("rows").get(0).get("msisdn").asText());
    }

    @Test
    void batchOrderCancelAndChangeGoByTaskFiles() throws Exception {
        // A batch order over the remark selects all three cards, so the answer's total is 3.
        assertEquals(3, call("/offering/sim/batchOrderSubsPackage", Map.of("remark", "tag" + id, "mainOfferingId", "100000021",
                "offeringInfo", OFFER)).get("total").asInt());
        JsonNode task = finishedTask();
        assertEquals("COMPLETED", task.get("status").asText());
        // The by-file request names a file listing the msisdns one per line, in card order.
        assertEquals(List.of(msisdn(1), msisdn(2), msisdn(3)), inboundFile("change-offering", "CRM_batchChangeOfferingByFile"));
        // The finished task's id is the TRANS_ID of its profession row. A batch order is recorded
        // with TYPE "08".
        assertEquals("08", crm.queryForObject("SELECT TYPE FROM profession WHERE TRANS_ID = ?", String.class, task.get("id").asLong()));

        // A batch cancel by a single msisdn. The logged request marks the offering with operType
        // "2".
        call("/offering/sim/batchCancleSubsPackage", Map.of("msisdn", msisdn(1), "mainOfferingId", "100000021", "offeringInfo", OFFER));
        finishedTask();
        assertEquals("2", lastCall("CRM_batchChangeOfferingByFile").get("offeringInfo").get(0).get("operType").asText());

        call("/offering/sim/batchModifySubsPackage", Map.of("msisdn", msisdn(1), "mainOfferingId", "100000021", "offeringInfo", OFFER,
                "oldOfferingInfo", OLD));
        JsonNode change = finishedTask();
        // A batch change is recorded with TYPE "09".
        assertEquals("09", crm.queryForObject("SELECT TYPE FROM profession WHERE TRANS_ID = ?", String.class, change.get("id").asLong()));
        // The change request carries two offering entries, which come from OFFER and OLD together.
        // Its file lists only the one named card.
        assertEquals(2, lastCall("CRM_batchChangeOfferingByFile").get("offeringInfo").size());
        assertEquals(List.of(msisdn(1)), inboundFile("change-offering", "CRM_batchChangeOfferingByFile"));
    }

    @Test
    void emptyMainOfferingIdIsRefused() throws Exception {
        // An empty mainOfferingId gets code 5004.
        assertCode("5004", call("/offering/sim/batchOrderSubsPackage", Map.of("mainOfferingId", "", "offeringInfo", OFFER)));
    }

    @Test
    void oneCardTariffIsOrderedCancelledAndChanged() throws Exception {
        String subsId = String.valueOf(id + 1);
        // A single-card order is answered 2001, and the gateway request is made for that subsId.
        assertCode("2001", call("/offering/sim/orderSimCard", Map.of("subsId", subsId, "mainOfferingId", "100000021", "offeringInfo", OFFER)));
        assertEquals(subsId, lastCall("CRM_changeSubscriberOffering").get("subsId").asText());

        // the stand-in's package 2 of this card holds one child: cancelling it cancels the package
        String b = String.format("%06d", (id + 1) % 1_000_000);
        assertCode("2001", call("/offering/sim/cancleSimCard", Map.of("subsId", subsId, "mainOfferingId", "100000021", "offeringInfo",
                List.of(Map.of("offeringId", "2" + b + "1", "effType", "1", "primaryOfferingFlag", "N", "pkgOfferingId", "2" + b + "0")))));
        // The request carries the package id "2" + b + "0", not the child id that was asked for.
        assertEquals("2" + b + "0", lastCall("CRM_changeSubscriberOffering").get("offeringInfo").get(0).get("offeringId").asText());

        assertCode("2001", call("/offering/sim/modifySimCard", Map.of("subsId", subsId, "mainOfferingId", "100000021",
                "offeringInfo", OFFER, "oldOfferingInfo", OLD)));
        // A single-card change sends the new and old offering together, so two entries.
        assertEquals(2, lastCall("CRM_changeSubscriberOffering").get("offeringInfo").size());

        // With the card's STATUS set to '9', a further order is refused with this message.
        crm.update("UPDATE cm_subscriber SET STATUS = '9' WHERE SUBS_ID = ?", id + 1);
        assertEquals("用户已失效，无法进行该操作", call("/offering/sim/orderSimCard", Map.of("subsId", subsId, "mainOfferingId", "100000021",
                "offeringInfo", OFFER)).get("msg").asText());
    }
}
