/*
 * Usage trend of one type code as a list of UsageInfo points.
 */
package pritania.ccmp.portal.module.stat.model;

import java.util.List;

import lombok.Data;

/**
 * 一个类型编码的用量趋势
 */
@Data
public class StatCustUsageVO {

    private String typeCode;

    private List<UsageInfo> usage;
}
