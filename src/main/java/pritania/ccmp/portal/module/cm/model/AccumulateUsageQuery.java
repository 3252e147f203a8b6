/*
 * Carries the parameters of a cumulative usage query (card number, usage type, APN id, amount and
 * date range), with Bean Validation constraints and Swagger model metadata, while Lombok @Data
 * supplies the accessors.
 */
package pritania.ccmp.portal.module.cm.model;

import pritania.ccmp.portal.common.validate.Msisdn;
import pritania.ccmp.portal.module.cm.validate.CmGroups;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;

/**
 * 累计量查询
 */

@ApiModel(value = "累计量查询对象", description = "累计两查询对象")
@Data
public class AccumulateUsageQuery {

    @ApiModelProperty(value = "用户Id,即物联网卡号,查询累计用量为必填项")
    @NotNull(message = "用户卡号不能为空!", groups = CmGroups.AccumulateUsageQuery.class)
    @Msisdn
    private String msisdn;
    /**
     * A value like "3" passes both the length-1 and the 1-to-4 checks, while "5" or "12" fails.
     */
    @NotNull(message = "查询类型不能为空")
    @Size(min = 1, max = 1, message = "长度是1位")
    @Min(value = 1, message = "取值只能是1、语音，2、短信，3、流量，4、API")
    @Max(value = 4, message = "取值只能是1、语音，2、短信，3、流量，4、API")
    private String accmTypeCode;
    private String apnId;
    private BigDecimal amount;
    private Date beginDate;
    private Date endDate;
}
