/*
 * Two file template states, each holding a string code.
 */
package pritania.ccmp.portal.module.communication.model;

public enum FileTemplateStatusEnum {
    EFFECT("0"), EXPIRY("1");

    private String code;

    FileTemplateStatusEnum(String code) {
        this.code = code;
    }

}
