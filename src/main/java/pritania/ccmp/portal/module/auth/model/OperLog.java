/*
 * Operation log record that also carries query filters. Lombok's equals and hashCode cover every
 * field, the filter fields included, so two logs with the same data but different filters are not
 * equal.
 */
package pritania.ccmp.portal.module.auth.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 操作日志；condition、startTime、endTime、list为查询条件
 */
@Data
public class OperLog implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A boxed Long, so it can stay null until a value is set.
     */
    private Long logId;

    private String operId;

    private String operName;

    private String operFunction;

    private String operContent;

    private String operIp;

    private Date operTime;

    private String custId;

    private String condition;

    private Date startTime;

    private Date endTime;

    private String adminId;

    private String adminName;

    /**
     * 可查看其日志的操作员
     */
    private List<String> list;
}
