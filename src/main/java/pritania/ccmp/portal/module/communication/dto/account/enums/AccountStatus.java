/*
 * Account statuses paired with their codes; getValue and getDisplayName both return null, so only
 * the public code field carries a usable value.
 */
package pritania.ccmp.portal.module.communication.dto.account.enums;

import pritania.ccmp.portal.common.utils.support.mybatis.BaseEnum;

// 账户状态
public enum AccountStatus implements BaseEnum {
    EFFECT("2"), // 有效
    EXPIRY("9") // 失效
    ;

    public String code;

    AccountStatus(String code) {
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
