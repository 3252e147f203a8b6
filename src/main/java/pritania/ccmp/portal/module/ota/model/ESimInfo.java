/*
 * Carries one eSIM card's number, ICCID, operator name, EUICC id and customer id, and serves both
 * as a query filter and as a result row for the mappers and OtaService. When validation runs, its
 * annotations require a non-blank, well-formed card number and a non-blank ICCID. merge copies
 * operator names onto a page of card rows from a second list, matched by card number.
 */
package pritania.ccmp.portal.module.ota.model;

import pritania.ccmp.portal.common.validate.Msisdn;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.validator.constraints.NotBlank;

public class ESimInfo {
    public ESimInfo(){
        super();
    }

    @ApiModelProperty("卡号")
    @NotBlank(message = "卡号不能为空")
    @Msisdn(message = "卡号格式不匹配")
    private String msisdn;

    @NotBlank(message = "ICCID不能为空")
    @ApiModelProperty("ICCID")
    private String iccid;

    @ApiModelProperty("运营商名称")
    private String operatorName;

    @ApiModelProperty("EUICCID")
    private String euiccId;

    @ApiModelProperty(hidden = true)
    private String custId;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }


    public String getEuiccId() {
        return euiccId;
    }

    public void setEuiccId(String euiccId) {
        this.euiccId = euiccId;
    }

    /**
     * custId is left out of the text.
     */
    @Override
    public String toString() {
        return "ESimInfo{" +
                "msisdn='" + msisdn + '\'' +
                ", iccid='" + iccid + '\'' +
                ", operatorName='" + operatorName + '\'' +
                ", euiccId='" + euiccId + '\'' +
                '}';
    }

    /**
     * Returns the same row objects in input order and sets names on the rows of eSimInfoList in
     * place, without copying them. If a row matches several lookup entries, the last match sets
     * the name, and rows with no match keep their name. Example: rows A and B with lookup [A→X]
     * give [A with X, B unchanged]. When the lookup list is non-empty, a row with a null card
     * number throws NullPointerException.
     */
    public static List<ESimInfo> merge(List<ESimInfo> eSimInfoList, List<ESimInfo> eSimInfos) {
        List<ESimInfo> list = new ArrayList<>();
        if (eSimInfos.size() >0 ){
            for (ESimInfo info : eSimInfoList){
                for (ESimInfo info_M : eSimInfos){
                    if (info.getMsisdn().equals(info_M.getMsisdn())){
                        info.setOperatorName(info_M.getOperatorName());
                    }
                }
                list.add(info);
            }
        }else{
            // If the lookup list is empty, the method returns the input list itself rather than a
            // new list.
            list = eSimInfoList;
        }
        return list;
    }
}
