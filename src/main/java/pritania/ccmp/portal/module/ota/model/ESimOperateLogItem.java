/*
 * One logged write-card operation with its time and outcome, used as an element of
 * ESimOperateLogVO.logs.
 */
package pritania.ccmp.portal.module.ota.model;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * 一条写卡操作日志
 */
@Data
public class ESimOperateLogItem {

    @ApiModelProperty("运营商名称")
    private String operatorName;

    /**
     * allowableValues only documents 0 and 1 in the API docs; nothing here rejects other integers.
     */
    @ApiModelProperty(value = "操作(0：下载并激活,1：仅下载)", allowableValues = "0,1")
    private Integer operation;

    /**
     * With no zone set, the text uses the ObjectMapper's time zone.
     */
    @ApiModelProperty("操作时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date operateTime;

    @ApiModelProperty("操作结果")
    private String result;

    @ApiModelProperty("结果描述")
    private String resultDesc;
}
