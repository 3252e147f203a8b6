/*
 * Query result for one card: its identifiers, card status, network type and a list of per-event
 * subscription states as MobEventStatus entries. Lombok's Data generates getters, setters, equals,
 * hashCode and toString.
 */
package pritania.ccmp.portal.module.lpwa.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 对外查询结果VO类
 */
@Data
@ApiModel("对移动性事件状态的查询结果")
public class MobEventStatusVO {

    @ApiModelProperty(value = "物联卡卡号", required = true)
    private String msisdn;

    @ApiModelProperty(value = "imsi", required = true)
    private String imsi;

    @ApiModelProperty(value = "iccid", required = true)
    private String iccid;

    @ApiModelProperty("imei")
    private String imei;

    @ApiModelProperty(value = "卡状态", required = true)
    private Integer cardStatus;

    @ApiModelProperty(value = "网络类型", required = true)
    private String netType;

    @ApiModelProperty(value = "订阅参数列表", required = true)
    private List<MobEventStatus> subParams;
}
