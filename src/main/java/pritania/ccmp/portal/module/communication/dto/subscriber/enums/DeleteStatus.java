/*
 * Delete flag where getValue returns the code, "0" for EFFECT and "1" for DELETED, and
 * getDisplayName returns the constant name.
 */
package pritania.ccmp.portal.module.communication.dto.subscriber.enums;

import pritania.ccmp.portal.common.utils.support.mybatis.BaseEnum;

/**
 * 删除标志
 * 
 * 0：生效;1：删除
 *
 */
public enum DeleteStatus implements BaseEnum {

	EFFECT("0"), DELETED("1");

	public String code;

	DeleteStatus(String _code) {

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
