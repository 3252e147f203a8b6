/*
 * APN subscription of one number: the number, the APN name and a status, all strings.
 */
package pritania.ccmp.portal.module.diag.model;

import lombok.Data;

/**
 * 号码的APN订购关系
 */
@Data
public class CommProductDTO {

    private String msisdn;

    private String apnName;

    private String status;
}
