/*
 * Enumerates flow types coded "1" to "3"; getValue returns the code and getDisplayName the
 * constant name.
 */
package pritania.ccmp.portal.module.communication.dto.group.enums;

import pritania.ccmp.portal.common.utils.support.mybatis.BaseEnum;

public enum FlowType implements BaseEnum {
    DEFAULT("1"),
    GENERAL("2"),
    PRIVATE("3");

    public  String code;

    FlowType(String code) {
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
