/*
 * Lombok @Data record of usage statistics for one group, with a date range, pool type, balances
 * per APN type and constants naming the poolType and apnType codes.
 */
package pritania.ccmp.portal.module.stat.model.groupusage;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 流量池信息用量统计类
 **/
@Data
public class StatGroupUsageInfo {
    /**
     * 流量池类型 流量池
     */
    public static final Integer GROUP_TYPE_FLOW = 1;

    /**
     * 流量池类型 共享
     */
    public static final Integer GROUP_TYPE_SHARE = 2;

    /**
     * HB,PGW
     */
    public static final Integer APN_TYPE_APN1 = 1;

    /**
     * HN,IMS
     */
    public static final Integer APN_TYPE_APN2 = 2;

    private String beginDate;

    private String endDate;

    private BigDecimal groupId;

    private String statDate;

    /**
     * Pool type code, which the class's constants define as GROUP_TYPE_FLOW (1) and
     * GROUP_TYPE_SHARE (2).
     */
    private Integer poolType;

    @Deprecated
    private Long balance;

    private Long apn1Balance;

    private Long apn2Balance;

    /**
     * APN类型，1 HB,PGW , 2 HN,IMS
     */
    private Integer apnType;
}
