/*
 * Request body for sending a message through the platform; Lombok @Data generates its accessors,
 * equals and toString.
 */
package pritania.ccmp.portal.common.client.pltform.model;

import java.util.Map;

import lombok.Data;

/**
 * 能力开放平台消息下发请求
 */
@Data
public class TaskRequest {

    /**
     * 请求流水
     */
    private String ccmpSeq;

    /**
     * 访问系统标识
     */
    private String accessSysCode;

    /**
     * 接收方：手机号、邮箱或接口地址
     */
    private String sendTo;

    /**
     * 邮件主题
     */
    private String subject;

    /**
     * true时templateCodeOrContent为模板编码，否则为内容
     */
    private Boolean templateFlag;

    private Integer priority;

    /**
     * Read either as a template code or as literal content, depending on templateFlag.
     */
    private String templateCodeOrContent;

    /**
     * 模板参数
     */
    private Map<String, String> templateParams;
}
