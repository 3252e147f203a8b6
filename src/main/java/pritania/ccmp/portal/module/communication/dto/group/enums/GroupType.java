/*
 * Enumerates pool and share group kinds, each tied to an offering property value from "0" to "6",
 * with a static lookup that maps such a value back to its constant.
 */
package pritania.ccmp.portal.module.communication.dto.group.enums;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.utils.support.mybatis.BaseEnum;

public enum  GroupType implements BaseEnum {

	PRIVATE_POOL("0"),
	GENERAL_POOL("1"),

	PRIVATE_SHARE("2"),

	GENERAL_SHARE("3"),
	
	FUSE_POOL("4"),
	
	FUSE_SHARE("5"),

	IN_VOICE("6");

	public String offeringPropValue;

	GroupType(String offeringPropValue) {
		this.offeringPropValue = offeringPropValue;
	}

	@Override
	public Object getValue() {
		return offeringPropValue;
	}

	@Override
	public String getDisplayName() {
		return name();
	}


	/**
	 * Scans values() in declaration order and returns the first constant whose offeringPropValue
	 * equals code, so "4" gives FUSE_POOL; a null or unknown code matches nothing and ends in a
	 * ServiceException with INVALID_DATA.
	 */
	public static final GroupType getGroupTypeFromCode(String code){
        for (GroupType g : values()) {
            if (g.offeringPropValue.equals(code)) {
                return g;
            }
        }
        throw new ServiceException(ErrorCode.INVALID_DATA,"error change code "+code + "to GroupType");
    }

}
