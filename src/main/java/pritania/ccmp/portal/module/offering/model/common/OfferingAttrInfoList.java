/*
 * Holds one offering attribute; propCode and propValue must be non-empty only under GropuSubOrder,
 * GropuSubCancle and GropuSubChange, so SIM validation leaves them unchecked, and operType comes
 * from OfferingInfo.changeOperType.
 */
package pritania.ccmp.portal.module.offering.model.common;

import pritania.ccmp.portal.module.offering.validate.Groups;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.validator.constraints.NotEmpty;

@Getter
@Setter
@ToString
public class OfferingAttrInfoList {
    private String operType;
    @NotEmpty(message = "propCode不能为空",groups = {Groups.GropuSubOrder.class
                                                        ,Groups.GropuSubCancle.class
                                                        , Groups.GropuSubChange.class})
    private String propCode;
    /**
     * propInstId has no constraint under any group.
     */
    private String propInstId;
    @NotEmpty(message = "propValue不能为空",groups = {Groups.GropuSubOrder.class
                                                        ,Groups.GropuSubCancle.class
                                                        ,Groups.GropuSubChange.class})
    private String propValue;

    /**
     * Same effect as setOperType; named to match the cascade in OfferingInfo.
     */
    public void changeOperType(String operType){
        this.operType = operType;
    }
}
