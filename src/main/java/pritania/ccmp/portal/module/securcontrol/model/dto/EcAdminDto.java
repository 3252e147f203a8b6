/*
 * Pairs a numeric customer id with that enterprise's administrator phone number.
 */
package pritania.ccmp.portal.module.securcontrol.model.dto;

import lombok.Data;

/**
 * 企业超级管理员的手机号码
 */
@Data
public class EcAdminDto {

    private Long custId; //客户id

    private String phone; //手机号码
}
