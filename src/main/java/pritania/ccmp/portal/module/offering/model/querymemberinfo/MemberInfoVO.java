/*
 * Request-side filter for listing group members, documented for Swagger and checked by Bean
 * Validation. Of all its fields, only groupId carries a required constraint. The limit fields,
 * isLimit, limitValStart and limitValEnd, are stored exactly as given. The effective-date setters
 * turn epoch seconds into "yyyy-MM-dd HH:mm:ss" text in the JVM's default time zone, so a getter
 * returns formatted text rather than the number that was set. Apart from carrying the limit
 * fields, the class mirrors MemberInfoOfNetVoiceVO.
 */
package pritania.ccmp.portal.module.offering.model.querymemberinfo;

import io.swagger.annotations.ApiModelProperty;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.apache.commons.lang3.StringUtils;

public class MemberInfoVO
{
    @ApiModelProperty(value = "客户ID", required = false, example = "4001")
    private String custId;

    @ApiModelProperty(value = "省代码", required = false, example = "100")
    private String beId;

    /**
     * A null or "" value fails validation, but a value of only spaces still passes both
     * constraints.
     */
    @ApiModelProperty(value = "群组ID", required = true, example = "5002")
    @NotNull(message = "groupId参数不能为空")
    @Size(min = 1)
    private String groupId;

    @ApiModelProperty(value = "MSISDN", required = false, example = "20000")
    private String msisdn;

    @ApiModelProperty(value = "ICCID", required = false, example = "20000")
    private String iccid;

    @ApiModelProperty(value = "IMSI", required = false, example = "20000")
    private String imsi;

    /**
     * No validation on the flag or on either limit bound; each is kept as text, and a start above
     * its end is not rejected.
     */
    @ApiModelProperty(value = "限额设置是否限额", required = false, example = "Y")
    private String isLimit;

    @ApiModelProperty(value = "限额数值检索起始值", required = false, example = "3")
    private String limitValStart;

    @ApiModelProperty(value = "限额数值检索结束值", required = false, example = "10")
    private String limitValEnd;

    @ApiModelProperty(value = "入群时间检索起始值", required = false, example = "2018-02-01 16:20:00")
    private String effDateStart;

    @ApiModelProperty(value = "入群时间检索结束值", required = false, example = "2018-02-10 20:20:00")
    private String effDateEnd;
    
    /**
     * Has no Swagger description or validation, and toString does not print it.
     */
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

    public String getIsLimit()
    {
        return isLimit;
    }

    public void setIsLimit(String isLimit)
    {
        this.isLimit = isLimit;
    }

    public String getLimitValStart()
    {
        return limitValStart;
    }

    public void setLimitValStart(String limitValStart)
    {
        this.limitValStart = limitValStart;
    }

    public String getLimitValEnd()
    {
        return limitValEnd;
    }

    public void setLimitValEnd(String limitValEnd)
    {
        this.limitValEnd = limitValEnd;
    }

    public String getEffDateStart()
    {
        return effDateStart;
    }

    /**
     * Example: "1518265200" becomes 1518265200000 ms, which formats as "2018-02-10 20:20:00" when
     * the default time zone is UTC+8, the same text as the Swagger example above.
     */
    public void setEffDateStart(String effDateStart)
    {
        // Blank or whitespace-only input clears the field to null. Other input must be whole
        // seconds with no surrounding spaces, or parseLong throws NumberFormatException.
        if (StringUtils.isEmpty(StringUtils.trim(effDateStart)))
        {
            this.effDateStart = null;
        }
        else
        {
            // 将秒转化为毫秒
            long time = Long.parseLong(effDateStart) * 1000;
            // Wrapping the milliseconds in a Date gives the same text as formatting the Long
            // directly, as MemberInfoOfNetVoiceVO does.
            Date date = new Date(time);
            // The pattern uses HH, a 24-hour clock, and the formatter takes the JVM's default time
            // zone, so the same input can format differently on servers set to different zones.
            this.effDateStart = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(date);
        }
    }

    public String getEffDateEnd()
    {
        return effDateEnd;
    }

    /**
     * Same conversion as setEffDateStart, including null for blank input and NumberFormatException
     * when the untrimmed text is not a plain integer.
     */
    public void setEffDateEnd(String effDateEnd)
    {
        // trim(null) gives null and isEmpty(null) is true, so a null argument also clears the
        // field.
        if (StringUtils.isEmpty(StringUtils.trim(effDateEnd)))
        {
            this.effDateEnd = null;
        }
        else
        {
            // 将秒转化为毫秒
            long time = Long.parseLong(effDateEnd) * 1000;
            // The multiplication by 1000 wraps silently for inputs above about 9.2e15 seconds, so
            // the resulting Date is then meaningless.
            Date date = new Date(time);
            this.effDateEnd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(date);
        }
    }

    @Override
    public String toString()
    {
        // Prints eleven fields, every one except status, reading the fields directly rather than
        // through the getters.
        return "MemberInfoVO [custId="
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
                + ", isLimit="
                + isLimit
                + ", limitValStart="
                + limitValStart
                + ", limitValEnd="
                + limitValEnd
                + ", effDateStart="
                + effDateStart
                + ", effDateEnd="
                + effDateEnd
                + "]";
    }
}
