/*
 * Lombok's @Data writes accessors, equals, hashCode and toString for a card number, group id and
 * week range.
 */
package pritania.ccmp.portal.module.securcontrol.model.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class UserWeekDTO {
    @ApiModelProperty(value = "卡号")
    private String msisdn;
    @ApiModelProperty(hidden = true)
    private String ecid;
    /**
     * week is a yyyyMMdd day string, and the hidden weekStart and weekEnd stay out of the docs.
     */
    @ApiModelProperty(value = "周,格式：yyyyMMdd")
    private String week;
    @ApiModelProperty(hidden = true)
    private String weekStart;
    @ApiModelProperty(hidden = true)
    private String weekEnd;
}
