/*
 * Enum type with no constants declared, so it has no values.
 */
package pritania.ccmp.portal.module.communication.dto.subscriber.enums;

public enum CardPhysicalType {
	;
}
