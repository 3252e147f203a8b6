/*
 * Precision type and value, with min and max times as primitive ints that default to 0.
 */
package pritania.ccmp.portal.module.lpwa.model;

import lombok.Data;

/**
 * 终端配置时间精度：精度及其取值范围
 */
@Data
public class TimePrecision {

    private String type;

    private String timePrecision;

    private int minTime;

    private int maxTime;
}
