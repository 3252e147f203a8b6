/*
 * Payment ways paired with their codes; getValue and getDisplayName both return null, so only the
 * public code field carries a usable value.
 */
package pritania.ccmp.portal.module.communication.dto.account.enums;

import pritania.ccmp.portal.common.utils.support.mybatis.BaseEnum;

// 支付方式
public enum PaymentWay implements BaseEnum {
    PRE("0"), // 预付
    AFTER("1") // 后付
    ;
    public String code;

    PaymentWay(String code) {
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
