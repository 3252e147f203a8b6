/*
 * Maps the two-digit business type codes stored on a batch to display names, which the controller
 * uses as export file name prefixes.
 */
package pritania.ccmp.portal.module.profession.task;

import java.util.Objects;

public enum ProfessionType {

    SIM_STATUS_CHANGE("01", "SIM卡状态变更"),
    SMS_SERVICE("02", "短信服务"),
    DATA_SERVICE("03", "数据服务"),
    VOICE_SERVICE("04", "语音服务"),
    GROUP_ADD_MEMBER("05", "群组批量添加成员"),
    GROUP_DEL_MEMBER("06", "群组批量删除成员"),
    GROUP_SET_QUOTA("07", "群组批量设置限额"),
    SIM_ORDER_FEE("08", "卡批量订购资费"),
    SIM_CHANGE_FEE("09", "SIM卡批量变更资费"),
    SIM_CANCEL_FEE("10", "SIM卡批量退订资费"),
    SIM_REMARK_UPDATE("11", "SIM 卡批量编辑备注"),
    AUTO_RULE_RANGE("12", "自动化规则");

    private String code;

    private String name;

    /**
     * Returns null both for an unknown code and for a null code, since no constant has a null
     * code.
     */
    public static String getName(String code) {
        ProfessionType professionType = get(code);
        return professionType != null ? professionType.name : null;
    }

    /**
     * Linear scan over every constant; Objects.equals lets a null code pass without throwing and
     * simply match nothing.
     */
    public static ProfessionType get(String code) {
        for (ProfessionType type : values()) {
            if (Objects.equals(code, type.code)) {
                return type;
            }
        }
        return null;
    }


    ProfessionType(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
