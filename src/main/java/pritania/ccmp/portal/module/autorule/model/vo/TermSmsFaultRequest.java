/*
 * Holds one terminal SMS fault record: terminal and access numbers, message direction, send and
 * fault times, SMS network element and reason.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class TermSmsFaultRequest implements Serializable {
    private static final long serialVersionUID = -3163739651388302029L;

    /**
     * 终端号码
     */
    private String msisdn;

    /**
     * 接入号码
     */
    private String accessNum;

    /**
     * 消息方向
     */
    private String msgDirect;

    /**
     * 提交时间 时间戳
     */
    private Date sendTime;

    /**
     * 故障时间
     */
    private Date faultTime;

    /**
     * 短信网元
     */
    private String smsNE;

    /**
     * Free-text cause of the fault; nothing here limits its length or format.
     */
    private String reason;

}
