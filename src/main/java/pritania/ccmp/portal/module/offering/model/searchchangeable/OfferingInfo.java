/*
 * Represents one offering returned by a search, with its ID, name, code, price and monthly fee
 * held as strings; Jackson fills it through the setters and ignores unknown properties. The two
 * money setters divide the incoming number by 100 and store the result as a decimal string, while
 * blank input becomes a single space. The getters return the stored, already converted values.
 */
package pritania.ccmp.portal.module.offering.model.searchchangeable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.springframework.util.StringUtils;

/**
 * 商品服务列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OfferingInfo {
    /**
     * 商品规格Id
     */
    private String offeringId;
    /**
     * 商品规格名称
     */
    private String offeringName;
    /**
     * 商品规格Code
     */
    private String offeringCode;
    /**
     * 商品规格价格
     */
    private String priceValue;
    /**
     * 月费
     */
    private String monthlyFee;

    public void setOfferingId(String offeringId) {
        this.offeringId = offeringId;
    }

    public void setOfferingName(String offeringName) {
        this.offeringName = offeringName;
    }

    public void setOfferingCode(String offeringCode) {
        this.offeringCode = offeringCode;
    }

    /**
     * Null, empty or whitespace-only input stores a single space. Otherwise the value is parsed as
     * a double, so non-numeric text throws NumberFormatException; for example "1999" becomes 19.99
     * and is stored as "19.99", while "500" is stored as "5.0".
     */
    public void setPriceValue(String priceValue) {
        if (priceValue == null || StringUtils.isEmpty(priceValue.trim())) {
            this.priceValue = " ";
        } else {
            this.priceValue = Double.toString(Double.parseDouble(priceValue) / 100);
        }
    }

    /**
     * Same rule as setPriceValue: "3000" is stored as "30.0", and null or blank input as a single
     * space.
     */
    public void setMonthlyFee(String monthlyFee) {
        if (monthlyFee == null || StringUtils.isEmpty(monthlyFee.trim())) {
            this.monthlyFee = " ";
        } else {
            this.monthlyFee = Double.toString(Double.parseDouble(monthlyFee) / 100);
        }
    }

    public String getOfferingId() {
        return offeringId;
    }

    public String getOfferingName() {
        return offeringName;
    }

    public String getOfferingCode() {
        return offeringCode;
    }

    public String getPriceValue() {
        return priceValue;
    }

    public String getMonthlyFee() {
        return monthlyFee;
    }

    @Override
    public String toString() {
        return "OfferingInfo(offeringId=" + this.getOfferingId() + ", offeringName=" + this.getOfferingName() + ", offeringCode=" + this.getOfferingCode() + ", priceValue=" + this.getPriceValue() + ", monthlyFee=" + this.getMonthlyFee() + ")";
    }
}
