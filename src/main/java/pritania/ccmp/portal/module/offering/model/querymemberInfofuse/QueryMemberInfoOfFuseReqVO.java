/*
 * Receives the member fuse query request and normalizes it as it is bound. The setters trim
 * identifiers, and the two date setters turn epoch seconds into formatted date-time text, so the
 * getters return normalized values rather than raw input. Bean Validation checks the groupId and
 * msisdn constraints only when the queryMemberInfoOfFuse group is requested.
 */
package pritania.ccmp.portal.module.offering.model.querymemberInfofuse;

import pritania.ccmp.portal.module.offering.validate.Groups;

import io.swagger.annotations.ApiModelProperty;

import java.text.SimpleDateFormat;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.apache.commons.lang3.StringUtils;

public class QueryMemberInfoOfFuseReqVO {
	// 客户Id,字符串
	@ApiModelProperty(value = "custId", example = "4001")
	private String custId;
	// 业务体Id,字符串
	@ApiModelProperty(value = "beId", example = "230")
	private String beId;
	// 群组Id
	@ApiModelProperty(value = "groupeId", example = "5006")
	@NotNull(message = "groupId缺失", groups = { Groups.queryMemberInfoOfFuse.class })
	@Size(min = 1, max = 32, groups = { Groups.queryMemberInfoOfFuse.class })
	private String groupId;
	// 手机号码,字符串
	@ApiModelProperty(value = "msisdn", example = " ")
	@Size(min = 0, max = 11, groups = { Groups.queryMemberInfoOfFuse.class })
	private String msisdn;
	//ICCID
	@ApiModelProperty(value = "iccid", example = " ")
	private String iccid;
	//IMSI
	@ApiModelProperty(value = "imsi", example = " ")
	private String imsi;
	//生效时间起始
	@ApiModelProperty(value = "effDateStart", example = " ")
	private String effDateStart;
	//生效时间结束
	@ApiModelProperty(value = "effDateEnd", example = " ")
	private String effDateEnd;
	//状态
	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCustId() {
		return custId;
	}

	/**
	 * This setter and setBeId, setIccid and setImsi trim their input, so they need a non-null
	 * argument. setGroupId and setMsisdn also trim but accept null.
	 */
	public void setCustId(String custId) {
		this.custId = custId.trim();
	}

	public String getBeId() {
		return beId;
	}

	public void setBeId(String beId) {
		this.beId = beId.trim();
	}

	public String getGroupId() {
		return groupId;
	}

	/**
	 * StringUtils.trim returns null for null, so a missing groupId stays null and NotNull can
	 * still reject it. "  5006 " is stored as "5006" before the 1 to 32 length check, and an id of
	 * only spaces trims to "" and fails the minimum of 1.
	 */
	public void setGroupId(String groupId) {
		this.groupId = StringUtils.trim(groupId);
	}

	public String getMsisdn() {
		return msisdn;
	}

	/**
	 * Trimming happens before validation, so the 11-character limit counts only the number itself;
	 * a null value passes Size.
	 */
	public void setMsisdn(String msisdn) {
		this.msisdn = StringUtils.trim(msisdn);
	}

	public String getIccid() {
		return iccid;
	}

	public void setIccid(String iccid) {
		this.iccid = iccid.trim();
	}

	public String getImsi() {
		return imsi;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi.trim();
	}

	public String getEffDateStart() {
		return effDateStart;
	}

	/**
	 * Null or blank input stores null. Otherwise the untrimmed argument goes to parseLong, so it
	 * must hold only digits with an optional sign, or a NumberFormatException is thrown. The
	 * seconds are multiplied by 1000 and formatted in the JVM default time zone; in UTC, "86400"
	 * becomes "1970-01-02 00:00:00".
	 */
	public void setEffDateStart(String effDateStart) {
		if(StringUtils.isEmpty(StringUtils.trim(effDateStart)))
		{
			this.effDateStart = null;
		}
		else
		{
			long time = Long.parseLong(effDateStart)*1000L;//Seconds to milliseconds
			this.effDateStart = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
		}
	}

	public String getEffDateEnd() {
		return effDateEnd;
	}

	/**
	 * Uses the same conversion as setEffDateStart. The two setters are independent, so nothing
	 * checks that the end comes after the start.
	 */
	public void setEffDateEnd(String effDateEnd) {
		if(StringUtils.isEmpty(StringUtils.trim(effDateEnd)))
		{
			this.effDateEnd = null;
		}
		else
		{
			long time = Long.parseLong(effDateEnd)*1000L;//Seconds to milliseconds
			this.effDateEnd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
		}
	}

	@Override
	public String toString() {
		return "QueryMemberInfoOfFuseReqVO [custId=" + custId + ", beId=" + beId + ", groupId=" + groupId + ", msisdn="
				+ msisdn + ", iccid=" + iccid + ", imsi=" + imsi + ", effDateStart=" + effDateStart + ", effDateEnd="
				+ effDateEnd + "]";
	}
}
