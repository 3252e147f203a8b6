/*
 * Lombok @Data holder for one property instance of an offer, given as a code and a value.
 */
package pritania.ccmp.portal.module.securcontrol.model.dto;

import lombok.Data;

@Data
public class OfferProp {
    private String propInstId; //属性实例ID
    private String propId; //产品属性ID
    private String propCode; //产品属性编码,phoneNo-开户接触号码
    private String propValue; //属性值
}
