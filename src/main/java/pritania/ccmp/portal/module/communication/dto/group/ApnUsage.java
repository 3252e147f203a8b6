/*
 * Builds ApnUsage values, an APN type with usage in bytes and sometimes a total, from two billing
 * sources: accumulated-usage records and free-unit items. Each factory first checks the record's
 * type string and returns null when it is not one of the recognised pool or share codes. It then
 * maps the APN1 code to PRIVATE and the APN2 code to GENERAL. Amounts are converted with
 * MeasureUnitUtil.changeToByte, using the unit looked up from the record's measure value.
 */
package pritania.ccmp.portal.module.communication.dto.group;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.utils.MeasureUnitUtil;
import pritania.ccmp.portal.module.cm.model.cbs.freeunit.FreeUnitItem;
import pritania.ccmp.portal.module.communication.dto.subscriber.enums.ApnType;
import pritania.ccmp.portal.module.stat.model.flowpool.AccmUsageInfo;

import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

@ToString
@EqualsAndHashCode
public class ApnUsage {

    private static final Logger log = LoggerFactory.getLogger(ApnUsage.class);
    @Getter
    @Setter
    private String ApnId;
    @Getter
    @Setter
    private ApnType apnType;
    @Getter
    @Setter
    private BigDecimal usage;
    /**
     * Only the free-unit factory sets this; the accumulated-usage factory leaves it null.
     */
    @Getter
    @Setter
    private BigDecimal total;

    /**
     * Returns null unless the unit type equals "U" and the accumulation type is one of the two
     * pool codes. For example, C_IOT_N_APN1_GPRS_POOL_FLUX gives PRIVATE. When the amount is null,
     * usage stays null rather than zero, so callers must handle a result without usage.
     */
    public static final ApnUsage getGroupApnUsageFromAccmQuery(AccmUsageInfo accmResult) {

        String unitTypeUsage = "U";
        if (!unitTypeUsage.equals(accmResult.getUnitType()))
            return null;

        ApnUsage apnUsage = new ApnUsage();

        // This early return leaves only the two pool codes, so exactly one of the next two checks
        // matches and apnType is never null on a returned object.
        if (!isFlowPool(accmResult.getAccmType()))
            return null;

        if (isApn2FlowPool(accmResult.getAccmType()))
            apnUsage.setApnType(ApnType.GENERAL);
        if (isApn1FlowPool(accmResult.getAccmType()))
            apnUsage.setApnType(ApnType.PRIVATE);

        if (null != accmResult.getAmount()) {
            // The measure id selects the source unit, and the amount is wrapped in a BigDecimal
            // before conversion.
            MeasureUnitUtil.DataUnit unit = MeasureUnitUtil.getDataUnitByValue(accmResult.getMeasureID());
            BigDecimal usage = MeasureUnitUtil.changeToByte(unit, new BigDecimal(accmResult.getAmount()));
            apnUsage.setUsage(usage);
        }
        return apnUsage;
    }


    /**
     * Spring Assert throws IllegalArgumentException if the item, its type, its unit or either
     * amount is null. These checks run before the type filter, so a null field fails even on an
     * item that would otherwise be skipped with null.
     */
    public static final ApnUsage getGroupShareApnUsageFromFreeUnit(FreeUnitItem freeUnitItem) {


        Assert.notNull(freeUnitItem, "item can not be null");
        Assert.notNull(freeUnitItem.getFreeUnitType(), "unit type can not be null");
        Assert.notNull(freeUnitItem.getMeasureUnit(), "unit can not be null");
        Assert.notNull(freeUnitItem.getTotalInitialAmount(), "total amount  type can not be null");
        Assert.notNull(freeUnitItem.getTotalUnusedAmount(), "un usage can not be null");

        ApnUsage usage = new ApnUsage();

        // Only the two share-pool codes get past this check; any other free-unit type yields null.
        if (!isApn1FlowShare(freeUnitItem.getFreeUnitType()) && !isApn2FlowShare(freeUnitItem.getFreeUnitType()))
            return null;
        if (isApn1FlowShare(freeUnitItem.getFreeUnitType()))
            usage.setApnType(ApnType.PRIVATE);
        if (isApn2FlowShare(freeUnitItem.getFreeUnitType()))
            usage.setApnType(ApnType.GENERAL);

        BigDecimal total;
        BigDecimal totalUsage;
        // Usage is the initial amount minus the unused amount, in the item's own unit: initial 100
        // and unused 30 give 70 before conversion. Any exception here is logged and rethrown as
        // ServiceException INFO_NOT_FOUND without the original cause.
        try {
            total = new BigDecimal(freeUnitItem.getTotalInitialAmount());
            BigDecimal unUsage = new BigDecimal(freeUnitItem.getTotalUnusedAmount());
            totalUsage = total.subtract(unUsage);
        } catch (Exception e) {
            log.error("error get usage info while query free unit");
            throw new ServiceException(ErrorCode.INFO_NOT_FOUND);
        }
        MeasureUnitUtil.DataUnit unit = MeasureUnitUtil.getDataUnitByValue(freeUnitItem.getMeasureUnit());
        if (null == totalUsage) {
            log.error("error get total usage when use initAmount - totalUnusage");
            throw new ServiceException(ErrorCode.INFO_NOT_FOUND);
        }
        // Total and usage are converted with the same unit, so the two stay comparable.
        usage.setTotal(MeasureUnitUtil.changeToByte(unit, total));
        usage.setUsage(MeasureUnitUtil.changeToByte(unit, totalUsage));

        return usage;

    }


    /**
     * Matching is exact and case-sensitive, and a null type never matches.
     */
    private static boolean isFlowPool(String accmType) {
        return StringUtils.equalsAny(accmType, "C_IOT_N_APN2_GPRS_POOL_FLUX", "C_IOT_N_APN1_GPRS_POOL_FLUX");
    }

    private static boolean isApn2FlowPool(String accmType) {

        return StringUtils.equalsAny(accmType, "C_IOT_N_APN2_GPRS_POOL_FLUX");
    }

    private static boolean isApn1FlowPool(String accmType) {

        return StringUtils.equalsAny(accmType, "C_IOT_N_APN1_GPRS_POOL_FLUX");
    }

    private static boolean isFlowShare(String unitType) {

        return StringUtils.equalsAny(unitType, "C_IOT_N_APN2_GPRS_SHARE_POOL", "C_IOT_N_APN1_GPRS_SHARE_POOL");
    }

    private static boolean isApn2FlowShare(String freeUnitType) {

        return StringUtils.equalsAny(freeUnitType, "C_IOT_N_APN2_GPRS_SHARE_POOL");

    }

    private static boolean isApn1FlowShare(String freeUnitType) {

        return StringUtils.equalsAny(freeUnitType, "C_IOT_N_APN1_GPRS_SHARE_POOL");

    }





}
