/*
 * Carries a card's session details as nine strings: four for the first APN slot, four matching
 * ones for the second, and the IMEI.
 */
package pritania.ccmp.portal.module.diag.model;

import java.io.Serializable;

/**
 * Every field starts as an empty string, so a new object's getters return "" rather than null. A
 * setter passed null still stores null.
 */
public class CardSessionInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * First APN slot, described by whether it exists, its value, its status and its usage.
	 */
	private String apn1Exist = "";

    private String apn1Value = "";

    private String apn1Status = "";

    private String apn1Usage = "";

    /**
     * Second APN slot, with the same four attributes as the first.
     */
    private String apn2Exist = "";

    private String apn2Value = "";

    private String apn2Status = "";

    private String apn2Usage = "";

    /**
     * Device identity reported with the session.
     */
    private String imei = "";

    public String getApn1Exist() {
        return apn1Exist;
    }

    public void setApn1Exist(String apn1Exist) {
        this.apn1Exist = apn1Exist;
    }

    public String getApn1Value() {
        return apn1Value;
    }

    public void setApn1Value(String apn1Value) {
        this.apn1Value = apn1Value;
    }

    public String getApn1Status() {
        return apn1Status;
    }

    public void setApn1Status(String apn1Status) {
        this.apn1Status = apn1Status;
    }

    public String getApn1Usage() {
        return apn1Usage;
    }

    public void setApn1Usage(String apn1Usage) {
        this.apn1Usage = apn1Usage;
    }

    public String getApn2Exist() {
        return apn2Exist;
    }

    public void setApn2Exist(String apn2Exist) {
        this.apn2Exist = apn2Exist;
    }

    public String getApn2Value() {
        return apn2Value;
    }

    public void setApn2Value(String apn2Value) {
        this.apn2Value = apn2Value;
    }

    public String getApn2Status() {
        return apn2Status;
    }

    public void setApn2Status(String apn2Status) {
        this.apn2Status = apn2Status;
    }

    public String getApn2Usage() {
        return apn2Usage;
    }

    public void setApn2Usage(String apn2Usage) {
        this.apn2Usage = apn2Usage;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

	/**
	 * Prints all nine fields in declaration order. A fresh object prints each as empty, for
	 * example "apn1Exist=, apn1Value=, ...".
	 */
	@Override
	public String toString() {
		return "CardSessionInfo [apn1Exist=" + apn1Exist + ", apn1Value=" + apn1Value + ", apn1Status=" + apn1Status
				+ ", apn1Usage=" + apn1Usage + ", apn2Exist=" + apn2Exist + ", apn2Value=" + apn2Value + ", apn2Status="
				+ apn2Status + ", apn2Usage=" + apn2Usage + ", imei=" + imei + "]";
	}

}
