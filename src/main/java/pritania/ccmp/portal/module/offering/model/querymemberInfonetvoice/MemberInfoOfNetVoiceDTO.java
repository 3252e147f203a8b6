/*
 * Holds one member row of a net-voice member result: the member's msisdn, a status, the member
 * offering's name and numeric id, and effective and expiry date strings. Each setter stores its
 * value unchanged and each getter returns it, with no conversion or checks. toString reads every
 * field through the getters, so it shows the same values a caller would get.
 */
package pritania.ccmp.portal.module.offering.model.querymemberInfonetvoice;

public class MemberInfoOfNetVoiceDTO
{
    private String msisdn;

    private String status;
    
    private String memOfferingName;
    
    /**
     * A primitive int, so an instance whose setter was never called reports 0 here rather than
     * null, unlike the String fields.
     */
    private int memOfferingId;
    
    private String effDate;
    
    private String expDate;

    public String getMsisdn()
    {
        return msisdn;
    }

    public String getStatus()
    {
        return status;
    }

    public String getMemOfferingName()
    {
        return memOfferingName;
    }

    public int getMemOfferingId()
    {
        return memOfferingId;
    }

    public String getEffDate()
    {
        return effDate;
    }

    public String getExpDate()
    {
        return expDate;
    }

    public void setMsisdn(String msisdn)
    {
        this.msisdn = msisdn;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public void setMemOfferingName(String memOfferingName)
    {
        this.memOfferingName = memOfferingName;
    }

    public void setMemOfferingId(int memOfferingId)
    {
        this.memOfferingId = memOfferingId;
    }

    public void setEffDate(String effDate)
    {
        this.effDate = effDate;
    }

    public void setExpDate(String expDate)
    {
        this.expDate = expDate;
    }

    @Override
    public String toString()
    {
        // Lists all six fields through their getters, in declaration order; null String fields
        // print as the text "null".
        return "MemberInfoOfNetVoiceDTO(msisdn="
                + this.getMsisdn()
                + ", status="
                + this.getStatus()
                + ", memOfferingName="
                + this.getMemOfferingName()
                + ", memOfferingId="
                + this.getMemOfferingId()
                + ", effDate="
                + this.getEffDate()
                + ", expDate="
                + this.getExpDate()
                + ")";
    }
    
}
