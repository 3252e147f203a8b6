package pritania.ccmp.portal.module.securcontrol.model.vo;

import java.util.Date;

import lombok.Data;

/**
 * 提醒下发记录(REMIND_CONTENT的一行)
 */
@Data
public class RemindHistoricalRecordsVO {
    private Long id; //主键
    private Integer configType; //配置类别
    private String remindType; //提醒类型
    private String remindName; //提醒名称
    private Integer remindStatus; //提醒状态
    private Integer timeType; //提醒推送类别（0：全天，1：日间）
    private Integer sendWay; //发送方式, （0：短信，1：邮件，2：api）
    private String sendAddress; //发送地址
    private String content; //提醒内容
    private Date collectTime; //采集时间
    private Date sendTime; //发送时间
    private Integer sendResult; //发送结果（-1：待发送，0：失败，1：成功）
}
