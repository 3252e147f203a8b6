/*
 * Carries one mode code and converts the incoming letter to a numeric string as soon as it is set,
 * so the getter and any written JSON show only the converted form.
 */
package pritania.ccmp.portal.module.offering.model.queryofferingdetail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 生效类型模式
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EffectModeDTO {
    /**
     * 生效模式：I-即刻生效、N-下账期生效、O-竣工日生效、P-下自然月首日生效、R-指定下账期生效、Z-指定下自然月首日生效
     */
    private String effectMode;

    public String getEffectMode() {
        return effectMode;
    }

    /**
     * I转换为1，N转换为3，其余置为空串
     */
    public void setEffectMode(String effectMode) {
        // Example: "I" stores "1" and "N" stores "3"; "O", lowercase "i" and null all store "",
        // since equals is called on the literal and tolerates null.
        if ("I".equals(effectMode)) {
            this.effectMode = "1";
        } else if ("N".equals(effectMode)) {
            this.effectMode = "3";
        } else {
            this.effectMode = "";
        }
    }

    @Override
    public String toString() {
        return "OfferingEffectModeDTO{" +
                "effectMode='" + effectMode + '\'' +
                '}';
    }
}
