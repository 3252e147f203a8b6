/*
 * Holds one APN's data usage split into a total, a pool part and an intelligent-flow part, each a
 * BigDecimal that starts at zero, with accessors generated by Lombok's @Data. Beside it, a set of
 * stateless static predicates sorts an accumulate-usage type string into flow categories. Every
 * predicate rejects null or empty input first, then asks StringUtils.equalsAny whether the string
 * matches the toString() form of any listed AccumulateUsageType constant. The categories overlap,
 * so one type can satisfy several predicates: C_IOT_R_APN2_GPRS_FLUX passes isFlowType,
 * isFlowTotal, isUsageApn2, isApn2Flow and isApn2IntelFlow.
 */
package pritania.ccmp.portal.module.communication.dto.subscriber;

import pritania.ccmp.portal.common.client.ctboss.model.AccumulateUsageType;
import pritania.ccmp.portal.module.diag.utils.StringUtils;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 用户流量类
 *
 */
@Data
public class ApnUsage {
    /**
     * Identifier of the APN these totals belong to; it has no default, so it stays null until a
     * caller sets it.
     */
    private String apnId;
    //总用量
    private BigDecimal totalUsage = new BigDecimal(0);
    //流量池用量
    private BigDecimal poolUsage = new BigDecimal(0);
    //智能流量用量
    private BigDecimal intelUsage = new BigDecimal(0);


    /**
     * Widest category, with 19 names covering the extra, range, shared, pool and test flow types
     * across APN1, APN2, NB and the XCWS custom type. It omits C_IOT_N_APN2_GPRS_EXTRA_FEE, which
     * isUsageApn2 accepts, so a fee record counts toward APN2 usage there but is not a flow type
     * here.
     */
    public final static boolean isFlowType(String accType) {
        // A null or empty type belongs to no set, so it returns false without reaching equalsAny;
        // the same guard opens every predicate in this class.
        if (StringUtils.isNullOrEmpty(accType)) {
            return false;
        } else {
            // No predicate delegates to another, so a new AccumulateUsageType that should count as
            // flow needs an entry in this list as well as in each narrower predicate it belongs
            // to.
            return StringUtils.equalsAny(accType,
                    // 定向流量包 流量共享包 按量计费 - 公众APN2
                    AccumulateUsageType.C_IOT_N_APN2_GPRS_EXTRA_FLUX.toString(),
                    // 定向流量包 流量共享包 按量计费 - 公众APN1
                    AccumulateUsageType.C_IOT_N_APN1_GPRS_EXTRA_FLUX.toString(),
                    // 定向流量包 窄带APN
                    AccumulateUsageType.C_IOT_N_NB_GPRS_EXTRA_FLUX.toString(),
                    // 定向流量包
                    AccumulateUsageType.C_IOT_N_GPRS_AXB_FLUX.toString(),
                    // 定向流量包 流量区间 按量计费 - 公众APN2
                    AccumulateUsageType.C_IOT_N_APN2_GPRS_FLUX.toString(),
                    // 定向流量包 流量区间 按量计费 - 公众APN1
                    AccumulateUsageType.C_IOT_N_APN1_GPRS_FLUX.toString(),
                    // 定向流量包 智能流量共享包 - 公众APN2
                    AccumulateUsageType.C_IOT_N_APN2_GPRS_FLOW_SINGLE_FLUX.toString(),
                    // 定向流量包 智能流量共享包 - 公众APN1
                    AccumulateUsageType.C_IOT_N_APN1_GPRS_FLOW_SINGLE_FLUX.toString(),
                    // 定向流量包 智能流量区间 NB
                    AccumulateUsageType.C_IOT_N_NB_GPRS_FLUX.toString(),
                    // 定向流量包 流量区间 心车卫士自定义
                    AccumulateUsageType.C_IOT_N_XCWS_GRPS_FLUX.toString(),
                    // 定向流量包 智能流量区间 按量计费 - 公众APN2
                    AccumulateUsageType.C_IOT_R_APN2_GPRS_FLUX.toString(),
                    // 定向流量包 智能流量区间 按量计费 - 公众APN1
                    AccumulateUsageType.C_IOT_R_APN1_GPRS_FLUX.toString(),
                    // 定向流量包 流量池流量共享包 - 公众APN2
                    AccumulateUsageType.C_IOT_N_APN2_GPRS_POOL_FLUX.toString(),
                    // 定向流量包 流量池流量共享包 - 公众APN1
                    AccumulateUsageType.C_IOT_N_APN1_GPRS_POOL_FLUX.toString(),
                    // 定向流量包 流量池智能流量共享包 - 公众APN2
                    AccumulateUsageType.C_IOT_N_APN2_GPRS_POOL_SINGLE_FLUX.toString(),
                    // 定向流量包 流量池智能流量共享包 - 公众APN1
                    AccumulateUsageType.C_IOT_N_APN1_GPRS_POOL_SINGLE_FLUX.toString(),
                    // 定向流量包流量池智能流量共享包 - NB
                    AccumulateUsageType.C_IOT_N_NB_GPRS_POOL_SINGLE_FLUX.toString(),
                    //测试流量1
                    AccumulateUsageType.C_IOT_TEST_N_GRPS_EXTRA_FLUX_1.toString(),
                    //测试流量2
                    AccumulateUsageType.C_IOT_TEST_N_GRPS_EXTRA_FLUX_2.toString()
            );
        }

    }

    /**
     * Accepts only the six range (区间) types, exactly the union of isApn2Flow, isApn1Flow,
     * isNarrowFlow and isCarFlow; shared, pool, extra and test types return false. Keep these
     * lists in step when one changes.
     */
    public final static boolean isFlowTotal(String accType) {
        if (StringUtils.isNullOrEmpty(accType)) {
            return false;
        } else {
            return StringUtils.equalsAny(accType,
                    // 定向流量包 流量区间 按量计费 - 公众APN2
                    AccumulateUsageType.C_IOT_N_APN2_GPRS_FLUX.toString(),
                    // 定向流量包 流量区间 按量计费 - 公众APN1
                    AccumulateUsageType.C_IOT_N_APN1_GPRS_FLUX.toString(),
                    // 定向流量包 智能流量区间 NB
                    AccumulateUsageType.C_IOT_N_NB_GPRS_FLUX.toString(),
                    // 定向流量包 流量区间 心车卫士自定义
                    AccumulateUsageType.C_IOT_N_XCWS_GRPS_FLUX.toString(),
                    // 定向流量包 智能流量区间 按量计费 - 公众APN2
                    AccumulateUsageType.C_IOT_R_APN2_GPRS_FLUX.toString(),
                    // 定向流量包 智能流量区间 按量计费 - 公众APN1
                    AccumulateUsageType.C_IOT_R_APN1_GPRS_FLUX.toString()
            );
        }
    }

    /**
     * Seven APN2 types, including the fee variant C_IOT_N_APN2_GPRS_EXTRA_FEE, which has no APN1
     * counterpart in isUsageApn1; isApn2Flow, isApn2FlowPool and isApn2IntelFlow each test a
     * subset of this list.
     */
    public static final boolean isUsageApn2(String accType) {
        if (StringUtils.isNullOrEmpty(accType)) {
            return false;
        } else {
            return StringUtils.equalsAny(accType,
                    //	定向流量包 流量共享包 按量计费 – 公众APN2
                    AccumulateUsageType.C_IOT_N_APN2_GPRS_EXTRA_FLUX.toString(),
                    //	定向流量包 流量共享包 按量计费 – 公众APN2【去费用】
                    AccumulateUsageType.C_IOT_N_APN2_GPRS_EXTRA_FEE.toString(),
                    //	定向流量包流量区间 按量计费 – 公众APN2
                    AccumulateUsageType.C_IOT_N_APN2_GPRS_FLUX.toString(),
                    //	定向流量包流量智能流量共享包 – 公众APN2
                    AccumulateUsageType.C_IOT_N_APN2_GPRS_FLOW_SINGLE_FLUX.toString(),
                    //	定向流量包智能流量区间 按量计费 – 公众APN2
                    AccumulateUsageType.C_IOT_R_APN2_GPRS_FLUX.toString(),
                    //	定向流量包流量池流量共享包 – 公众APN2
                    AccumulateUsageType.C_IOT_N_APN2_GPRS_POOL_FLUX.toString(),
                    //	定向流量包流量池智能流量共享包 – 公众APN2
                    AccumulateUsageType.C_IOT_N_APN2_GPRS_POOL_SINGLE_FLUX.toString()
            );
        }
    }

    /**
     * Six APN1 types, mirroring isUsageApn2 except for the fee variant; isApn1Flow, isApn1FlowPool
     * and isApn1IntelUsage each pick a subset of these.
     */
    public static final boolean isUsageApn1(String accType) {
        if (StringUtils.isNullOrEmpty(accType)) {
            return false;
        } else {
            return StringUtils.equalsAny(accType,
                    //	定向流量包 流量共享包 按量计费 – 公众APN1
                    AccumulateUsageType.C_IOT_N_APN1_GPRS_EXTRA_FLUX.toString(),
                    //	定向流量包流量区间 按量计费 – 公众APN1
                    AccumulateUsageType.C_IOT_N_APN1_GPRS_FLUX.toString(),
                    //	定向流量包流量智能流量共享包 – 公众APN1
                    AccumulateUsageType.C_IOT_N_APN1_GPRS_FLOW_SINGLE_FLUX.toString(),
                    //	定向流量包智能流量区间 按量计费 – 公众APN1
                    AccumulateUsageType.C_IOT_R_APN1_GPRS_FLUX.toString(),
                    //	定向流量包流量池流量共享包 – 公众APN1
                    AccumulateUsageType.C_IOT_N_APN1_GPRS_POOL_FLUX.toString(),
                    //	定向流量包流量池智能流量共享包 – 公众APN1
                    AccumulateUsageType.C_IOT_N_APN1_GPRS_POOL_SINGLE_FLUX.toString()
            );
        }
    }

    /**
     * Matches the two APN2 range types, plain (N) and intelligent (R). The intelligent shared
     * types fall to isApn2FlowPool instead, while C_IOT_N_APN2_GPRS_POOL_FLUX and the extra type
     * match neither.
     */
    public static final boolean isApn2Flow(String accType) {
        if (StringUtils.isNullOrEmpty(accType)) {
            return false;
        } else {
            return StringUtils.equalsAny(accType,
                    // 定向流量包 流量区间 按量计费 - 公众APN2
                    AccumulateUsageType.C_IOT_N_APN2_GPRS_FLUX.toString(),
                    // 定向流量包 智能流量区间 按量计费 - 公众APN2
                    AccumulateUsageType.C_IOT_R_APN2_GPRS_FLUX.toString()
            );
        }
    }

    /**
     * Matches the two APN2 intelligent shared types, FLOW_SINGLE and POOL_SINGLE, but not
     * C_IOT_N_APN2_GPRS_POOL_FLUX. That type is in isUsageApn2 yet in no APN2 sub-predicate.
     */
    public static final boolean isApn2FlowPool(String accType) {
        if (StringUtils.isNullOrEmpty(accType)) {
            return false;
        } else {
            return StringUtils.equalsAny(accType,
                    // 定向流量包 智能流量共享包 - 公众APN2
                    AccumulateUsageType.C_IOT_N_APN2_GPRS_FLOW_SINGLE_FLUX.toString(),
                    // 定向流量包流量池智能流量共享包 – 公众APN2
                    AccumulateUsageType.C_IOT_N_APN2_GPRS_POOL_SINGLE_FLUX.toString()
            );
        }
    }

    /**
     * Single-entry test for the intelligent APN2 range type; that type also passes isApn2Flow, so
     * an input matching here always matches there too.
     */
    public static final boolean isApn2IntelFlow(String accType) {
        if (StringUtils.isNullOrEmpty(accType)) {
            return false;
        } else {
            return StringUtils.equalsAny(accType,
                    // 定向流量包 智能流量区间 按量计费 - 公众APN2
                    AccumulateUsageType.C_IOT_R_APN2_GPRS_FLUX.toString()
            );
        }
    }

    /**
     * APN1 counterpart of isApn2Flow, covering the plain and intelligent APN1 range types.
     */
    public static final boolean isApn1Flow(String accType) {
        if (StringUtils.isNullOrEmpty(accType)) {
            return false;
        } else {
            return StringUtils.equalsAny(accType,
                    // 定向流量包 流量区间 按量计费 - 公众APN1
                    AccumulateUsageType.C_IOT_N_APN1_GPRS_FLUX.toString(),
                    // 定向流量包 智能流量区间 按量计费 - 公众APN1
                    AccumulateUsageType.C_IOT_R_APN1_GPRS_FLUX.toString()
            );
        }
    }


    /**
     * APN1 counterpart of isApn2FlowPool; C_IOT_N_APN1_GPRS_POOL_FLUX likewise matches neither
     * this nor isApn1Flow.
     */
    public static final boolean isApn1FlowPool(String accType) {
        if (StringUtils.isNullOrEmpty(accType)) {
            return false;
        } else {
            return StringUtils.equalsAny(accType,
                    // 定向流量包 智能流量共享包 - 公众APN1
                    AccumulateUsageType.C_IOT_N_APN1_GPRS_FLOW_SINGLE_FLUX.toString(),
                    // 定向流量包流量池智能流量共享包 – 公众APN1
                    AccumulateUsageType.C_IOT_N_APN1_GPRS_POOL_SINGLE_FLUX.toString()
            );
        }
    }

    /**
     * True only for C_IOT_R_APN1_GPRS_FLUX, which is also in isApn1Flow, so any match here matches
     * there as well.
     */
    public static final boolean isApn1IntelUsage(String accType) {
        if (StringUtils.isNullOrEmpty(accType)) {
            return false;
        } else {
            return StringUtils.equalsAny(accType,
                    // 定向流量包 智能流量区间 按量计费 - 公众APN1
                    AccumulateUsageType.C_IOT_R_APN1_GPRS_FLUX.toString()
            );
        }
    }

    /**
     * Union of isNarrowFlow and isNarrowPool; C_IOT_N_NB_GPRS_EXTRA_FLUX, though a flow type in
     * isFlowType, returns false here.
     */
    public static final boolean isNarrow(String accType) {
        if (StringUtils.isNullOrEmpty(accType)) {
            return false;
        } else {
            return StringUtils.equalsAny(accType,
                    //定向流量包 智能流量区间 NB
                    AccumulateUsageType.C_IOT_N_NB_GPRS_FLUX.toString(),
                    //定向流量包流量池智能流量共享包 – NB
                    AccumulateUsageType.C_IOT_N_NB_GPRS_POOL_SINGLE_FLUX.toString()
            );
        }
    }

    /**
     * NB range type only; it is also one of the six types accepted by isFlowTotal.
     */
    public static final boolean isNarrowFlow(String accType) {
        if (StringUtils.isNullOrEmpty(accType)) {
            return false;
        } else {
            return StringUtils.equalsAny(accType,
                    //定向流量包 智能流量区间 NB
                    AccumulateUsageType.C_IOT_N_NB_GPRS_FLUX.toString()
            );
        }
    }

    /**
     * NB pool type only; it is absent from isFlowTotal, so it counts toward NB but not toward
     * range totals.
     */
    public static final boolean isNarrowPool(String accType) {
        if (StringUtils.isNullOrEmpty(accType)) {
            return false;
        } else {
            return StringUtils.equalsAny(accType,
                    //定向流量包流量池智能流量共享包 – NB
                    AccumulateUsageType.C_IOT_N_NB_GPRS_POOL_SINGLE_FLUX.toString()
            );
        }
    }

    /**
     * Single XCWS range type, also accepted by isFlowTotal and isFlowType; no other predicate in
     * this class matches it.
     */
    public static final boolean isCarFlow(String accType) {
        if (StringUtils.isNullOrEmpty(accType)) {
            return false;
        } else {
            return StringUtils.equalsAny(accType,
                    // 定向流量包 流量区间 心车卫士自定义
                    AccumulateUsageType.C_IOT_N_XCWS_GRPS_FLUX.toString()
            );
        }
    }


}
