/*
 * Serializable carrier for one subscriber's usage on a stat date: SMS, voice, inVoice, flow and
 * two APN balances. Every balance is a primitive long, so an unset value reads 0 rather than null.
 * Unlike StatSubsUsageDetail, the date is stored exactly as given.
 */
package pritania.ccmp.portal.module.stat.model;

import java.io.Serializable;

public class StatSubsUsageBatchQueryVO implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
     * field changes stay serialization-compatible.
     */
    private static final long serialVersionUID = 1L;

    private String statDate;
	private String subsId;
    /**
     * Zero is the default for all six balances, so a missing value cannot be told apart from a
     * real zero.
     */
    private long smsBalance;
    private long voiceBalance;
    private long inVoiceBalance;
    private long flowBalance;
	private long apn1Balance;
    private long apn2Balance;

	public String getStatDate() {
		return statDate;
	}

	public void setStatDate(String statDate) {
		this.statDate = statDate;
	}

	public String getSubsId() {
		return subsId;
	}

	public void setSubsId(String subsId) {
		this.subsId = subsId;
	}

	public long getSmsBalance() {
		return smsBalance;
	}

	public void setSmsBalance(long smsBalance) {
		this.smsBalance = smsBalance;
	}

	public long getVoiceBalance() {
		return voiceBalance;
	}

	public void setVoiceBalance(long voiceBalance) {
		this.voiceBalance = voiceBalance;
	}

	public long getInVoiceBalance() {
		return inVoiceBalance;
	}

	public void setInVoiceBalance(long inVoiceBalance) {
		this.inVoiceBalance = inVoiceBalance;
	}

	public long getFlowBalance() {
		return flowBalance;
	}

	public void setFlowBalance(long flowBalance) {
		this.flowBalance = flowBalance;
	}

	public long getApn1Balance() {
		return apn1Balance;
	}

	public void setApn1Balance(long apn1Balance) {
		this.apn1Balance = apn1Balance;
	}

	public long getApn2Balance() {
		return apn2Balance;
	}

	public void setApn2Balance(long apn2Balance) {
		this.apn2Balance = apn2Balance;
	}
}
