/*
 * Holds one attribute of a product instance; operType arrives through ProductInfo.changeOperType,
 * and oldPropValue has no constraint.
 */
package pritania.ccmp.portal.module.offering.model.common;

import pritania.ccmp.portal.module.offering.validate.Groups;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.validator.constraints.NotBlank;

@Getter
@Setter
@ToString
public class ProductInstAttrList {
    private String operType;
    @NotBlank(message = "propCode不能为空",groups = {Groups.GropuSubOrder.class
                                                        ,Groups.GropuSubCancle.class
                                                        ,Groups.GropuSubChange.class})
    private String propCode;
    @NotBlank(message = "propValue不能为空",groups = {Groups.GropuSubOrder.class
                                                        ,Groups.GropuSubCancle.class
                                                        ,Groups.GropuSubChange.class})
    private String propValue;

    private String oldPropValue;
    public void changeOperType(String operType){
        this.operType = operType;
    }

}
