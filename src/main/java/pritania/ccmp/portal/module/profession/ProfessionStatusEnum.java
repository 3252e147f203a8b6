/*
 * Lists the processing states of a profession, from pending through completed, partly failed and
 * failed. Each state carries a one-digit string code that getValue, getDisplayName and toString
 * all return. getStatus maps a stored code back to its constant.
 */
package pritania.ccmp.portal.module.profession;

import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.utils.support.mybatis.BaseEnum;

import org.apache.commons.lang3.StringUtils;

public enum ProfessionStatusEnum implements BaseEnum<ProfessionStatusEnum, String> {
    PENDING("0"),
    PROCESSING("1"),
    COMPLETED("2"),
    COMPLETED_WITH_FAILED("3"),
    FAILED("4");

    private String val;

    /**
     * A blank code would leave val null, but every constant here passes a non-blank digit.
     */
    private ProfessionStatusEnum(String num){
        if(StringUtils.isBlank(num)){
            return;
        }
        this.val = num;
    }

    /**
     * Scans the constants in declaration order, so "3" returns COMPLETED_WITH_FAILED. A null or
     * unknown code matches nothing and throws ServiceException with the message key and the value.
     */
    public static ProfessionStatusEnum getStatus(String val) {
        for (ProfessionStatusEnum status : ProfessionStatusEnum.values()) {
            if (status.val.equals(val)) {
                return status;
            }
        }
        throw new ServiceException("${profession.ProfessionStatusEnum.notVal}", val);
    }

    @Override
    public String getDisplayName() {
        return val;
    }

    @Override
    public String getValue() {
        return val;
    }

    @Override
    public String toString(){
        return val;
    }
}
