/*
 * Request for one SIM's bill detail in one cycle, passed to BillManagerMapper.findSimBillDetails.
 */
package pritania.ccmp.portal.module.bill.model;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Data;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 账单详情参数
 */
@Data
public class BillDetailsDTO {

    /**
     * Both fields are required: subsId must be non-null, and billCycleId must be non-blank and six
     * digits not starting with 0.
     */
    @ApiModelProperty(value = "客户编码", required = true)
    @NotNull(message = "${bill.sim.notExists}")
    private BigDecimal subsId;

    @ApiModelProperty(value = "账单周期", required = true)
    @NotBlank(message = "${bill.info.billCycleNotExists}")
    @Pattern(regexp = "^[1-9][0-9]{5}$", message = "${bill.info.billCycleNotPattern}")
    private String billCycleId;
}
