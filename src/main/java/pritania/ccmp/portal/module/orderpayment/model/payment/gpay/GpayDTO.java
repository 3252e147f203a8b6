/*
 * @XmlTransient keeps this base out of the XML type model, so its Header and Sign properties
 * appear inside each subclass's GPay root. Binding goes through the annotated getters, and the
 * private fields stay unbound.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.gpay;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * 支付平台报文 &lt;GPay&gt;&lt;Header/&gt;&lt;Body/&gt;&lt;Sign/&gt;&lt;/GPay&gt; 的报文头和签名，报文体由子类定义
 */
@XmlTransient
public class GpayDTO {

    private GpayHeaderDTO header;

    private GpaySignDTO sign;

    @XmlElement(name = "Header")
    public GpayHeaderDTO getHeader() {
        return header;
    }

    public void setHeader(GpayHeaderDTO header) {
        this.header = header;
    }

    @XmlElement(name = "Sign")
    public GpaySignDTO getSign() {
        return sign;
    }

    public void setSign(GpaySignDTO sign) {
        this.sign = sign;
    }
}
