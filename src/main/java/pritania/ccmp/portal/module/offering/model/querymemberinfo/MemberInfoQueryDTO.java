/*
 * Carries the filter values for a group-member query: beId, customer and group ids, the
 * identifiers msisdn, iccid and imsi, a limit flag, a limit-value range, an effective-date range
 * and a status. The fields match MemberInfoVO's one for one, but these setters store each argument
 * unchanged, with no validation, trimming or seconds-to-date conversion. As a result, the range
 * bounds are kept as text, and nothing here checks that a start value is at or below its end
 * value.
 */
package pritania.ccmp.portal.module.offering.model.querymemberinfo;

public class MemberInfoQueryDTO
{
    private String beId;

    private String custId;

    /**
     * Unlike MemberInfoVO, nothing here rejects a null or empty groupId.
     */
    private String groupId;

    private String msisdn;

    private String iccid;

    private String imsi;

    /**
     * Any string is accepted; MemberInfoVO's Swagger example for the same field is "Y", but no set
     * of values is enforced here.
     */
    private String isLimit;

    /**
     * Both limit bounds are Strings and are never parsed, so non-numeric or reversed bounds pass
     * through this class untouched.
     */
    private String limitValStart;

    private String limitValEnd;

    /**
     * Stored as given; if the value comes from MemberInfoVO, it is already formatted as
     * "yyyy-MM-dd HH:mm:ss" text.
     */
    private String effDateStart;

    private String effDateEnd;

    private String status;

    public String getBeId()
    {
        return beId;
    }

    public String getCustId()
    {
        return custId;
    }

    public String getGroupId()
    {
        return groupId;
    }

    public String getMsisdn()
    {
        return msisdn;
    }

    public String getIccid()
    {
        return iccid;
    }

    public String getImsi()
    {
        return imsi;
    }

    public String getIsLimit()
    {
        return isLimit;
    }

    public String getLimitValStart()
    {
        return limitValStart;
    }

    public String getLimitValEnd()
    {
        return limitValEnd;
    }

    public String getEffDateStart()
    {
        return effDateStart;
    }

    public String getEffDateEnd()
    {
        return effDateEnd;
    }

    public String getStatus()
    {
        return status;
    }

    public void setBeId(String beId)
    {
        this.beId = beId;
    }

    public void setCustId(String custId)
    {
        this.custId = custId;
    }

    public void setGroupId(String groupId)
    {
        this.groupId = groupId;
    }

    public void setMsisdn(String msisdn)
    {
        this.msisdn = msisdn;
    }

    public void setIccid(String iccid)
    {
        this.iccid = iccid;
    }

    public void setImsi(String imsi)
    {
        this.imsi = imsi;
    }

    public void setIsLimit(String isLimit)
    {
        this.isLimit = isLimit;
    }

    public void setLimitValStart(String limitValStart)
    {
        this.limitValStart = limitValStart;
    }

    public void setLimitValEnd(String limitValEnd)
    {
        this.limitValEnd = limitValEnd;
    }

    public void setEffDateStart(String effDateStart)
    {
        this.effDateStart = effDateStart;
    }

    public void setEffDateEnd(String effDateEnd)
    {
        this.effDateEnd = effDateEnd;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    @Override
    public String toString()
    {
        // Prints all twelve fields through their getters, in declaration order.
        return "MemberInfoQueryDTO(beId="
                + this.getBeId()
                + ", custId="
                + this.getCustId()
                + ", groupId="
                + this.getGroupId()
                + ", msisdn="
                + this.getMsisdn()
                + ", iccid="
                + this.getIccid()
                + ", imsi="
                + this.getImsi()
                + ", isLimit="
                + this.getIsLimit()
                + ", limitValStart="
                + this.getLimitValStart()
                + ", limitValEnd="
                + this.getLimitValEnd()
                + ", effDateStart="
                + this.getEffDateStart()
                + ", effDateEnd="
                + this.getEffDateEnd()
                + ", status="
                + this.getStatus()
                + ")";
    }
}
