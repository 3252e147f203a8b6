/*
 * Paging fields: start page, page size, total count and start row, all nullable Integers.
 */
package pritania.ccmp.portal.module.cm.model.cbs.orderedoffering;

import lombok.Data;

/**
 * 分页信息
 */
@Data
public class PageQuery {

    private Integer pageStart;

    private Integer pageSize;

    private Integer totalNum;

    private Integer startNum;
}
