/*
 * Filter for cards to add to a group: customer, group, offering, card identifiers, date ranges as
 * strings, status, network type, remark and effect type. It can be turned into a map.
 */
package pritania.ccmp.portal.module.offering.model.groupmemberbatchadd;

import com.google.common.collect.Maps;

import java.util.Map;

import lombok.Data;

/**
 * 批量添加群组成员的查询条件
 */
@Data
public class BatchGroupMemberAddDTO {
	private String custId;
	private String beId;
	private String groupId;
	private String mainOfferingId;
	private String msisdn;
	private String iccid;
	private String imsi;
	private String activeDateStart;
	private String activeDateEnd;
	private String openTimeStart;
	private String openTimeEnd;
	private String simStatus;
	private String netType;
	private String remark;
	private String effType;

	/**
	 * Builds a new HashMap keyed by the field names, with one entry per field and null fields kept
	 * as null values. Iteration order does not follow the field order.
	 */
	public Map<String, Object> asMap() {
		Map<String, Object> map = Maps.newHashMap();
		map.put("custId", this.custId);
		map.put("beId", this.beId);
		map.put("groupId", this.groupId);
		map.put("mainOfferingId", this.mainOfferingId);
		map.put("msisdn", this.msisdn);
		map.put("iccid", this.iccid);
		map.put("imsi", this.imsi);
		map.put("activeDateStart", this.activeDateStart);
		map.put("activeDateEnd", this.activeDateEnd);
		map.put("openTimeStart", this.openTimeStart);
		map.put("openTimeEnd", this.openTimeEnd);
		map.put("simStatus", this.simStatus);
		map.put("netType", this.netType);
		map.put("remark", this.remark);
		map.put("effType", this.effType);
		return map;
	}
}
