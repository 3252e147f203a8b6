/*
 * Enumerates when a setting expires, using the same codes "1" and "2" as EffetMode.
 */
package pritania.ccmp.portal.module.communication.dto.group.enums;

import pritania.ccmp.portal.common.utils.support.mybatis.BaseEnum;

public enum ExpiryMode implements BaseEnum {
    NOW("1"),
    NEXT_MONTH("2");


    public String code;

    ExpiryMode(String code) {
        this.code = code;
    }

    /**
     * getValue exposes the code while getDisplayName returns the constant name, so NOW gives "1"
     * and "NOW".
     */
    @Override
    public Object getValue() {
        return code;
    }

    @Override
    public String getDisplayName() {
        return name();
    }
}
