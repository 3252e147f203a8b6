/*
 * Carries the monitoring scope of an auto rule as string codes: a scope type, a range value whose
 * meaning depends on that type, and a filter mode. Lombok generates accessors, equals and
 * hashCode, and the Swagger text documents each code for API callers.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import pritania.ccmp.portal.module.autorule.validate.AutoRuleValidateGroups;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

import org.hibernate.validator.constraints.NotBlank;

/**
 * @Description: 监控范围请求类
 */
@ApiModel(value = "监控范围请求类",description = "监控范围请求类")
@Data
public class MonitorRequest implements Serializable {

	private static final long serialVersionUID = -4532443050335319032L;

	/**
	 * Blank values are rejected only when validation runs with the add-auto-rule group. The field
	 * is a String because codes such as 2_1 and 4_4 are not plain numbers.
	 */
	@ApiModelProperty(value = "监控范围类型\n"
			+ "0：所有\n"
			+ "1：卡状态\n"
			+ "2_1：群组资费\n"
			+ "2_2:SIM卡资费\n"
			+ "3：群组\n"
			+ "4：服务\n"
			+ "4_4:APN")
	@NotBlank(message = "监控范围类型不能为空", groups = AutoRuleValidateGroups.AddAutoRuleGroups.class)
	private String monitorType;

	/**
	 * Not validated, and read through monitorType: type 1 with range 4 selects suspended cards,
	 * and type 3 holds a group identifier, where 0 means all groups.
	 */
	@ApiModelProperty(value = "监控范围标识"
			+ "    如果监控类型是0，那么监控范围标识则不传。\n"
			+ "如果监控类型是1，那么监控范围标识则为卡状态的枚举值：\n"
			+ "0：全部；"
			+ "1：待激活\n"
			+ "2：已激活\n"
			+ "4：停机\n"
			+ "6：可测试\n"
			+ "7：库存\n"
			+ "8：预销户\n"
			+ "9：已销户\n"
			+ "如果监控类型是2_1,那么监控范围标识则为群组资费分类的的枚举值：\n"
			+ "0：全部；"
			+ "1：主资费；"
			+ "2：附属资费；"
			+ "3：成员资费\n"
			+ "如果监控类型是2_2,那么监控范围标识则为SIM卡资费分类的的枚举值：\n"
			+ "0：全部；"
			+ "1：主资费；"
			+ "2：附属资费\n"
			+ "如果监控类型是3,那么监控范围标识则为群组的唯一标识。0标识全部群组。\n"
			+ "如果监控类型是4,那么监控范围标识则为服务分类的的枚举值：\n"
			+ "1：GPRS；"
			+ "2：短信；"
			+ "3：语音\n"
			+ "如果监控类型是4_4,那么监控范围标识则为APN的唯一标识。")
	private String monitorRange;

	/**
	 * Blank values are rejected only under the add-auto-rule group; 1 selects by filter, 2 by file
	 * import.
	 */
	@ApiModelProperty(value = "筛选类型"
			+ " 1：筛选器筛选"
			+ " 2：文件导入方式筛选")
	@NotBlank(message = "筛选类型不能为空", groups = AutoRuleValidateGroups.AddAutoRuleGroups.class)
	private String filterType;

}
