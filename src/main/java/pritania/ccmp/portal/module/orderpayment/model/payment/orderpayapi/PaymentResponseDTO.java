/*
 * Plain Lombok pair of a response code and its description.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.orderpayapi;

import lombok.Data;

/**
 * 支付平台应答码
 */
@Data
public class PaymentResponseDTO {

    private String respCode;

    private String respDesc;
}
