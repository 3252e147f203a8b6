/*
 * Adds the list of triggered actions to a stored general rule so that both travel as one object.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import pritania.ccmp.portal.module.autorule.model.po.RuleGeneral;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The generated equals and hashCode use only actions, not the inherited RuleGeneral fields.
 */
@Data
@ApiModel(value = "总体规则配置",description = "总体规则配置")
public class RuleGeneralConfigVo extends RuleGeneral implements Serializable {

    private static final long serialVersionUID = -7490672931689330512L;

    @ApiModelProperty(value = "规则包含的动作类型")
    private List<RuleGeneralActionVo> actions;


}
