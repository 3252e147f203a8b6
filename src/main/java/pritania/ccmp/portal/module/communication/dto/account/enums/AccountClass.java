/*
 * Account classes paired with their codes; getValue and getDisplayName both return null, so only
 * the public code field carries a usable value.
 */
package pritania.ccmp.portal.module.communication.dto.account.enums;

import pritania.ccmp.portal.common.utils.support.mybatis.BaseEnum;

public enum  AccountClass implements BaseEnum {
    OFFICE("1"), // 办公账户
    TEST("2") // 临时账户
    ;
    public String code;

    AccountClass(String code) {
        this.code = code;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public String getDisplayName() {
        return null;
    }
}
