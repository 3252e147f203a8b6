package pritania.ccmp.portal.module.communication.dto.stat;

import pritania.ccmp.portal.module.communication.dto.subscriber.enums.ApnType;
import lombok.Data;

import java.math.BigDecimal;

/**
 * portal_group_usage 群组用量实体
 */
@Data
public class GroupUsage {
    /**
     * 统计日期
     */
    private java.util.Date statDate;
    /**
     * 群组id
     */
    private BigDecimal groupId;
    /**
     * 接入方式
     */
    private ApnType apnType;
    /**
     * 日累计用量
     */
    private BigDecimal dayUsage;
    /**
     * 月累计用量
     */
    private BigDecimal monthUsage;
}
