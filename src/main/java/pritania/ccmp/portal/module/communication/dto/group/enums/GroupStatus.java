/*
 * Enumerates group states coded "2", "8" and "9".
 */
package pritania.ccmp.portal.module.communication.dto.group.enums;

import pritania.ccmp.portal.common.utils.support.mybatis.BaseEnum;

public enum GroupStatus implements BaseEnum {

	EFFECT("2"),

	PRE_DEACTIVATION("8"),

	DEACTIVATION("9");

	/**
	 * Unlike the sibling enums this code is private, so callers read it only through getValue.
	 */
	private String code;

	GroupStatus(String s) {
		this.code =s;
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
