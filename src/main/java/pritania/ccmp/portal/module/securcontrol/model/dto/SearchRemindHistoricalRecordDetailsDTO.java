/*
 * Filter for the details of one reminder record; the fields marked hidden are left out of the API
 * docs but are still ordinary properties.
 */
package pritania.ccmp.portal.module.securcontrol.model.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 提醒下发记录详情的查询条件
 */
@Data
public class SearchRemindHistoricalRecordDetailsDTO {

    @ApiModelProperty("提醒下发记录ID")
    private String id;

    /**
     * This is a primitive int, so an absent value reads as 0, the package category, rather than
     * null.
     */
    @ApiModelProperty("配置类别,0：套餐，1：费用，2：SIM卡分离")
    private int configType;

    /**
     * Holds one code or several joined by commas, such as "6,7".
     */
    @ApiModelProperty("通知类型,如 1 或 6,7")
    private String remindType;

    @ApiModelProperty(hidden = true)
    private String startTime;

    @ApiModelProperty(hidden = true)
    private String endTime;

    @ApiModelProperty(hidden = true)
    private List<Integer> notifyTypeList;

    /**
     * Excluded from JSON in both directions, so only code can set it.
     */
    @ApiModelProperty(hidden = true)
    @JsonIgnore
    private String custId;
}
