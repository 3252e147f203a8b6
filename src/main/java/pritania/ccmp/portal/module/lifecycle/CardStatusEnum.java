/*
 * Enumerates card states, each pairing a Chinese display name with a numeric status code string,
 * and offers linear lookups between names, codes and constants. Lookups scan values() in
 * declaration order and return the first match.
 */
package pritania.ccmp.portal.module.lifecycle;

import pritania.ccmp.portal.common.utils.support.mybatis.BaseEnum;

/**
 * 卡状态
 */
public enum CardStatusEnum implements BaseEnum{

    /**
     * 1  待激活
     * 2  已激活
     * 4  已停机
     * 6  可测试
     * 7  库存
     * 8  预销户
     * 9  已销户
     */
    TEST("可测试","6"),
    KUCUN("库存","7"),
    UNACTIVE("待激活","1"),
    ACTIVE("已激活","2"),
    STOP("已停机","4"),
    TERMINATE("已销户","9"),
    PRE_TERMINATE("预销户","8");

    private String name;
    private String status;

    public String getValue(){
        return status;
    }

    public String getDisplayName(){
        return name;
    }

    /**
     * 根据name获取状态
     * @param name
     * @return
     */
    public static String getStatus(String name) {
        // Matches on the display name; for example getStatus("已激活") returns "2", and an unknown or
        // null name returns null.
        for (CardStatusEnum statuscode : values()) {
            if (statuscode.getName().equals(name)) {
                return statuscode.getStatus();
            }
        }
        return null;
    }

    public static String getName(String status) {
        CardStatusEnum statusByStatus = getStatusByStatus(status);
        // Maps an unknown code to an empty string rather than null, so getName("3") gives "".
        return statusByStatus == null ? "" : statusByStatus.getName();
    }

    /**
     * 根据status获取Code
     * @param status
     * @return
     */
    public static CardStatusEnum getStatusByStatus(String status) {
        for (CardStatusEnum statuscode : values()) {
            // A null argument matches no constant, since equals is called on the stored code.
            if (statuscode.status.equals(status)) {
                return statuscode;
            }
        }
        return null;
    }

    /**
     * 根据name获取Code
     * @param name
     * @return
     */
    public static CardStatusEnum getStatusByName(String name) {
        for (CardStatusEnum statuscode : values()) {
            if (statuscode.name.equals(name)) {
                return statuscode;
            }
        }
        return null;
    }

    private CardStatusEnum(String name, String status)
    {
        this.name = name;
        this.status = status;
    }


    public String getName() {
        return name;
    }

    /**
     * Setters change the shared enum constant, so later lookups and toString see the new values
     * everywhere.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Prints the display name, not the constant name.
     */
    public String toString(){
        return this.name;
    }

}
