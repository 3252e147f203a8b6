/*
 * Paging parameters with a sort column and direction. Lombok generates accessors and the
 * no-argument constructor. The two explicit constructors set index and size, the second also sort
 * and order.
 */
package pritania.ccmp.portal.common.page;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页信息，index从1开始；index/size为空时不分页；total为null或-1表示总数未知
 */
@Data
@NoArgsConstructor
public class Page implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer index;

    private Integer size;

    private String sort;

    private PageOrder order;

    private Long total;

    public Page(int index, int size) {
        this.index = index;
        this.size = size;
    }

    public Page(int index, int size, String sort, PageOrder order) {
        this(index, size);
        this.sort = sort;
        this.order = order;
    }
}
