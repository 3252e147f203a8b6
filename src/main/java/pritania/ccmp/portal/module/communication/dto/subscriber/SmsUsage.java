/*
 * Holds SMS usage as a total plus two parts, and sorts accumulate-usage type codes: one SMS code
 * counts as in-land, the other as intel, and either counts as SMS.
 */
package pritania.ccmp.portal.module.communication.dto.subscriber;

import pritania.ccmp.portal.common.client.ctboss.model.AccumulateUsageType;
import pritania.ccmp.portal.module.diag.utils.StringUtils;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class SmsUsage {
    /**
     * Totals start at zero rather than null, so callers can add to them straight away.
     */
    private BigDecimal totalUsage = new BigDecimal(0);
    private BigDecimal inLandUsage = new BigDecimal(0);
    private BigDecimal intelUsage = new BigDecimal(0);

    /**
     * Null or empty codes return false first; any other string is compared with the names of both
     * SMS item types.
     */
    public final static boolean isSms(String accType) {
        if (StringUtils.isNullOrEmpty(accType)) {
            return false;
        }

        return StringUtils.equalsAny(accType, AccumulateUsageType.C_IOT_N_SMS_ITEM.toString(),
                AccumulateUsageType.C_IOT_R_SMS_ITEM.toString());
    }

    public final static boolean isInLandSms(String accType) {
        if (StringUtils.isNullOrEmpty(accType)) {
            return false;
        }

        return StringUtils.equalsAny(accType, AccumulateUsageType.C_IOT_N_SMS_ITEM.toString());
    }

    public final static boolean isIntelSms(String accType) {
        if (StringUtils.isNullOrEmpty(accType)) {
            return false;
        }

        return StringUtils.equalsAny(accType, AccumulateUsageType.C_IOT_R_SMS_ITEM.toString());
    }
}
