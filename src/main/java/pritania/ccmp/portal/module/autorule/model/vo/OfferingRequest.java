/*
 * Query input for tariffs under a general rule; both constraints apply only when validation runs
 * with the query-offering group.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import pritania.ccmp.portal.module.autorule.validate.AutoRuleValidateGroups;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * @Description: 集团下资费信息请求类
 */
@ApiModel(value = "集团下资费信息请求类", description = "集团下资费信息请求类")
@Data
public class OfferingRequest implements Serializable {

	private static final long serialVersionUID = -5790371220356538480L;

	/**
	 * Each element is a type code: 1 is SIM card tariff and 2 is group tariff, and either may be
	 * sent alone.
	 */
	@ApiModelProperty(value = "资费类型 1、sim卡资费； 2、群组资费 ；3、集团资费；  一期只做1；2 可单独传")
	@NotEmpty(message = "查询的卡资费类型不能为空", groups = AutoRuleValidateGroups.QueryOfferingGroups.class)
	private List<String> offeringType;

	/**
	 * Hibernate's NotEmpty on a String rejects null and empty text but lets whitespace through,
	 * unlike NotBlank.
	 */
	@ApiModelProperty(value = "总体规则编码")
	@NotEmpty(message = "总体规则编码不能为空", groups = AutoRuleValidateGroups.QueryOfferingGroups.class)
	private String generalRuleCode;

}
