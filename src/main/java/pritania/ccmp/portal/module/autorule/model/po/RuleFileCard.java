/*
 * Links a card number to a rule, with a delete flag and the ids of the files that added and
 * removed the card. The flag and both ids are boxed, so they can be null.
 */
package pritania.ccmp.portal.module.autorule.model.po;

import java.io.Serializable;

import lombok.Data;

/**
 * 规则文件导入的卡 RULE_FILE_CARD
 */
@Data
public class RuleFileCard implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 用户号码
     */
    private String msisdn;

    /**
     * 自定义规则编码
     */
    private String definedRuleCode;

    /**
     * 删除标识 0:新增；1:删除
     */
    private Integer delFlag;

    /**
     * 新增该卡的文件ID
     */
    private Long createFileId;

    /**
     * 删除该卡的文件ID
     */
    private Long deleteFileId;
}
