/*
 * Serializable response bean describing one rule the current user may see, combining the
 * user-defined rule, its general rule template, the chosen action and the monitoring scope; Lombok
 * generates accessors, equals, hashCode, toString and both constructors, and the Swagger
 * annotations document each field.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 * 查询当前用户可展示规则列表的返回类。
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@ApiModel(value = "查询当前用户可展示规则列表的返回类", description = "查询当前用户可展示规则列表的返回类")
public class RulesUnderAuthResponse implements Serializable
{
  /**
   * Explicit version id checked by Java serialization, so changing it stops previously serialized
   * instances from deserializing.
   */
  private static final long serialVersionUID = 1532093349146969340L;

  @ApiModelProperty("自定义规则编码，自定义规则的唯一标识")
  private String definedRuleCode;
  @ApiModelProperty("自定义规则名称")
  private String definedRuleName;
  @ApiModelProperty("间隔类型 1：日间发送 2：全日发送")
  private String intervalType;
  /**
   * Seconds are carried as a String, so callers must parse it before doing arithmetic.
   */
  @ApiModelProperty("间隔时间 以秒传递")
  private String intervalTime;
  @ApiModelProperty("创建人")
  private String createBy;
  @ApiModelProperty("规则状态 1:正常、2:暂停")
  private String ruleStatus;
  @ApiModelProperty("修改时间")
  private Date updateTime;
  @ApiModelProperty("规则类型 1：卡状态监控类;2：通信监控类;3：用量监控类;4：LPWA监控类")
  private String ruleType;

  @ApiModelProperty("总体规则名称")
  private String generalRuleName;
  @ApiModelProperty("总体规则编码")
  private String generalRuleCode;
  @ApiModelProperty("总体规则内容模板")
  private String generalRuleTemp;
  @ApiModelProperty("总体规则说明")
  private String generalRuleExplain;
  /**
   * Keys match placeholders in generalRuleTemp, whose values fill the template text.
   */
  @ApiModelProperty("用json的方式存入，填充进规则内容模板里。如：{“oldStatus”:”1”,”newStatus”:”2”}")
  private Map<String,String> definedTriggerParams;

  @ApiModelProperty("1：发送短信 2：发送邮件 3：推送一条API消息 4：变更卡服务")
  private String definedActionType;
  @ApiModelProperty("总体规则触发动作编码")
  private String generalActionCode;
  @ApiModelProperty("如果是通知类，就保存着推送地址")
  private String perform;
  /**
   * The coding is inverted compared with most flags here: "0" means enabled and "1" disabled.
   */
  @ApiModelProperty("安全控制标识 0：开启 1：未开启")
  private String securityControlFlag;
  @ApiModelProperty("如果是下月恢复到原来服务，则”recover”:0 ,反之则为1")
  private String recover;
  @ApiModelProperty("筛选方式 1：筛选器方式 2：手动导入文件方式")
  private String filterType;


  @ApiModelProperty("监控类型 如果searchType是1 则必传 0：所有 1：卡状态 2_1：群组资费 2_2:SIM卡资费 3：群组 4：服务 4_4:APN")
  private String monitorType;
  /**
   * Read this only together with monitorType; for example type "1" with range "4" means stopped
   * cards, while type "3" with "0" means all groups.
   */
  @ApiModelProperty("监控范围 " +
          "如果监控类型是1，那么监控范围标识则为卡状态的枚举值： 0：全部；1：待激活\n" +
          "2：已激活\n" +
          "4：停机\n" +
          "6：可测试\n" +
          "7：库存\n" +
          "8：预销户\n" +
          "9：已销户\n " +
          "如果监控类型是2_1,那么监控范围标识则为群组资费id； " +
          "如果监控类型是2_2,那么监控范围标识则为SIM卡资费id " +
          "如果监控类型是3,那么监控范围标识则为群组的唯一标识。0标识全部群组。 " +
          "如果监控类型是4,那么监控范围标识则为服务分类的的枚举值：1：GPRS；2：短信；3：语音； " +
          "如果监控类型是4_4,那么监控范围标识则为APN的唯一标识。")
  private String monitorRange;
  @ApiModelProperty("范围对应的名称")
  private String monitorRangeName;
  @ApiModelProperty("关联资费Id")
  private String relOfferingId;
}
