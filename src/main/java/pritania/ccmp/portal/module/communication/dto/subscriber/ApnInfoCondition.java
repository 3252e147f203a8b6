/*
 * Holds the filter for listing APN records by subscriber, number, customer, product instance, APN
 * instance and a list of service statuses; Lombok supplies the accessors, field-wise equality and
 * toString.
 */
package pritania.ccmp.portal.module.communication.dto.subscriber;

import pritania.ccmp.portal.module.communication.dto.subscriber.enums.ServiceStatus;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.List;

/**
 * APN信息列表查询
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class ApnInfoCondition {
    private String beId;
    //用户id
    private BigDecimal subsId;
    //号码
    private String msisdn;
    //集团客户编号
    private String custId;
    //产品实例id
    private String offeringId;
    //apn实例id
    private String apnId;
    /**
     * 服务状态列表
     */
    private List<ServiceStatus> status;
}
