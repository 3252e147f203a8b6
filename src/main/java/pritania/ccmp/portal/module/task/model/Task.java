/*
 * Record of one task run with its owner, timing, status, counters and parameters; Lombok supplies
 * a builder, both constructors and accessors.
 */
package pritania.ccmp.portal.module.task.model;

import pritania.ccmp.portal.module.auth.model.User;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 一次任务执行记录
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Task {

    /**
     * 导出任务的类型
     */
    public static final BatchTaskType EXPORT = BatchTaskType.EXPORT_TASK;

    /**
     * No field has a builder default, so anything not set on the builder stays null.
     */
    private Long id;

    private Long version;

    private String taskName;

    private Date createTime;

    private Date startTime;

    private Date endTime;

    private Date lastUpdatedTime;

    private Date lastDownloadTime;

    @JsonIgnore
    private User user;

    private Status status;

    private String exitCode;

    private String exitDescription;

    private Float progress;

    private Long readCount;

    private Long writeCount;

    private Long totalCount;

    @JsonIgnore
    private Map<String, Object> taskParameters;

    private BatchTaskType type;

    private BigDecimal fileId;
}
