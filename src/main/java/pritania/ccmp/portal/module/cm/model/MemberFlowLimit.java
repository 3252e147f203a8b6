/*
 * Holds one group member's flow limit record: the member number and group, customer keys, the
 * limit type, value, cycle and over-limit handling, and the effective and expiry dates and modes.
 * Lombok @Data generates every accessor, equals, hashCode and toString.
 */
package pritania.ccmp.portal.module.cm.model;

import pritania.ccmp.portal.common.model.BaseEntity;
import pritania.ccmp.portal.common.validate.Msisdn;
import pritania.ccmp.portal.module.cm.validate.CmGroups;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;

/**
 * By Lombok's default, the generated equals and hashCode compare only the fields declared in this
 * class, not those of BaseEntity.
 */
@Data
@ApiModel(value = "群组成员限额对象",description = "群组成员限额对象")
public class MemberFlowLimit extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String rscRelationKey;      //资源关联key

    @ApiModelProperty("群组成员msisdn号,查询群组成员限额信息为必传参数")
    @NotNull(message = "MSISDN不能为空",groups = CmGroups.MemberFlowLimitByMsisdn.class)
    @Msisdn
    private String msisdn;      //成员号码

    @ApiModelProperty("群组号,查询群组成员限额信息为必传参数")
    @NotNull(message = "群组号不能为空",groups = CmGroups.MemberFlowLimitByMsisdn.class)
    private BigDecimal groupId;     //群组ID

    private String custId;              //客户ID

    private Integer custIdIndex;        //客户ID索引

    private String overStep;            //超出处理

    private String limitCycle;          //限额周期

    private String status;              //状态

    private String flowType;            //限额类型 1:默认限额  2:通用限额 3:定向限额

    private String limitVal;            //上限值

    private Date effDate;       //生效日期

    private Date expDate;       //失效日期

    private String effMode;         //生效模式

    private String expMode;         //失效模式

    private Date createTime;    //创建时间

    private Date modifyTime;    //修改时间

    /**
     * Text codes stored in flowType; they match only by string equality.
     */
    public static final String FLOW_TYPE_DEFAULT = "1";

    public static final String FLOW_TYPE_COMMON = "2";

    public static final String FLOW_TYPE_ORIENT = "3";


}
