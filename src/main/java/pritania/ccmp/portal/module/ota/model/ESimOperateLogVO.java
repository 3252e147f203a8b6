/*
 * Groups one card's identifiers and operator with the list of its write-card log entries.
 */
package pritania.ccmp.portal.module.ota.model;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 写卡日志：卡信息及其操作日志
 */
@Data
public class ESimOperateLogVO {

    @ApiModelProperty("卡号")
    private String msisdn;

    @ApiModelProperty("ICCID")
    private String iccid;

    @ApiModelProperty("运营商名称")
    private String operatorName;

    @ApiModelProperty("EUICCID")
    private String euiccId;

    @ApiModelProperty(hidden = true)
    private String custId;

    @ApiModelProperty("操作日志")
    private List<ESimOperateLogItem> logs;
}
