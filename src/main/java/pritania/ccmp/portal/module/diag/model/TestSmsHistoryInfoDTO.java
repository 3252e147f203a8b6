/*
 * One test SMS sent to a number: content, send time and status.
 */
package pritania.ccmp.portal.module.diag.model;

import lombok.Data;

/**
 * 调测短信历史记录
 */
@Data
public class TestSmsHistoryInfoDTO {

    private String msisdn;

    private String content;

    private String sendTime;

    private String status;
}
