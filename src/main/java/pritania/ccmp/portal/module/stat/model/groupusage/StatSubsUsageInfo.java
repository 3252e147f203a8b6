/*
 * Mutable bean that bundles date strings, a group id, pool, rank and APN type codes,
 * per-subscriber balance amounts, a row count, an msisdn and a list of subscriber ids; Lombok's
 * @Data generates its getters, setters, equals, hashCode and toString.
 */
package pritania.ccmp.portal.module.stat.model.groupusage;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class StatSubsUsageInfo {

    public static final int APN_TYPE_APN1 = 1;
    public static final int APN_TYPE_APN2 = 2;

    public static final int RANK_RULE_TOP = 1;
    public static final int RANK_RULE_BOTTOM = 2;

    public static final int POOL_TYPE_FLOW = 1;
    public static final int POOL_TYPE_SHARE = 2;

    private String beginDate;

    private String endDate;

    private String statDate;

    private BigDecimal groupId;

    /**
     * Boxed Integer, so it stays null until set, unlike the int constants above.
     */
    private Integer poolType;

    private Integer rankRule;

    private BigDecimal subsId;

    /**
     * Deprecated fields still take part in the generated equals, hashCode and toString.
     */
    @Deprecated
    private BigDecimal usageBalance;

    @Deprecated
    private BigDecimal accmBalance;

    private BigDecimal smsBalance;

    private BigDecimal voiceBalance;

    private BigDecimal invoiceBalance;

    private BigDecimal flowBalance;

    private BigDecimal apn1Balance;

    private BigDecimal apn2Balance;

    private Integer apnType;

    private Integer rowCount;

    private String msisdn;

    private List<BigDecimal> subsIds;
}
