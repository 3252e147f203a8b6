/*
 * Data access for RuleFileCard rows: a condition map selects them, and they are inserted or
 * updated one at a time or as a whole list in one call.
 */
package pritania.ccmp.portal.module.autorule.mapper.crm;

import pritania.ccmp.portal.module.autorule.model.po.RuleFileCard;

import java.util.List;
import java.util.Map;

public interface RuleFileCardMapper {

    List<RuleFileCard> queryByCondition(Map<String, Object> param);


    void batchInsert(List<RuleFileCard> insert);

    void batchUpdate(List<RuleFileCard> update);

    void insert(RuleFileCard ruleFileCard);

    void update(RuleFileCard ruleFileCard);
}
