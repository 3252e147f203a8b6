/*
 * Holds one SIM card lifecycle change request or record: the subscriber, the requested transition
 * code, a reason, an order number, the current state and when it changed. Only subsId and operType
 * carry constraints, and they apply only when validation runs with the CardStatueChange group. No
 * equals or hashCode is defined, so instances compare by identity.
 */
package pritania.ccmp.portal.module.cm.model.crm.cardstastus;

import pritania.ccmp.portal.module.cm.validate.CmSubscriber;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SIM卡生命周期状态对象
 */
@ApiModel(value = "SIM卡生命周期状态", description = "SIM卡生命周期状态对象 CardStatue")
public class CardStatue {

    private static final Logger log = LoggerFactory.getLogger(CardStatue.class);

    /**
     * 随机数长度
     */
    public static final int RAND_NUM_SIZE = 6;

    /**
     * cust标识
     */
    @ApiModelProperty(value = "custId")
    private String custId;
    /**
     * sub标识
     */
    @NotNull(message="subsId can not be null",groups = CmSubscriber.CardStatueChange.class)
    @ApiModelProperty(value = "subsId")
    private BigDecimal subsId;

    /**
     * 操作类型
     */
    @NotNull(message="operType can not be null",groups = CmSubscriber.CardStatueChange.class)
    @ApiModelProperty(value = "operType :     1 可测试->库存；" +
            " 2可测试->待激活；3可测试->已激活；4库存->待激活 5库存->已激活 6 " +
            "待激活->库存 7待激活->已激活 8 待激活->已停机 9已激活->已停机 10已停机->待激活  11 已停机->已激活   目前8和10挂起；" +
            " ")
    private String operType;


    /**
     * 修改状态原因
     */
    @ApiModelProperty(value = "修改状态原因")
    private String reason;


    /**
     * 运管平台订单号
     */
    @ApiModelProperty(value = "运管平台订单号")
    private String cmpOrderId;


    /**
     * 当前状态
     */

    @ApiModelProperty(value = "当前状态")
    private String statue;


    /**
     * 状态改变时间
     */
    @ApiModelProperty(value = "状态改变时间")
    private Date changeTime;


    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }


    public BigDecimal getSubsId() {
        return subsId;
    }

    /**
     * The setter accepts null; a null subsId is rejected only by a validator run with the
     * CardStatueChange group.
     */
    public void setSubsId(BigDecimal subsId) {
        this.subsId = subsId;
    }

    public String getOperType() {
        return operType;
    }

    /**
     * The code is kept as a free string; the documented values 1 to 11 each name a move between
     * two states, and nothing here checks a value against them.
     */
    public void setOperType(String operType) {
        this.operType = operType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCmpOrderId() {
        return cmpOrderId;
    }

    public void setCmpOrderId(String cmpOrderId) {
        this.cmpOrderId = cmpOrderId;
    }


    public String getStatue() {
        return statue;
    }

    public void setStatue(String statue) {
        this.statue = statue;
    }

    public Date getChangeTime() {
        return changeTime;
    }

    /**
     * The Date reference is stored as given, so later changes the caller makes to that Date show
     * through this object.
     */
    public void setChangeTime(Date changeTime) {
        this.changeTime = changeTime;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes even when null, so an unset custId prints as
        // custId='null', while subsId and changeTime print bare.
        return "CardStatue{" +
                "custId='" + custId + '\'' +
                ", subsId=" + subsId +
                ", operType='" + operType + '\'' +
                ", reason='" + reason + '\'' +
                ", cmpOrderId='" + cmpOrderId + '\'' +
                ", statue='" + statue + '\'' +
                ", changeTime=" + changeTime +
                '}';
    }
}
