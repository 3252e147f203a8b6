/*
 * Signature block of a payment platform message, bound field by field to CerID and SignValue.
 * CertificateCoder.getCerId and CertificateCoder.sign produce values in these forms.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.gpay;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import lombok.Data;

/**
 * 报文签名：签名证书序列号（十六进制）和签名值（Base64）
 */
@Data
@XmlAccessorType(XmlAccessType.FIELD)
public class GpaySignDTO {

    @XmlElement(name = "CerID")
    private String cerId;

    @XmlElement(name = "SignValue")
    private String signValue;
}
