/*
 * Holds one member row of a group-member result: the msisdn, a status, a limit value with its own
 * status, overStep, effective and expiry dates, and rscRelationKey. All eight fields are Strings
 * that the setters store unchanged and the getters return as is, so any numeric or date meaning is
 * left to whoever fills or reads them. toString reports all of them.
 */
package pritania.ccmp.portal.module.offering.model.querymemberinfo;

public class MemberInfoDTO
{
    private String msisdn;

    private String status;
    
    /**
     * Kept as text, not a number, so this class does no numeric checks or range tests on it.
     */
    private String limitVal;
    
    private String limitValStatus;
    
    private String overStep;
    
    /**
     * Not converted here; whatever date text the filling code supplies is returned unchanged.
     */
    private String effDate;
    
    private String expDate;
    
    private String rscRelationKey;

    public String getMsisdn()
    {
        return msisdn;
    }

    public String getStatus()
    {
        return status;
    }

    public String getLimitVal()
    {
        return limitVal;
    }

    public String getLimitValStatus()
    {
        return limitValStatus;
    }

    public String getOverStep()
    {
        return overStep;
    }

    public String getEffDate()
    {
        return effDate;
    }

    public String getExpDate()
    {
        return expDate;
    }

    public String getRscRelationKey()
    {
        return rscRelationKey;
    }

    public void setMsisdn(String msisdn)
    {
        this.msisdn = msisdn;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public void setLimitVal(String limitVal)
    {
        this.limitVal = limitVal;
    }

    public void setLimitValStatus(String limitValStatus)
    {
        this.limitValStatus = limitValStatus;
    }

    public void setOverStep(String overStep)
    {
        this.overStep = overStep;
    }

    public void setEffDate(String effDate)
    {
        this.effDate = effDate;
    }

    public void setExpDate(String expDate)
    {
        this.expDate = expDate;
    }

    public void setRscRelationKey(String rscRelationKey)
    {
        this.rscRelationKey = rscRelationKey;
    }

    @Override
    public String toString()
    {
        // Builds the text from all eight getters in declaration order; nulls print as "null".
        return "MemberInfoDTO(msisdn="
                + this.getMsisdn()
                + ", status="
                + this.getStatus()
                + ", limitVal="
                + this.getLimitVal()
                + ", limitValStatus="
                + this.getLimitValStatus()
                + ", overStep="
                + this.getOverStep()
                + ", effDate="
                + this.getEffDate()
                + ", expDate="
                + this.getExpDate()
                + ", rscRelationKey="
                + this.getRscRelationKey()
                + ")";
    }
    
    
}
