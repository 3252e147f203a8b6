/*
 * Usage amounts of one group flow pool; merge fills in group names from group offering records.
 */
package pritania.ccmp.portal.module.stat.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 群组流量池用量
 */
@Data
public class GroupFlowPoolUsageDto {

    /**
     * 0集团流量池,1共享流量池
     */
    private String type;

    private String groupId;

    private String groupName;

    private Long initialAmount;

    private Long currentAmount;

    /**
     * 用量行补上所属群组的名称(按 groupId 取自群组订购信息)
     */
    public static List<GroupFlowPoolUsageDto> merge(List<GroupOfferingInfoVo> groups, List<GroupFlowPoolUsageDto> usages) {
        // merge changes each usage object in place and returns a new list holding those same
        // objects in input order.
        List<GroupFlowPoolUsageDto> result = new ArrayList<>(usages.size());
        for (GroupFlowPoolUsageDto usage : usages) {
            for (GroupOfferingInfoVo group : groups) {
                // Every group is checked, so when several share an id the last one's name wins.
                // Usages with no match, or with a null groupId, keep their current name.
                if (group.getGroupId() != null && group.getGroupId().equals(usage.getGroupId())) {
                    usage.setGroupName(group.getGroupName());
                }
            }
            result.add(usage);
        }
        return result;
    }
}
