/*
 * Describes one offering in a query result, read by Jackson with unknown keys ignored. The fee and
 * price setters divide incoming amounts by 100 and store the result as text, so the getters return
 * the converted form. Child offerings arrive nested as a list of ChildOfferInfoList wrappers.
 * changechildOfferInfo moves the entries of the first wrapper into children, so it has an effect
 * only once childOfferList has been set.
 */
package pritania.ccmp.portal.module.offering.model.queryoffering;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

import org.springframework.util.StringUtils;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderOfferingInfoDTO implements Serializable {

    private static final long serialVersionUID = 1504772907697389267L;

    private String offeringId;

    private String offeringCode;

    private String offeringName;

    private String shortName;

    private String monthlyFee;

    private String priceValue;

    private String relaType;

    private String isBundled;

    /**
     * Defaults to N when the input omits it, whereas isBundled has no default and stays null in
     * that case.
     */
    private String primaryFlag="N";

    /**
     * Nested form of the child offerings as received; changechildOfferInfo sets it to null after
     * copying out the list of its first entry.
     */
    private List<ChildOfferInfoList> childOfferList;

    private List<ChildOfferInfo> children;

    /**
     * Does nothing when childOfferList is null or empty. Otherwise it copies the list reference
     * from the first wrapper only, so entries in any later wrappers are dropped, and if that first
     * wrapper's list is null, children becomes null. A second call finds childOfferList null and
     * leaves children as it is.
     */
    public void changechildOfferInfo(){
        if(null!=getChildOfferList()&&  !getChildOfferList().isEmpty()){
            List<ChildOfferInfo> childOfferInfo = getChildOfferList().get(0).getChildOfferInfo();
            setChildren(childOfferInfo);
            this.childOfferList=null;
        }
    }

    @Override
    public String toString() {
        return "OrderOfferingInfoDTO{" +
                "offeringId='" + offeringId + '\'' +
                ", offeringCode='" + offeringCode + '\'' +
                ", offeringName='" + offeringName + '\'' +
                ", shortName='" + shortName + '\'' +
                ", monthlyFee='" + monthlyFee + '\'' +
                ", priceValue='" + priceValue + '\'' +
                ", relaType='" + relaType + '\'' +
                ", isBundled='" + isBundled + '\'' +
                ", primaryFlag='" + primaryFlag + '\'' +
                ", childOfferList=" + childOfferList +
                ", children=" + children +
                '}';
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getOfferingId() {
        return offeringId;
    }

    public void setOfferingId(String offeringId) {
        this.offeringId = offeringId;
    }

    public String getOfferingCode() {
        return offeringCode;
    }

    public void setOfferingCode(String offeringCode) {
        this.offeringCode = offeringCode;
    }

    public String getOfferingName() {
        return offeringName;
    }

    public void setOfferingName(String offeringName) {
        this.offeringName = offeringName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getMonthlyFee() {
        return monthlyFee;
    }

    public void setMonthlyFee(String monthlyFee) {
        // Null or blank input is stored as a single space, not an empty string. Other input must parse as a number or NumberFormatException is
        // thrown. Example: "1500" becomes "15.0", and "5" becomes "0.05".
        if(monthlyFee == null || StringUtils.isEmpty(monthlyFee.trim())){
            this.monthlyFee=" ";
        }else{
            // Because the setter scales its input, passing a value read from getMonthlyFee back
            // into it divides again: "15.0" would become "0.15".
            this.monthlyFee = Double.toString(Double.parseDouble(monthlyFee)/100);
        }

    }

    public String getPriceValue() {
        return priceValue;
    }

    public void setPriceValue(String priceValue) {
        // Follows the same rule as monthlyFee: null or blank input becomes a single space, and
        // other input is divided by 100, so "250" is stored as "2.5" and "abc" throws
        // NumberFormatException.
        if(priceValue == null || StringUtils.isEmpty(priceValue.trim())){
            this.priceValue=" ";
        }else{
            // Double.toString switches to exponent form from ten million upward, so "1000000000"
            // is stored as "1.0E7".
            this.priceValue = Double.toString(Double.parseDouble(priceValue)/100);
        }

    }

    public String getRelaType() {
        return relaType;
    }

    public void setRelaType(String relaType) {
        this.relaType = relaType;
    }

    public String getIsBundled() {
        return isBundled;
    }

    public void setIsBundled(String isBundled) {
        this.isBundled = isBundled;
    }


    public String getPrimaryFlag() {
        return primaryFlag;
    }

    public void setPrimaryFlag(String primaryFlag) {
        this.primaryFlag = primaryFlag;
    }

    public List<ChildOfferInfoList> getChildOfferList() {
        return childOfferList;
    }

    public void setChildOfferList(List<ChildOfferInfoList> childOfferList) {
        this.childOfferList = childOfferList;
    }

    public List<ChildOfferInfo> getChildren() {
        return children;
    }

    public void setChildren(List<ChildOfferInfo> children) {
        this.children = children;
    }
}
