/*
 * Queries a subscriber's accumulated usage through the CTBoss client after checking that the
 * request has a subscriber type, key and accumulation type code, and returns the response's data.
 */
package pritania.ccmp.portal.module.stat.service.cbs;

import pritania.ccmp.portal.common.client.ctboss.CTBossClient;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossRequest;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossResponse;
import pritania.ccmp.portal.module.stat.model.flowpool.FlowPoolRequest;
import pritania.ccmp.portal.module.stat.model.flowpool.FlowPoolResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FlowPoolService {
	private static final Logger log = LoggerFactory.getLogger(FlowPoolService.class);
	@Autowired
	private CTBossClient ctBossClient;

	/**
	 * Logs and returns null when the request is null or any of the three required fields is empty;
	 * otherwise the result is the data the CTBoss response carries.
	 */
	public FlowPoolResponse queryFlowPool(FlowPoolRequest flowPoolRequest, String beId) {

		if (null == flowPoolRequest || StringUtils.isEmpty(flowPoolRequest.getSubscriberType())) {
			log.error("the subscriber type is empty !");
			return null;
		}

		if (StringUtils.isEmpty(flowPoolRequest.getSubscriberKey())) {
			log.error("the subscriber key is empty !");
			return null;
		}

		if (StringUtils.isEmpty(flowPoolRequest.getAccmTypeCode())) {
			log.error("the accm type code is empty !");
			return null;
		}

		// The operation name appears in the request envelope and as the client's method argument,
		// so both must change together.
		CTBossRequest<FlowPoolRequest> ctBossRequest = new CTBossRequest<>("CBS_queryAccumulationUsage", beId,
				flowPoolRequest);

		CTBossResponse<FlowPoolResponse> response = ctBossClient.postMethod("CBS_queryAccumulationUsage",
				ctBossRequest, 1, FlowPoolResponse.class);

		return response.getData();
	}

}
