/*
 * Filters uploaded files by business code and a time range held as Long values.
 */
package pritania.ccmp.portal.module.task.form;

import lombok.Data;

/**
 * 上传文件查询条件，时间为毫秒数
 */
@Data
public class QueryFileProcessReq {

    private String bizCode;

    private Long startTime;

    private Long endTime;
}
