/*
 * Carries the filter criteria for a subscriber search: a free-text string, identifiers such as
 * subscriber ID, MSISDN, IMSI and ICCID, card lifecycle status, network type and an opening-time
 * window.
 */
package pritania.ccmp.portal.module.communication.dto.subscriber;

import pritania.ccmp.portal.module.communication.dto.subscriber.enums.SubscriberProperty;
import lombok.Builder;
import lombok.extern.jackson.Jacksonized;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Builder
@Jacksonized
@Data
public class SubscriberCondition {
    /**
     * 多字段模糊查询
     */
    private String quickQueryStr;

    /**
     * 集团用户编号
     */
    private BigDecimal subsId;

    /**
     * 集团编码
     */
    private String beId;

    /**
     * 手机号码
     */
    private String msisdn;

    /**
     * IMSI
     */
    private String imsi;

    /**
     * 静默号
     */
    private String iccid;

    /**
     * 客户编号
     */
    private String custId;

    /**
     * 卡生命周期状态
     */
    private SubscriberProperty.CardLifeCycleStatusEnum status;

    /**
     * 预销备注
     */
    private String remark;

    /**
     * 网络制式
     */
    private SubscriberProperty.NetTypeEnum netType;

    /**
     * 开通时间起止
     */
    private Date openTimeStart;

    /**
     * Upper end of the opening-time window that starts at openTimeStart; the class does not check
     * that the two dates are in order.
     */
    private Date openTimeEnd;
}
