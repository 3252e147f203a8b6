/*
 * Serializable holder for a rule-triggered monitored object's code, name and id, with getters,
 * setters, equals and hashCode generated by Lombok.
 */
package pritania.ccmp.portal.module.autorule.model.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 规则触发监测对象
 */
@Data
public class OfferingDTO implements Serializable {

    private static final long serialVersionUID = 5408543507903211880L;

    /**
     * 用户编码、组织编码、号码编码
     */
    private String offeringCode;

    /**
     * 用户名称、组织名称、号码编码
     */
    private String offeringName;

    /**
     * 用户编码(新)、组织名称(新)、号码(新)
     */
    private String offeringId;
}
