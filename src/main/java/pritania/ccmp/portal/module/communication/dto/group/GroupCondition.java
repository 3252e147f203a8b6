/*
 * Carries optional filter values for a group query and is built through the Lombok builder. The
 * package-private all-args constructor takes its arguments in declared field order, and the
 * ConstructorProperties names must keep that same order.
 */
package pritania.ccmp.portal.module.communication.dto.group;

import pritania.ccmp.portal.module.communication.dto.group.enums.GroupStatus;
import pritania.ccmp.portal.module.communication.dto.group.enums.GroupType;

import java.beans.ConstructorProperties;
import java.math.BigDecimal;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 封装查询参数， groupId、custId、groupCustomName、statuses
 */
@ToString
@EqualsAndHashCode
@AllArgsConstructor(access = AccessLevel.PACKAGE, onConstructor=@__(@ConstructorProperties({"groupId", "custId", "groupCustomName", "statuses", "groupType"})))
@Builder
public class GroupCondition {
    @Getter @Setter
    private BigDecimal groupId;

    @Getter @Setter
    private BigDecimal custId;

    @Getter @Setter
    private String groupCustomName;

    @Getter @Setter
    private List<GroupStatus> statuses; // 组状态

    // A list, so one condition can name several group types at once.
    @Getter @Setter
    private List<GroupType> groupType;
}
