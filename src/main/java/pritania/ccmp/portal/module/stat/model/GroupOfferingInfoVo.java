/*
 * Holds one group-to-offering row from the mapper's getGroupOfferingInfo; Lombok's @Data generates
 * all accessors, equals, hashCode and toString.
 */
package pritania.ccmp.portal.module.stat.model;

import lombok.Data;

/**   
 * 群组编号、名称对应关系。
 */
@Data
public class GroupOfferingInfoVo {
	private String custId;
	private String groupId;
	private String groupName;
	private String offeringId;
	private String offeringInstId;
	private String propValue;
}
