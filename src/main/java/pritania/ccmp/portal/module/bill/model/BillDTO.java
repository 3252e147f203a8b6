/*
 * Request for the SIM bill list in one cycle. BillManagerMapper pages and counts with it, and
 * BillCardMapper reads SIM order data with it. Lombok @Data supplies the accessors, equals,
 * hashCode and toString.
 */
package pritania.ccmp.portal.module.bill.model;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.Pattern;

import lombok.Data;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 账单请求参数
 */
@Data
public class BillDTO implements Serializable{
    /**
     * Must be non-blank and six digits whose first digit is not zero, e.g. "201712".
     */
    @ApiModelProperty(value = "账单周期", required = true, example = "201712")
    @NotBlank(message = "${bill.info.billCycleNotExists}")
    @Pattern(regexp = "^[1-9][0-9]{5}$", message = "${bill.info.billCycleNotPattern}")
    private String billCycleId;

    @ApiModelProperty("sim卡号")
    private String msisdn;

    @ApiModelProperty(hidden = true)
    private String custId;

    @ApiModelProperty(hidden = true)
    private String custCode;

    @ApiModelProperty(hidden = true)
    private List<String> subsIds;
}
