/*
 * Serializable card row under a monitored scope, holding ICCID, number, status, remark and open
 * time. Lombok generates accessors and equality over all five fields.
 */
package pritania.ccmp.portal.module.autorule.model.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 监控范围下的卡信息
 */
@Data
public class CmSubscriberDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * ICCID
     */
    private String iccid;

    /**
     * 用户号码
     */
    private String msisdn;

    /**
     * 卡状态
     */
    private String status;

    /**
     * 备注
     */
    private String remark;

    /**
     * 开户时间
     */
    private Date openTime;
}
