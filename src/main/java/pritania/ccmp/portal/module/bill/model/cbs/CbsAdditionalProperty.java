package pritania.ccmp.portal.module.bill.model.cbs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * CBS话单附加属性
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CbsAdditionalProperty {

    /**
     * 属性编码
     */
    private String code;

    /**
     * 属性值
     */
    private String value;
}
