/*
 * Holds voice usage totals split into domestic and international parts, and classifies
 * accumulation type strings. isVoice accepts either of two voice duration types, and isInLandVoice
 * and isIntelVocie each accept one of them.
 */
package pritania.ccmp.portal.module.communication.dto.subscriber;

import pritania.ccmp.portal.common.client.ctboss.model.AccumulateUsageType;
import pritania.ccmp.portal.module.diag.utils.StringUtils;
import lombok.Data;
import lombok.ToString;

import java.math.BigDecimal;

@Data
@ToString
public class VoiceUsage {

	/**
	 * Amounts start at zero rather than null, so callers can add to them directly.
	 */
	private BigDecimal totalUsage = new BigDecimal(0);
	private BigDecimal inLandUsage = new BigDecimal(0);
	private BigDecimal intelUsage = new BigDecimal(0);

	// 判断是否为语音类型
	public static final boolean isVoice(String accType) {
		if (StringUtils.isNullOrEmpty(accType))
			return false;

		// Matches either voice type, so the result is true exactly when isInLandVoice or
		// isIntelVocie is true for the same input.
		return StringUtils.equalsAny(accType,
				AccumulateUsageType.C_IOT_N_VOICE_COMM_DURATION.toString(),
				AccumulateUsageType.C_IOT_N_VOICE_SPEC_DURATION.toString());
	}

	// 判断是否为国内语音
	public static final boolean isInLandVoice(String accType) {
		if (StringUtils.isNullOrEmpty(accType))
			return false;
		return StringUtils.equalsAny(accType,
				AccumulateUsageType.C_IOT_N_VOICE_COMM_DURATION.toString());
	}

	// 判断是否为国际语音
	public static final boolean isIntelVocie(String accType) {
		if (StringUtils.isNullOrEmpty(accType))
			return false;
		return StringUtils.equalsAny(accType,
				AccumulateUsageType.C_IOT_N_VOICE_SPEC_DURATION.toString());
	}
}
