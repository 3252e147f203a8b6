/*
 * Describes one offering: id, code, name, short name, two amounts and a default-product flag.
 * Jackson can fill it from JSON through the setters and skips unknown properties. The two amount
 * setters convert their input as they store it, so getMonthlyFee and getPriceValue return
 * converted text rather than the raw input.
 */
package pritania.ccmp.portal.module.offering.model.querymainoffering;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import org.springframework.util.StringUtils;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OfferingInfo implements Serializable {

    private String offeringId;

    private String offeringCode;
    /**
     * 资费名称
     */
    private String offeringName;

    private String shortName;

    private String monthlyFee;

    private String priceValue;
    
    /**
     * 是否默认产品: Y-是；N-否
     */
    private String primaryFlag = "Y";

    public void setOfferingId(String offeringId) {
        this.offeringId = offeringId;
    }

    public void setOfferingCode(String offeringCode) {
        this.offeringCode = offeringCode;
    }

    public void setOfferingName(String offeringName) {
        this.offeringName = offeringName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Null or blank input stores a single space, not null. Otherwise the text is parsed as a
     * double and divided by 100, so "1250" becomes "12.5" and "100" becomes "1.0". Non-numeric
     * text throws NumberFormatException. Passing back a value read from getMonthlyFee divides it
     * by 100 again.
     */
    public void setMonthlyFee(String monthlyFee) {
        // 分转元
    	if(monthlyFee == null || StringUtils.isEmpty(monthlyFee.trim()))
    	{
    		this.monthlyFee = " ";
    	}
    	else
    	{
    		this.monthlyFee = Double.toString(Double.parseDouble(monthlyFee) / 100);
    	}
    }

    /**
     * Follows the same rule as setMonthlyFee: "5" becomes "0.05", and blank input stays " ".
     */
    public void setPriceValue(String priceValue) {
    	// 分转元
    	if(priceValue == null || StringUtils.isEmpty(priceValue.trim()))
    	{
    		this.priceValue = " ";
    	}
    	else
    	{
    		this.priceValue = Double.toString(Double.parseDouble(priceValue) / 100);
    	}
    }

    public void setPrimaryFlag(String primaryFlag) {
        this.primaryFlag = primaryFlag;
    }

    public OfferingInfo() {
    }

    public String getOfferingId() {
        return offeringId;
    }

    public String getOfferingCode() {
        return offeringCode;
    }

    public String getOfferingName() {
        return offeringName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getMonthlyFee() {
        return monthlyFee;
    }

    public String getPriceValue() {
        return priceValue;
    }

    public String getPrimaryFlag() {
        return primaryFlag;
    }

    @Override
    public String toString() {
        return "OfferingInfo(offeringId=" + this.getOfferingId() + ", offeringCode=" + this.getOfferingCode() + ", offeringName=" + this.getOfferingName() + ", shortName=" + this.getShortName() + ", monthlyFee=" + this.getMonthlyFee() + ", priceValue=" + this.getPriceValue() + ", primaryFlag=" + this.getPrimaryFlag() + ")";
    }
}
