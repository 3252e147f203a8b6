/*
 * Ordered-offering row holding names, ids, effective and expiry dates, package links, and usage
 * and total amounts. compareTo sorts rows by effDate, latest first. Among rows with the same
 * effDate it sorts by expDate, earliest first, and treats a missing expDate as Long.MAX_VALUE.
 * Rows with no effDate come first. In JSON both dates are written and read as yyyy-MM-dd, so the
 * time of day is lost.
 */
package pritania.ccmp.portal.module.offering.model.queryordered;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

public class OrderedOfferDTO implements Comparable<OrderedOfferDTO> {
	private String offeringName; // 产品名称
	private String offeringCode; // 产品唯一编码
	/**
	 * Output drops hours, minutes and seconds, and parsed input lands at midnight in the mapper's
	 * time zone.
	 */
	@JsonFormat(pattern="yyyy-MM-dd")
	private Date effDate; // 订购开始日期
	@JsonFormat(pattern="yyyy-MM-dd")
	private Date expDate; // 订购结束日期
	private String offeringId; // 原始规格Id
	private String offeringInstId; // 用户规格实例Id
	private String primaryFlag; // 是否主套餐
	private String status; // 资费实例状态
	private String pkgOfferingId; // 所属的主套餐规格编码
	private String pkgOfferingInstId; // 所属的主套餐规格实例Id
	private BigDecimal usageAmount;		// 已用额度
	private BigDecimal totalAmount;		// 总额度

	@Override
	public int compareTo(OrderedOfferDTO o) {
		// Objects with a null effDate come before all others. A null expDate counts as the
		// latest possible expDate.
		if (null != this.getEffDate() && null != o.getEffDate()) {
			Long o1EffDate = this.effDate.getTime();
			// Using Long.MAX_VALUE for a null expDate places an open-ended offer after every dated
			// one that has the same effDate.
			Long o1ExpDate = null == this.expDate ? Long.MAX_VALUE : this.expDate.getTime();
			Long o2EffDate = o.effDate.getTime();
			Long o2ExpDate = null == o.expDate ? Long.MAX_VALUE : o.expDate.getTime();
			// This is a raw millisecond difference, and only its sign is used below.
			Long effDate = o1EffDate - o2EffDate;
			// Long.compare yields -1, 0 or 1 without subtracting, so a Long.MAX_VALUE operand
			// cannot overflow here.
			Long expDate = Long.valueOf(Long.compare(o1ExpDate, o2ExpDate));
			// The later effDate sorts first: with this at 1000 ms and o at 500 ms, the difference
			// is 500, so -2 puts this ahead.
			if (effDate > 0) {
				return -2;
			} else if (effDate == 0 && expDate > 0) {
				return 1;
			} else if (effDate == 0 && expDate < 0) {
				return -1;
			} else if (effDate == 0 && expDate == 0) {
				// Returns 0 only when both dates match, so a TreeSet or TreeMap keeps just one of
				// two offers with identical dates.
				return 0;
			} else {
				// A negative difference means this started earlier, so it sorts after o.
				return 2;
			}
		} else if (null == this.getEffDate() && null == o.getEffDate()) {
			return 0;
		} else {
			// Exactly one effDate is null at this point, and the object lacking it sorts first.
			return null == this.getEffDate() ? -1 : 1;
		}
	}

	@Override
	public String toString() {
		// Omits usageAmount and totalAmount, so logged rows do not show the amounts.
		return "OrderedOfferDTO{" +
				"offeringName='" + offeringName + '\'' +
				", offeringCode='" + offeringCode + '\'' +
				", effDate=" + effDate +
				", expDate=" + expDate +
				", offeringId='" + offeringId + '\'' +
				", offeringInstId='" + offeringInstId + '\'' +
				", primaryFlag='" + primaryFlag + '\'' +
				", status='" + status + '\'' +
				", pkgOfferingId='" + pkgOfferingId + '\'' +
				", pkgOfferingInstId='" + pkgOfferingInstId + '\'' +
				'}';
	}

	public String getOfferingName() {
		return offeringName;
	}

	public void setOfferingName(String offeringName) {
		this.offeringName = offeringName;
	}

	public String getOfferingCode() {
		return offeringCode;
	}

	public void setOfferingCode(String offeringCode) {
		this.offeringCode = offeringCode;
	}

	public Date getEffDate() {
		return effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	public Date getExpDate() {
		return expDate;
	}

	public void setExpDate(Date expDate) {
		this.expDate = expDate;
	}

	public String getOfferingId() {
		return offeringId;
	}

	public void setOfferingId(String offeringId) {
		this.offeringId = offeringId;
	}

	public String getOfferingInstId() {
		return offeringInstId;
	}

	public void setOfferingInstId(String offeringInstId) {
		this.offeringInstId = offeringInstId;
	}

	public String getPrimaryFlag() {
		return primaryFlag;
	}

	public void setPrimaryFlag(String primaryFlag) {
		this.primaryFlag = primaryFlag;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPkgOfferingId() {
		return pkgOfferingId;
	}

	public void setPkgOfferingId(String pkgOfferingId) {
		this.pkgOfferingId = pkgOfferingId;
	}

	public String getPkgOfferingInstId() {
		return pkgOfferingInstId;
	}

	public void setPkgOfferingInstId(String pkgOfferingInstId) {
		this.pkgOfferingInstId = pkgOfferingInstId;
	}

	public BigDecimal getUsageAmount() {
		return usageAmount;
	}

	public void setUsageAmount(BigDecimal usageAmount) {
		this.usageAmount = usageAmount;
	}

	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

}
