/*
 * Start and end of a scheduled reminder window, read from and written to JSON as "yyyy-MM-dd
 * HH:mm:ss" text.
 */
package pritania.ccmp.portal.module.securcontrol.model.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import lombok.Data;

/**
 * 调度传入的通知提醒收集/发送区间
 */
@Data
public class RemindTaskVo {

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date startTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date endTime;
}
