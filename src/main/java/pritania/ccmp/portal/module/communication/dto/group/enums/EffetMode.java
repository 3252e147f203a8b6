/*
 * Enumerates when a setting takes effect, each constant carrying a code string.
 */
package pritania.ccmp.portal.module.communication.dto.group.enums;

import pritania.ccmp.portal.common.utils.support.mybatis.BaseEnum;

public enum  EffetMode implements BaseEnum {

	NOW("1"),
	NEXT_MONTH("2");

	public String code;

	EffetMode(String code) {
		this.code = code;
	}

	@Override
	public Object getValue() {
		return code;
	}

	@Override
	public String getDisplayName() {
		return name();
	}
}
