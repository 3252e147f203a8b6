/*
 * Sends an ordered-offering query to CTBoss under the "CRM_queryOfferings" operation and returns
 * the response payload. The arguments are first run through Assert checks. The request is then
 * wrapped in a CTBossRequest carrying the beId and posted through the constructor-injected
 * CTBossClient. If no response or no payload comes back, this is logged and null is returned, so
 * callers must handle null. The service keeps no state besides the client.
 */
package pritania.ccmp.portal.module.cm.service;

import pritania.ccmp.portal.common.client.ctboss.CTBossClient;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossRequest;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossResponse;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.module.cm.model.cbs.orderedoffering.OrderedOfferingQueryRequest;
import pritania.ccmp.portal.module.cm.model.cbs.orderedoffering.OrderedOfferingQueryResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderedOfferingQueryService {

    private static final Logger log = LoggerFactory.getLogger(OrderedOfferingQueryService.class);

    private final CTBossClient ctBossClient;

    public static final String OWNER_ENTITY_TYPE_CUST = "C";
    public static final String OWNER_ENTITY_TYPE_SUBS = "S";
    public static final String OWNER_ENTITY_TYPE_GROUP = "G";

    @Autowired
    public OrderedOfferingQueryService(CTBossClient ctBossClient) {
        this.ctBossClient = ctBossClient;
    }

    public OrderedOfferingQueryResponse orderedOfferingQuery(OrderedOfferingQueryRequest request, String beId) {
        Assert.isBlank(beId, "beId can not be null.....");
        Assert.notNull(request, "request can not be null.....");
        Assert.isBlank(request.getOwnerEntityId(), "owerEntityId can not be null...");
        // The owner entity type is checked against the three public constants, so callers should
        // use these constants rather than their own literals.
        Assert.isIn(request.getOwnerEntityType(), OWNER_ENTITY_TYPE_CUST, OWNER_ENTITY_TYPE_SUBS, OWNER_ENTITY_TYPE_GROUP);

        // The same operation name labels the request envelope and selects the call in postMethod,
        // so the two must stay in step.
        CTBossRequest<OrderedOfferingQueryRequest> ctBossRequest = new CTBossRequest<>("CRM_queryOfferings");
        ctBossRequest.setData(request);
        ctBossRequest.setBeId(beId);
        CTBossResponse<OrderedOfferingQueryResponse> ctBossResponse = ctBossClient.postMethod(
                "CRM_queryOfferings", ctBossRequest, 1, OrderedOfferingQueryResponse.class);
        // A null response and a response without data are treated alike: one error log, then null
        // to the caller.
        if (null == ctBossResponse || null == ctBossResponse.getData()) {
            log.error("can not get response from ctboss while query ordered offering");
            return null;
        }
        OrderedOfferingQueryResponse data = ctBossResponse.getData();
        // The payload's full toString is written at info level on every successful call.
        log.info("get response from ctboss : {}", data.toString());
        return data;
    }

}
