/*
 * Enumerates member states, each tied to a code string returned by getValue.
 */
package pritania.ccmp.portal.module.communication.dto.group.enums;

import pritania.ccmp.portal.common.utils.support.mybatis.BaseEnum;

/**
 * 商品实例群组用户状态
 */
public enum GroupMemberStatus implements BaseEnum {
	/**
	 * Codes skip "3" and jump to "9", so a code cannot be derived from ordinal(); SUSPEND has
	 * ordinal 2 but code "4".
	 */
	NOT_ACTIVE("1"),

	ACTIVE("2"),

	SUSPEND("4"),

	EXPIRY("9");

	public String code;

	GroupMemberStatus(String code) {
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
