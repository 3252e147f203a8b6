/*
 * Holds the filter criteria for a usage statistics query: group, customer, APN and group type,
 * statistic type and subtype codes, ranking options and a custom date range.
 */
package pritania.ccmp.portal.module.communication.dto.stat;

import pritania.ccmp.portal.module.communication.dto.group.enums.GroupType;
import pritania.ccmp.portal.module.communication.dto.subscriber.enums.ApnType;
import lombok.Builder;
import lombok.extern.jackson.Jacksonized;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.Date;

@Builder
@Jacksonized
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class StatUsageCondition {
    private BigDecimal groupId;
    private DateType dateType;
    private BigDecimal custId;
    private ApnType apnType;
    private GroupType groupType;
    private StatUsage.TypeCode typeCode;
    private StatUsage.SubTypeCode subTypeCode;
    /**
     * 用于查询单个或批量排行
     */
    private Integer queryNum;
    /**
     * 排行类型
     */
    private RankType rankType;
    /**
     * 下面为自定义日期
     */
    private Date queryDateStart;
    private Date queryDateEnd;
}
