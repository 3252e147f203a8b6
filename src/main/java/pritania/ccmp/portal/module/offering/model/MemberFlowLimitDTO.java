/*
 * Holds one member limit row as returned by MemberInfoMapper.selectLimit, exposing each column
 * through a getter and setter with no validation.
 */
package pritania.ccmp.portal.module.offering.model;

/**
 * MyBatis can fill this class through its setters, because every field is private and the class
 * has only the implicit no-argument constructor.
 */
public class MemberFlowLimitDTO {

    private String msisdn;

    private String flowType;

    /**
     * Kept as a String like every other field, so no numeric parsing or range check happens here;
     * callers must convert it if they need a number.
     */
    private String limitVal;

    private String overStep;

    private String rscRelationKey;

    private String status;

    public String getMsisdn() {
        return msisdn;
    }

    public String getFlowType() {
        return flowType;
    }

    public String getLimitVal() {
        return limitVal;
    }

    public String getOverStep() {
        return overStep;
    }

    public String getRscRelationKey() {
        return rscRelationKey;
    }

    public String getStatus() {
        return status;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public void setLimitVal(String limitVal) {
        this.limitVal = limitVal;
    }

    public void setOverStep(String overStep) {
        this.overStep = overStep;
    }

    public void setRscRelationKey(String rscRelationKey) {
        this.rscRelationKey = rscRelationKey;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Builds the text from the getters, so an unset field appears as null, for example
        // msisdn=null.
        return "MemberFlowLimitDTO(msisdn=" + this.getMsisdn() + ", flowType=" + this.getFlowType() + ", limitVal=" + this.getLimitVal() + ", overStep=" + this.getOverStep() + ", rscRelationKey=" + this.getRscRelationKey() + ", status=" + this.getStatus() + ")";
    }
}
