/*
 * Card type enum where getValue returns a two-digit code, e.g. USIM gives "02", and getDisplayName
 * returns the constant name as written.
 */
package pritania.ccmp.portal.module.communication.dto.subscriber.enums;

import pritania.ccmp.portal.common.utils.support.mybatis.BaseEnum;

/**
 * 卡类型枚举
 *
 */
public enum ResType implements BaseEnum{

    SIM("01"),
    USIM("02"),
    eSIM("03");

    private String code;

    ResType(String _code) {
        this.code = _code;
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
