/*
 * Request body for looking up cards that fall under a monitoring scope, sent as JSON like the
 * sample above. searchType picks the mode: "0" pairs with definedRuleCode, "1" with monitorType,
 * and monitorRange is then read according to that monitorType. Every field is a String except
 * apnType, which is an Integer. Lombok @Data supplies the accessors, equals, hashCode and
 * toString, and nothing here validates which fields are set.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
* <code>
* {"searchType":"1","monitorType":"0","monitorRange":"12",
* "groupId":"1212","offeringId":"34","ruleCardOldStatus":"67",
* "generalRuleCode":"223"}
* <code/>
*/
@ApiModel(value = "查询监控范围下的卡请求类", description = "查询监控范围下的卡请求类")
@Data
public class CardUnderRangeRequest implements Serializable {

    /**
     * Kept fixed so instances serialized earlier still deserialize after a recompile; changing it
     * makes those older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -905652541569941001L;

    /**
     * 查询类型，0:根据自定义规则编码查询；1:根据范围类型查询
     */
    @ApiModelProperty(value = "0：根据自定义规则编码查询；1：根据范围类型查询")
    private String searchType;

    /**
     * 根据自定义规则编码查询，必传
     */
    @ApiModelProperty(value = "自定义规则编码，如果searchType是0 则必传，反之则不用传")
    private String definedRuleCode;

    /**
     * 监控类型，根据范围类型查询的时候，必传
     */
    @ApiModelProperty(value = "监控类型 如果searchType是1 则必传 0：所有 1：卡状态 3：群组 " +
            "4：服务 5：组织 6：号段搜索")
    private String monitorType;

    /**
     * 监控范围，当且仅当需要根据监控范围查询卡号时，监控范围才必传
     */
    @ApiModelProperty(value = "监控范围 如果监控类型是1，那么监控范围标识则为卡状态的枚举值： " +
            "0：全部；1：待激活；2：已激活；4：停机；6：可测试；7：库存；8：预销户；9：已销户；" +
            " 如果监控类型是3,那么监控范围标识则为群组的唯一标识。0标识全部群组。 " +
            "如果监控类型是4,那么监控范围标识则为服务分类的的枚举值：" +
            "01 基础语音通信服务；02 通用基础通信服务；03 通用数据通信服务；" +
            "04 物联卡专用数据通信服务；05 车联网专用数据通信服务；06 行车卫士专用基础通信服务；" +
            "07 行车卫士专用数据通信服务；08短信基础服务；09 窄带网通用数据通信；10 国际漫游服务；" +
            " 如果监控类型是5,那么监控范围标识则为组织的唯一标识；" +
            "如果监控类型是6,那么监控范围标识则为用户手动输入的值")
    private String monitorRange;

    /**
     * 资费标识
     */
    @ApiModelProperty(value = "监控资费，没有则不填")
    private String offeringId;

    /**
     * 群组标识
     */
    private String groupId;
    /**
     * 卡状态
     */
    @ApiModelProperty(value = "监控条件中的历史卡状态")
    private String ruleCardOldStatus;
    /**
     * 通用规则编码
     */
    private String generalRuleCode;
    // apn类型
    private Integer apnType;
}
