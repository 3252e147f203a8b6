/*
 * Request-side filter for listing the members of a net-voice group, described to Swagger through
 * @ApiModelProperty and checked by Bean Validation. Only groupId is marked as required; the other
 * fields are optional, and status carries no annotation at all. The two effective-date setters
 * take epoch seconds as a string and store the value as "yyyy-MM-dd HH:mm:ss" text in the JVM's
 * default time zone, so a getter returns the formatted text rather than what was passed in. A
 * blank or null argument leaves the field null.
 */
package pritania.ccmp.portal.module.offering.model.querymemberInfonetvoice;

import io.swagger.annotations.ApiModelProperty;

import java.text.SimpleDateFormat;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.apache.commons.lang3.StringUtils;

public class MemberInfoOfNetVoiceVO
{
    @ApiModelProperty(value = "客户ID", required = false, example = "4001")
    private String custId;

    @ApiModelProperty(value = "省代码", required = false, example = "100")
    private String beId;

    @ApiModelProperty(value = "群组ID", required = true, example = "5001")
    @NotNull(message = "groupId参数不能为空")
    @Size(min = 1)
    private String groupId;

    @ApiModelProperty(value = "MSISDN", required = false, example = "10000")
    private String msisdn;

    @ApiModelProperty(value = "ICCID", required = false, example = "10000")
    private String iccid;

    @ApiModelProperty(value = "IMSI", required = false, example = "10000")
    private String imsi;

    @ApiModelProperty(value = "入群时间检索起始值", required = false, example = "2018-02-01 16:20:00")
    private String effDateStart;

    @ApiModelProperty(value = "入群时间检索结束值", required = false, example = "2018-02-10 20:20:00")
    private String effDateEnd;
    
    private String status;

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getCustId()
    {
        return custId;
    }

    public void setCustId(String custId)
    {
        this.custId = custId;
    }

    public String getBeId()
    {
        return beId;
    }

    public void setBeId(String beId)
    {
        this.beId = beId;
    }

    public String getGroupId()
    {
        return groupId;
    }

    public void setGroupId(String groupId)
    {
        this.groupId = groupId;
    }

    public String getMsisdn()
    {
        return msisdn;
    }

    public void setMsisdn(String msisdn)
    {
        this.msisdn = msisdn;
    }

    public String getIccid()
    {
        return iccid;
    }

    public void setIccid(String iccid)
    {
        this.iccid = iccid;
    }

    public String getImsi()
    {
        return imsi;
    }

    public void setImsi(String imsi)
    {
        this.imsi = imsi;
    }

    public String getEffDateStart()
    {
        return effDateStart;
    }

    /**
     * Example: "1517472000" becomes 1517472000000 ms, which formats as "2018-02-01 08:00:00" when
     * the default time zone is UTC, or "2018-02-01 16:00:00" under UTC+8.
     */
    public void setEffDateStart(String effDateStart)
    {
        // trim(null) returns null and isEmpty(null) is true, so null, "" and "   " all clear the
        // field to null.
        if (StringUtils.isEmpty(StringUtils.trim(effDateStart)))
        {
            this.effDateStart = null;
        }
        else
        {
            // 将秒转化为毫秒
            long time = Long.parseLong(effDateStart) * 1000;
            // SimpleDateFormat.format(Object) accepts the boxed Long directly as epoch
            // milliseconds and uses the default time zone. A fresh formatter is built on each
            // call, so no formatter state is shared between calls.
            this.effDateStart = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(time);
        }
    }

    public String getEffDateEnd()
    {
        return effDateEnd;
    }

    /**
     * Same rules as setEffDateStart: blank input gives null, anything else must be plain whole
     * seconds, and the result depends on the default time zone.
     */
    public void setEffDateEnd(String effDateEnd)
    {
        if (StringUtils.isEmpty(StringUtils.trim(effDateEnd)))
        {
            this.effDateEnd = null;
        }
        else
        {
            // 将秒转化为毫秒
            long time = Long.parseLong(effDateEnd) * 1000;
            this.effDateEnd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(time);
        }
    }

    @Override
    public String toString()
    {
        // Lists every field except status.
        return "MemberInfoOfNetVoiceVO [custId="
                + custId
                + ", beId="
                + beId
                + ", groupId="
                + groupId
                + ", msisdn="
                + msisdn
                + ", iccid="
                + iccid
                + ", imsi="
                + imsi
                + ", effDateStart="
                + effDateStart
                + ", effDateEnd="
                + effDateEnd
                + "]";
    }
}
