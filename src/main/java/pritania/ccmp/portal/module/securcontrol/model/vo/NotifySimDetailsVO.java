/*
 * Holds one usage or balance notification for a SIM, keyed by group id and MSISDN; Lombok @Data
 * generates accessors, equals, hashCode and toString.
 */
package pritania.ccmp.portal.module.securcontrol.model.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 流量或余额通知信息
 */
@Data
public class NotifySimDetailsVO {
    
    @ApiModelProperty("通知类型名")
    private String notifyType;
    
    @ApiModelProperty("通知类型名")
    private String notifyName;

    @ApiModelProperty("群组id")
    private String groupId;

    @ApiModelProperty("MSISDN")
    private String msisdn;

    @ApiModelProperty("商品名")
    private String offerName;

    /**
     * Usage, remainder and share are plain strings, so their units and formatting are set by
     * whoever fills them.
     */
    @ApiModelProperty("使用量")
    private String usage;

    @ApiModelProperty("剩余量")
    private String remain;

    @ApiModelProperty("使用占比")
    private String percentage;

    @ApiModelProperty("规则触发时间")
    private Date occurrenceTime;
    
}
