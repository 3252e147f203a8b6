/*
 * Pairs a customer id with an authority id; Lombok generates accessors.
 */
package pritania.ccmp.service.module.account.model.entity;

import io.swagger.annotations.ApiModel;

import lombok.Data;

@ApiModel("客户与权限")
@Data
public class AuthCust {
    private String custId;
    private String authId;
}
