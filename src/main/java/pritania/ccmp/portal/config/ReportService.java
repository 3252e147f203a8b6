/*
 * Runs MyBatis mapped statements by id with a parameter map, delegating to whichever
 * SqlSessionTemplate was set.
 */
package pritania.ccmp.portal.config;

import java.util.List;
import java.util.Map;

import org.mybatis.spring.SqlSessionTemplate;

public class ReportService {

    /**
     * Set by ReportConfig; a query made before setSqlSessionTemplate would dereference null.
     */
    private SqlSessionTemplate sqlSessionTemplate;

    public <T> List<T> selectList(String queryId, Map<String, Object> parameters, Class<T> clazz) {
        return this.sqlSessionTemplate.selectList(queryId, parameters);
    }

    /**
     * The template returns null when no row matches and throws if the statement yields more than
     * one.
     */
    public <T> T selectOne(String queryId, Map<String, Object> parameters, Class<T> clazz) {
        return this.sqlSessionTemplate.selectOne(queryId, parameters);
    }

    public void setSqlSessionTemplate(SqlSessionTemplate sqlSessionTemplate) {
        this.sqlSessionTemplate = sqlSessionTemplate;
    }


}
