/*
 * Body of a payment result notice, bound field by field. CustomParam holds the echoed
 * key=value|key=value text written by NoticeCustomParamDTO, and SettleDate holds the settlement
 * date.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.orderpaynotice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import lombok.Data;

/**
 * 支付结果通知报文体
 */
@Data
@XmlAccessorType(XmlAccessType.FIELD)
public class OrderPayResultBodyDTO {

    @XmlElement(name = "OrderNo")
    private String orderNo;

    @XmlElement(name = "SettleDate")
    private String settleDate;

    @XmlElement(name = "ResultCode")
    private String resultCode;

    @XmlElement(name = "ResultDesc")
    private String resultDesc;

    @XmlElement(name = "CustomParam")
    private String customParam;
}
