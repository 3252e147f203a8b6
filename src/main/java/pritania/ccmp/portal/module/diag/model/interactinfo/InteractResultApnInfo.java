/*
 * Holds two parallel slots, apn1 and apn2, each with the same four strings: an Exist flag, a name,
 * a value and a date. The slots are independent, and nothing checks the Exist flag against the
 * other three fields. A slot can therefore carry a name while its flag is null.
 */
package pritania.ccmp.portal.module.diag.model.interactinfo;

import java.io.Serializable;

public class InteractResultApnInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Exist is a String, not a boolean, so its values are whatever the producer writes, and this
	 * class compares none of them.
	 */
	private String apn1Exist;
	private String apn1Name;
	private String apn1Value;
	private String apn1Date;
	private String apn2Exist;
	private String apn2Name;
	private String apn2Value;
	private String apn2Date;
	
	
	public String getApn1Exist() {
		return apn1Exist;
	}
	public void setApn1Exist(String apn1Exist) {
		this.apn1Exist = apn1Exist;
	}
	public String getApn1Name() {
		return apn1Name;
	}
	public void setApn1Name(String apn1Name) {
		this.apn1Name = apn1Name;
	}
	public String getApn1Value() {
		return apn1Value;
	}
	public void setApn1Value(String apn1Value) {
		this.apn1Value = apn1Value;
	}
	public String getApn1Date() {
		return apn1Date;
	}
	public void setApn1Date(String apn1Date) {
		this.apn1Date = apn1Date;
	}
	public String getApn2Exist() {
		return apn2Exist;
	}
	public void setApn2Exist(String apn2Exist) {
		this.apn2Exist = apn2Exist;
	}
	public String getApn2Name() {
		return apn2Name;
	}
	public void setApn2Name(String apn2Name) {
		this.apn2Name = apn2Name;
	}
	public String getApn2Value() {
		return apn2Value;
	}
	public void setApn2Value(String apn2Value) {
		this.apn2Value = apn2Value;
	}
	public String getApn2Date() {
		return apn2Date;
	}
	public void setApn2Date(String apn2Date) {
		this.apn2Date = apn2Date;
	}
	/**
	 * Prints all eight fields, apn1 group first. Unset fields show as null.
	 */
	@Override
	public String toString() {
		return "InteractResultApnInfo [apn1Exist=" + apn1Exist + ", apn1Name=" + apn1Name + ", apn1Value=" + apn1Value
				+ ", apn1Date=" + apn1Date + ", apn2Exist=" + apn2Exist + ", apn2Name=" + apn2Name + ", apn2Value="
				+ apn2Value + ", apn2Date=" + apn2Date + "]";
	}

	
}
