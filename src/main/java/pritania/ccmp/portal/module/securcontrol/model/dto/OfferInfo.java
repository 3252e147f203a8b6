/*
 * Lombok @Data holder describing a subscriber's active main offer, keyed by phone number, customer
 * id and subscriber id.
 */
package pritania.ccmp.portal.module.securcontrol.model.dto;

import lombok.Data;

@Data
public class OfferInfo {
    private String msisdn; //手机号码
    private String custId; //客户ID
    private String subsId; //用户ID
    private String offerId; //当前有效的正式主套餐的ID
    private String offerCode; //产品套餐编码
    private String primaryFlag; //是否为主副卡套餐,Y-是、N-否
    private String offerInstId; //主产品实例ID
}
