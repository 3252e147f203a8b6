/*
 * Carries the filter values for a net-voice member query: beId, customer and group ids, the
 * subscriber identifiers msisdn, iccid and imsi, an effective-date range and a status. Its field
 * set matches MemberInfoOfNetVoiceVO's, but here every setter stores its argument unchanged, with
 * no trimming, validation or seconds-to-date conversion. As a result, the date fields hold
 * whatever text the caller supplies, whether that is already formatted text or raw seconds.
 */
package pritania.ccmp.portal.module.offering.model.querymemberInfonetvoice;

public class MemberInfoOfNetVoiceQueryDTO
{
    private String beId;

    private String custId;

    private String groupId;

    private String msisdn;

    private String iccid;

    private String imsi;

    /**
     * Stored as given; this class does not parse it or compare it with effDateEnd, so an empty or
     * reversed range passes through unchanged.
     */
    private String effDateStart;

    private String effDateEnd;

    /**
     * Free-form text; no set of allowed values is checked here.
     */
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
        // Prints all nine fields through their getters in declaration order; null fields appear as
        // "null".
        return "MemberInfoOfNetVoiceQueryDTO(beId="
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
                + ", effDateStart="
                + this.getEffDateStart()
                + ", effDateEnd="
                + this.getEffDateEnd()
                + ", status="
                + this.getStatus()
                + ")";
    }
    
}
