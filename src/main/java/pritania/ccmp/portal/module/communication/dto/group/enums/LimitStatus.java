/*
 * Enumerates limit states, EFFECT coded "0" and EXPIRY "1", exposed through getValue with the
 * constant name as display name.
 */
package pritania.ccmp.portal.module.communication.dto.group.enums;

import pritania.ccmp.portal.common.utils.support.mybatis.BaseEnum;

public enum LimitStatus implements BaseEnum {
    EFFECT("0"),
    EXPIRY("1");

    public String code;

    LimitStatus(String code) {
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
