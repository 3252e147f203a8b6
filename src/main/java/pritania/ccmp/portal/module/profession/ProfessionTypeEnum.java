/*
 * Names the kinds of profession operation, such as SIM status changes, service stop or open, group
 * membership and offering changes. Each kind carries a two-digit string code from "01" to "12",
 * and getValue, getDisplayName and toString all return that code. Unlike the status enum, this
 * enum has no lookup from a code back to a constant.
 */
package pritania.ccmp.portal.module.profession;

import pritania.ccmp.portal.common.utils.support.mybatis.BaseEnum;

import org.apache.commons.lang3.StringUtils;

public enum ProfessionTypeEnum implements BaseEnum<ProfessionTypeEnum, String> {
    SIM_STATUS_CHANGE("01"),
    SMS_SERVICE_STOP_OPEN("02"),
    DATA_SERVICE_STOP_OPEN("03"),
    VOICE_SERVICE_STOP_OPEN("04"),
    GROUP_ADD_MEMBERS("05"),
    GROUP_REMOVE_MEMBERS("06"),
    GROUP_MEMBER_LIMIT_SETTING("07"),
    SIM_OFFERING_ORDER("08"),
    SIM_OFFERING_CHANGE("09"),
    SIM_OFFERING_CANCEL("10"),
    SIM_REMARK_UPDATE("11"),
    AUTO_RULE_RANGE("12");

    private String val;

    /**
     * Every constant passes a non-blank code, so val is always set.
     */
    private ProfessionTypeEnum(String num){
        if(StringUtils.isBlank(num)){
            return;
        }
        this.val = num;
    }

    @Override
    public String getValue() {
        return val;
    }

    @Override
    public String getDisplayName() {
        return val;
    }

    @Override
    public String toString(){
        return val;
    }


}
