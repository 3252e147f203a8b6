/*
 * Serializable row holder for one subscriber's usage detail, with identifiers as strings and SMS,
 * voice, flow, APN, initial and remaining balances as long counts; StatMapper and
 * StatSubsUsageDetailQueryMapper return lists of it.
 */
package pritania.ccmp.portal.module.stat.form.statsubsusagedetailquery;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field.
 */
@Data
public class StatSubsUsageDetailQueryTemp implements Serializable {
	public StatSubsUsageDetailQueryTemp() {}
	private static final long serialVersionUID = 1L;
	private String statDate;
	
	private String subsId;
	
	private String msisdn;
	
	private String iccid;
	
	private String imsi;
	
	/**
	 * Balances are primitive longs, so a value never set reads as 0 rather than null.
	 */
	private long smsBalance;

	private long voiceBalance;

	private long inVoiceBalance;

	private long flowBalance;
//  apn1分摊
	private long apn1Balance;
//  apn2分摊
	private long apn2Balance;
//  短信初始量
	private long smsInitBalance;
//  短信余量
	private long smsCurrentBalance;
//  流量初始量
	private long flowInitBalance;
//  流量余量
	private long flowCurrentBalance;

}
