/*
 * Filter parameters for the NB card query: a quick search value, card identifiers and a card
 * status, plus a customer id and network type that are hidden from the generated API docs. It
 * carries no validation, so the documented status codes are not enforced here.
 */
package pritania.ccmp.portal.module.lpwa.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

//NB卡信息查询参数
@ApiModel("NB类型卡的查询参数")
public class NbCardDTO implements Serializable {

   @ApiModelProperty("快速查询参数")
   private String search;

   @ApiModelProperty("物联卡卡号")
   private String msisdn;

   @ApiModelProperty("imsi")
   private String imsi;

   @ApiModelProperty("iccid")
   private String iccid;

   /**
    * Documented codes are 0 to 7, the same set as in NbCard2DTO.
    */
   @ApiModelProperty(value = "卡状态",allowableValues = "0,1,2,3,4,5,6,7")
   private Integer cardStatus;

   @ApiModelProperty(hidden = true)
   private String custId;

   @ApiModelProperty(hidden = true)
   private String netType;

    /**
     * Prints only the client-facing filters and leaves custId and netType out of the text, which
     * opens with a comma right after the brace.
     */
    @Override
    public String toString() {
        return "NbCardDTO{" +
                ", search='" + search + '\'' +
                ", msisdn='" + msisdn + '\'' +
                ", imsi='" + imsi + '\'' +
                ", iccid='" + iccid + '\'' +
                ", cardStatus=" + cardStatus +
                '}';
    }

   public String getSearch() {
      return search;
   }

   public void setSearch(String search) {
      this.search = search;
   }

   public String getMsisdn() {
      return msisdn;
   }

   public void setMsisdn(String msisdn) {
      this.msisdn = msisdn;
   }

   public String getImsi() {
      return imsi;
   }

   public void setImsi(String imsi) {
      this.imsi = imsi;
   }

   public String getIccid() {
      return iccid;
   }

   public void setIccid(String iccid) {
      this.iccid = iccid;
   }

   public Integer getCardStatus() {
      return cardStatus;
   }

   public void setCardStatus(Integer cardStatus) {
      this.cardStatus = cardStatus;
   }

   public String getCustId() {
      return custId;
   }

   public void setCustId(String custId) {
      this.custId = custId;
   }

   public String getNetType() {
      return netType;
   }

   public void setNetType(String netType) {
      this.netType = netType;
   }
}
