/*
 * Holds the two identifiers sent to confirm payment in step three of top-up; validation rejects
 * either one when it is null, empty or only whitespace.
 */
package pritania.ccmp.portal.module.orderpayment.model;

import io.swagger.annotations.ApiModel;

import javax.validation.Valid;

import lombok.Data;

import org.hibernate.validator.constraints.NotBlank;

@Data
@ApiModel(value = "充值缴费步骤3 的确认支付")
public class PaySuccessDTO {

    @Valid
    @NotBlank(message = "${orderpayment.PaySuccessDTO.nullChargeOrder}")
    private String chargeOrder;
    @Valid
    @NotBlank(message = "${orderpayment.PaySuccessDTO.nullOrderNo}")
    private String orderNo;

}
