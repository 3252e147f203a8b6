/*
 * Describes one action that a general rule fires, such as a message or a card service change;
 * RuleGeneralConfigVo carries a list of these.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

@Data
@ApiModel(value = "总体规则触发动作配置",description = "总体规则触发动作配置")
public class RuleGeneralActionVo implements Serializable {

    private static final long serialVersionUID = -8801184669589227037L;

    /**
     * actionType is a String, so callers compare against the quoted digit codes rather than
     * numbers.
     */
    @ApiModelProperty(value = "动作类型 1：发送短信\n" +
            "2：发送邮件\n" +
            "3：推送一条API消息\n" +
            "4：变更卡服务")
    private String actionType;

    /**
     * 动作编码
     */
    @ApiModelProperty(value = "动作编码")
    private String actionCode;

    /**
     * 动作内容模板
     */
    @ApiModelProperty(value = "动作内容模板")
    private String actionContentTemp;

    /**
     * 主题
     */
    @ApiModelProperty(value = "主题")
    private String subject;

}
