/*
 * Serializable carrier of five strings describing one card: its number, terminal number, IMEI,
 * risk level and region. All five are plain get/set pairs with no validation and no toString, so
 * any value that is never set stays null.
 */
package pritania.ccmp.portal.module.diag.model.machinecard;

import java.io.Serializable;

public class MachineCardDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	/*物联网卡号*/
	private String msisdn;
	/*终端号*/
	private String terminalNum;
	/*IMEI号*/
	private String imeiNum;
	/*风险等级*/
	private String rsikLevel;
	/*区域地区*/
	private String region;
	
	public String getMsisdn() {
		return msisdn;
	}
	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}
	public String getTerminalNum() {
		return terminalNum;
	}
	public void setTerminalNum(String terminalNum) {
		this.terminalNum = terminalNum;
	}
	public String getImeiNum() {
		return imeiNum;
	}
	public void setImeiNum(String imeiNum) {
		this.imeiNum = imeiNum;
	}
	/**
	 * The accessor names follow the field spelling rsikLevel, so under JavaBeans naming the
	 * property is rsikLevel, and name-based mapping must use that spelling.
	 */
	public String getRsikLevel() {
		return rsikLevel;
	}
	public void setRsikLevel(String rsikLevel) {
		this.rsikLevel = rsikLevel;
	}
	public String getRegion() {
		return region;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	
}
