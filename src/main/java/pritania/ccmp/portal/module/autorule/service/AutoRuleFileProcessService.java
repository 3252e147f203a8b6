/*
 * Declares the storage operations for files attached to automation rules and their per-card rows:
 * single and batch insert or update of RuleFileCard rows, a paged file query with a count by rule
 * code, batch lookups by id, and an existence check by rule code and file name.
 */
package pritania.ccmp.portal.module.autorule.service;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.autorule.model.po.RuleFileCard;
import pritania.ccmp.portal.module.file.model.FileInfo;
import pritania.ccmp.portal.module.task.model.FileProcess;

import java.util.List;

public interface AutoRuleFileProcessService {
    List<FileProcess> batchGet(User user, List<Long> ruleIds);

    void batchInsertRuleFileCard(List<RuleFileCard> fileCards);

    void batchUpdateRuleFileCard(List<RuleFileCard> fileCards);

    Long countRuleFiles(String ruleCode);

    List<FileProcess> queryRuleFiles(String ruleCode, Page page);

    List<FileInfo> batchGetFile(User user, List<Long> ids);

    boolean queryFileCardExist(String ruleCode, String fileName);

    void insertRuleFileCard(RuleFileCard fileCard);

    void updateRuleFileCard(RuleFileCard fileCard);

}
