package pritania.ccmp.portal.module.cm.model.cbs.invoice;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

import lombok.Data;

/**
 * @className TaxpayerInfo
 * @Description 纳税人信息
 */
@Data
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE)
public class TaxpayerInfo {

    /**
     * 纳税人名称
     */
    private String pName;

    /**
     * 纳税人识别号
     */
    private String identifyNum;

    /**
     * 地址信息
     */
    private String addressInfo;

    /**
     * 电话号码
     */
    private String phoneNumber;

    /**
     * 银行账户
     */
    private String bankID;
}
