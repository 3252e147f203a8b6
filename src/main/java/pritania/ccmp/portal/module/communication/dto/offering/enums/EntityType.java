/*
 * Entity kinds, each tagged with a fixed two-digit code string passed to its constructor.
 */
package pritania.ccmp.portal.module.communication.dto.offering.enums;

/**
 * 实体类型，01：用户；02：客户；03：客户群
 */
public enum EntityType {
    SUBSCRIBER("01"),
    CUSTOMER("02"),
    GROUP("03");

    private String code;

    private EntityType(String code) {
        this.code = code;
    }
}
