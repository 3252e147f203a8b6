/*
 * Generic pair of a Page and a query entity of type T, with Lombok accessors and both empty and
 * all-argument constructors.
 */
package pritania.ccmp.portal.common.page;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页查询条件：分页信息与查询实体
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SearchBean<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private Page page;

    private T entity;
}
