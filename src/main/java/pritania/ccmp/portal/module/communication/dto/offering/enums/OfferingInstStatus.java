/*
 * Product-instance statuses implementing BaseEnum: getValue returns each constant's numeric code
 * string, while getDisplayName returns the constant name.
 */
package pritania.ccmp.portal.module.communication.dto.offering.enums;

import pritania.ccmp.portal.common.utils.support.mybatis.BaseEnum;

/**
 * 产品实例状态，1：待激活、2：生效、3：半停、4：停机、5：挂起、8：待拆、9：过期
 */
public enum OfferingInstStatus implements BaseEnum {
    TO_ACTIVE("1"),
    EFFECT("2"),
    HALF_STOP("3"),
    SUSPEND("4"),
    HANG_UP("5"),
    PRE_DEACTIVATION("8"),
    EXPIRY("9");

    private String code;

    private OfferingInstStatus(String code) {
        this.code = code;
    }

    @Override
    public Object getValue() {
        // For example, HALF_STOP yields "3" here but "HALF_STOP" from getDisplayName.
        return code;
    }

    @Override
    public String getDisplayName() {
        return name();
    }
}
