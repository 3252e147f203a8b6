/*
 * Yes/no flag for primary products, held as constants Y and N.
 */
package pritania.ccmp.portal.module.communication.dto.offering.enums;

/**
 * 主产品标识：Y：是 N：否
 */
public enum PrimaryFlag {
    Y,
    N
}
