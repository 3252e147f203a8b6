package pritania.ccmp.portal.module.communication.dto.subscriber.enums;

/**
 * Not a BaseEnum and has no codes, so only the constant name identifies a value.
 */
public enum ApnType {
	/**
	 * 默认APN
	 */
	DEFAULT,
	/**
	 * 通用IOT APN
	 */
	GENERAL,
	/**
	 * 专用IOT APN
	 */
	PRIVATE,
	/**
	 * 融合APN
	 */
	FUSE
}
