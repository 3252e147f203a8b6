package pritania.ccmp.service.module.suggest.model.dto;

import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * @className: VerifyDTO
 * @description: 客户信息dto
 **/
@Data
public class VerifyDTO {
    /** 客户编码 */
    @NotNull(message = "custId can not be null.")
    private String custId;
    /** 电话号码 */
    @NotNull(message = "msisdn can not be null.")
    private String msisdn;
}
