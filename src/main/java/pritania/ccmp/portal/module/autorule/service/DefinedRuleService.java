/*
 * Declares operations on rule instances: editing a defined rule, limited to name and editable
 * fields once instances exist; a user-scoped paged query with a matching count; and format
 * validation of an uploaded Excel import.
 */
package pritania.ccmp.portal.module.autorule.service;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.autorule.model.vo.ModifyRequest;
import pritania.ccmp.portal.module.autorule.model.vo.RulesUnderAuthRequest;
import pritania.ccmp.portal.module.autorule.model.vo.RulesUnderAuthResponse;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * countRules takes the same request, page and user as queryRules, so a caller can show one page of
 * results next to their total.
 */
public interface DefinedRuleService {

    /**
     * 当定义规则已经有了实例的时候,只能更新名称和可编辑字段
     * @param req  前端的修改请求
     * @param user 用户的具体属性
     */
    void modifyDefinedRule(ModifyRequest req, User user);

    /**
     * 根据条件查询数据库中规则的具体实例
     * @param req  查询的条件
     * @return 查询的结果
     */
    List<RulesUnderAuthResponse> queryRules(RulesUnderAuthRequest req, Page page, User user);

    /**
     * 根据条件查询数据库中规则的具体实例的数量
     *
     * @return 总数量
     */
    long countRules(RulesUnderAuthRequest req, Page page, User user);

    /**
     * 校验导入的结果是否符合规范
     *
     * @param multipartFile 上传的文件
     */
    void checkAutoRuleExcelFormat(MultipartFile multipartFile);
}
