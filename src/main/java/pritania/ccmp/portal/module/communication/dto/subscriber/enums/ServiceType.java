package pritania.ccmp.portal.module.communication.dto.subscriber.enums;

import pritania.ccmp.portal.common.utils.support.mybatis.BaseEnum;

/**
 * APN、服务类型
 */
public enum ServiceType implements BaseEnum {

	/**
	 * 01：语音
	 */
	VOICE("01"),
	/**
	 * 02：通用流量 (通用 IOT APN(服务))
	 */
	GENERAL_BASE("02"),
	/**
	 * 03：通用流量(非 NB 非 EC)
	 */
	GENERAL_DATA("03"),
	/**
	 * 04：专用流量(私有 IOT 卡)
	 */
	PRIVATE_IOT_CARD_DATA("04"),
	/**
	 * 05：专用流量(私有 IOV APN)
	 */
	PRIVATE_IOV_DATA("05"),
	/**
	 * 06：专用信控(私有车联网)
	 */
	PRIVATE_CAR_BASE_DATA("06"),
	/**
	 * 07
	 */
	PRIVATE_CAR_DATA("07"),
	/**
	 * 08：短信
	 */
	SMS("08"),
	/**
	 * 09：通用流量(NB/EC)
	 */
	GENERAL_NARROW_DATA("09"),
	/**
	 * 国际卡流量
	 */
	INTERNATIONAL("10");

	/**
	 * Codes are zero-padded strings from "01" to "10". The stored value is the code, so reordering
	 * constants does not change persisted data.
	 */
	public String code;

	ServiceType(String _code) {

		this.code = _code;
	}

	@Override
	public Object getValue() {

		return this.code;
	}

	@Override
	public String getDisplayName() {

		return this.name();
	}
}
