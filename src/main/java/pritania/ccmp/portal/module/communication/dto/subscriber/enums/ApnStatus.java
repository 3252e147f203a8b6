/*
 * APN status where getValue yields the code string, e.g. OPEN gives "1", and getDisplayName yields
 * the constant name, e.g. "OPEN".
 */
package pritania.ccmp.portal.module.communication.dto.subscriber.enums;

import pritania.ccmp.portal.common.utils.support.mybatis.BaseEnum;

/**
 * APN状态类型
 * <p>
 * 0：关闭;1：开启;2：未订购
 */
public enum ApnStatus implements BaseEnum{

	STOP("0"), OPEN("1"), CANCELED("2");

	public String code;

	ApnStatus(String _code) {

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
