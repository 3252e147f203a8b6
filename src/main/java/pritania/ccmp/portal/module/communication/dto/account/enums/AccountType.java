/*
 * Account types whose BaseEnum value is the code and whose display name is the constant name, e.g.
 * FUND gives value "3" and display name "FUND".
 */
package pritania.ccmp.portal.module.communication.dto.account.enums;

import pritania.ccmp.portal.common.utils.support.mybatis.BaseEnum;

public enum AccountType implements BaseEnum {
    PAYMENT("1"),
    CHARGE("2"),
    FUND("3"),
    SETTLE("4"),
    ;

    public String code;

    AccountType(String code) {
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
