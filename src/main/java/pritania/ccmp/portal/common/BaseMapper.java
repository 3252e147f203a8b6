/*
 * Generic MyBatis mapper contract for entity type T keyed by L, covering single and batch writes,
 * lookup by id, filtered lists and counts.
 */
package pritania.ccmp.portal.common;

import pritania.ccmp.portal.common.page.SearchBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface BaseMapper<T extends Serializable, L> {
    T get(L id);

    void save(T t);

    void saveBatch(List<T> entities);

    int update(T entity);

    int delete(L id);

    int deleteBatch(L[] ids);

    T queryObject(L id);

    List<T> queryList(T entity);

    int queryTotal(Map<String, Object> params);

    int queryTotal();

    /**
     * The overloads take either a raw parameter map or a SearchBean.
     */
    List<T> queryByCondition(Map<String, Object> params);

    List<T> queryByCondition(SearchBean searchBean);

    long countByCondition(Map<String, Object> params);
}
