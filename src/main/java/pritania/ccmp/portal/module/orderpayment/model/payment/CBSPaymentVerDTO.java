/*
 * Carries four String fields through Lombok accessors: number type, number value, charge amount
 * and payment type.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment;

import lombok.Data;

@Data
public class CBSPaymentVerDTO {
    /**
     * 号码类型
     */
    private String idType;
    /**
     * 号码值
     */
    private String idValue;
    /**
     * 缴费金额
     */
    private String chargeMoney;
    /**
     * 缴费类型
     */
    private String payedType;
}
