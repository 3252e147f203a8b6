/*
 * JAXB-bound header of a payment platform message, read and written through its fields. It can
 * also rebuild itself as compact XML text for signing.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.gpay;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import lombok.Data;

/**
 * 支付平台报文头
 */
@Data
@XmlAccessorType(XmlAccessType.FIELD)
public class GpayHeaderDTO {

    /**
     * FIELD access binds these annotated fields, so the Lombok-generated getters are not bound a
     * second time.
     */
    @XmlElement(name = "ActivityCode")
    private String activityCode;

    @XmlElement(name = "ReqSys")
    private String reqSys;

    @XmlElement(name = "ReqDate")
    private String reqDate;

    @XmlElement(name = "ReqDateTime")
    private String reqDateTime;

    @XmlElement(name = "ReqTransID")
    private String reqTransId;

    @XmlElement(name = "ActionCode")
    private String actionCode;

    @XmlElement(name = "RcvSys")
    private String rcvSys;

    @XmlElement(name = "RcvDate")
    private String rcvDate;

    @XmlElement(name = "RcvDateTime")
    private String rcvDateTime;

    @XmlElement(name = "RcvTransID")
    private String rcvTransId;

    @XmlElement(name = "RspCode")
    private String rspCode;

    @XmlElement(name = "RspDesc")
    private String rspDesc;

    /**
     * 报文头的XML文本（签名原文的前半部分），空字段不输出
     */
    public String getReqPlainText() {
        // Tags come out in this fixed order, independent of JAXB output, so reordering them
        // changes the text and any signature over it. For example, setting only activityCode "A"
        // and reqSys "S" gives <Header><ActivityCode>A</ActivityCode><ReqSys>S</ReqSys></Header>.
        StringBuilder sb = new StringBuilder("<Header>");
        element(sb, "ActivityCode", activityCode);
        element(sb, "ReqSys", reqSys);
        element(sb, "ReqDate", reqDate);
        element(sb, "ReqDateTime", reqDateTime);
        element(sb, "ReqTransID", reqTransId);
        element(sb, "ActionCode", actionCode);
        element(sb, "RcvSys", rcvSys);
        element(sb, "RcvDate", rcvDate);
        element(sb, "RcvDateTime", rcvDateTime);
        element(sb, "RcvTransID", rcvTransId);
        element(sb, "RspCode", rspCode);
        element(sb, "RspDesc", rspDesc);
        return sb.append("</Header>").toString();
    }

    private static void element(StringBuilder sb, String tag, String value) {
        // Values are appended verbatim, with no escaping and no whitespace between elements.
        if (value != null && !value.isEmpty()) {
            sb.append('<').append(tag).append('>').append(value).append("</").append(tag).append('>');
        }
    }
}
