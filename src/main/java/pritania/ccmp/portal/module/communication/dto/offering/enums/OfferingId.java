package pritania.ccmp.portal.module.communication.dto.offering.enums;

/**
 * 产品编号
 */
public interface OfferingId {

    /** 窄带用户*/
    String NARROW_PERSION = "11000007";
    /** 全网车联网-用户产品 */
    String CAR_PERSON="11000008";
    /** 全网车联网-客户产品 */
    String CAR_CUST="11000009";
}
