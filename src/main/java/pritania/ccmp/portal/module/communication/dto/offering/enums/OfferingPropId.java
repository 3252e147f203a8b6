package pritania.ccmp.portal.module.communication.dto.offering.enums;

/**
 * 产品属性编号
 */
public interface OfferingPropId {
    /** 群组类型 3500000049*/
    String GROUP_TYPE = "3500000049";
}
