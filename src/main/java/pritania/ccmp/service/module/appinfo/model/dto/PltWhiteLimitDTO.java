/*
 * Carries one record of the platform whitelist and delivery-limit table as a serializable object.
 * Lombok generates the accessors, equals, hashCode and toString. The seven-argument constructor
 * leaves id null.
 */
package pritania.ccmp.service.module.appinfo.model.dto;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 平台白名单和下发限制表PltWhiteLimit实体类
 *
 */
@Data
@NoArgsConstructor
@ApiModel("平台白名单限制")
public class PltWhiteLimitDTO implements Serializable {

    /**
     * Stays null after the seven-argument constructor until a setter assigns it.
     */
    private Long id;

    private String appId;

    private String ecId;

    private Long limitMultiple;

    private Long limitNum;

    private Long allowdelPercent;

    private Long maxExcnumMsg;

    private String delFlag;

    /**
     * 除id外的全部字段
     */
    public PltWhiteLimitDTO(String appId, String ecId, Long limitMultiple, Long limitNum, Long allowdelPercent,
            Long maxExcnumMsg, String delFlag) {
        this.appId = appId;
        this.ecId = ecId;
        this.limitMultiple = limitMultiple;
        this.limitNum = limitNum;
        this.allowdelPercent = allowdelPercent;
        this.maxExcnumMsg = maxExcnumMsg;
        this.delFlag = delFlag;
    }

}
