/*
 * Names the three resource kinds: data, voice and SMS.
 */
package pritania.ccmp.portal.module.cm.model.enums;

/**
 * 资源类型
 */

public enum FreeUnitType {

	DATA, VOICE, SMS
}
