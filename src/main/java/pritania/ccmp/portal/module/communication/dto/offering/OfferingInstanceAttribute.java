/*
 * Simple record of one offering instance attribute, with its id, code, name and value all kept as
 * strings.
 */
package pritania.ccmp.portal.module.communication.dto.offering;

import lombok.Data;

/**
 * 商品（已拥有服务）实例属性
 */
@Data
public class OfferingInstanceAttribute {

    private String propId;    //属性ID
    private String propCode;    //属性Code
    private String propName;    //属性名字
    private String propValue;    //属性值

}
