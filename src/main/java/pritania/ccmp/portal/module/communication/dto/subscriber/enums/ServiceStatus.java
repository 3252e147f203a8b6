/*
 * Service status carrying a code and a Chinese label. getValue returns the code, e.g. CANCELED
 * gives "2", but getDisplayName returns the constant name, not name_Zh.
 */
package pritania.ccmp.portal.module.communication.dto.subscriber.enums;

import pritania.ccmp.portal.common.utils.support.mybatis.BaseEnum;

/**
 * APN、服务状态服务状态（SERVICE_STATUS）
 * <p>
 * 0：关闭;1：开启;2：未订购
 */
public enum ServiceStatus implements BaseEnum {

	STOP("0", "关闭"), OPEN("1", "开启"), CANCELED("2", "未订购");

	public String code;
	public String name_Zh;

	ServiceStatus(String _code, String _name_Zh) {

		this.code = _code;
		this.name_Zh = _name_Zh;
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
