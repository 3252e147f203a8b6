/*
 * Groups three views of one SIM into a single serializable holder: basic CRM info, session details
 * and usage figures. Each part is set on its own, and any part not set stays null.
 */
package pritania.ccmp.portal.module.diag.model;

import java.io.Serializable;

public class CardInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Basic card data in the shape that QueryBasicInfoMapper.queryBasicInfo returns.
	 */
	private QueryCardInfoDTO simBasicInfo;
	
	/**
	 * Holds a CardSessionInfo, which carries both APN slots with their usage and the IMEI.
	 */
	private CardSessionInfo simSessionAndUsageInfo;
	
	/**
	 * Separate data and SMS usage strings, kept apart from the per-APN usage in the session part.
	 */
	private CardUsageInfo simUsageInfo;

	public QueryCardInfoDTO getSimBasicInfo() {
		return simBasicInfo;
	}

	public void setSimBasicInfo(QueryCardInfoDTO simBasicInfo) {
		this.simBasicInfo = simBasicInfo;
	}

	public CardSessionInfo getSimSessionAndUsageInfo() {
		return simSessionAndUsageInfo;
	}

	public void setSimSessionAndUsageInfo(CardSessionInfo simSessionAndUsageInfo) {
		this.simSessionAndUsageInfo = simSessionAndUsageInfo;
	}

	public CardUsageInfo getSimUsageInfo() {
		return simUsageInfo;
	}

	public void setSimUsageInfo(CardUsageInfo simUsageInfo) {
		this.simUsageInfo = simUsageInfo;
	}

}
