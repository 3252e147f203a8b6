/*
 * Holds an order payment request as plain string fields; OrderPayRequestDTO carries it as the Body
 * of a GPay XML document.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.orderpay;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@ApiModel(value = "订单支付请求参数对象", description = "订单支付请求参数对象")
@Data
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE)
public class OrderPayRequestBodyDTO {
    private String CerID; //公钥证书唯一标识
    private String SignValue; //签名值
    private String OrderNo; //订单号
    /**
     * Amounts are kept as text, so nothing here checks their numeric format or range.
     */
    private String OrderMoney; //支付金额
    private String ChargeMoney;
    private String Payment; //非0元支付方式串
    private String Gift;
    private String MerActivityID; //商家扩展活动ID
    private String PaymentType; //接入支付方式串
    private String PaymentLimit; //限制支付方式串
    private String ProductID; //产品编码
    private String ProductName; //商品名称
    private String ProductDesc;
    private String ProductURL;
    private String NotifyURL; //异步通知商户的URL
    private String ReturnURL; //同步通知商户的URL
    private String ClientIP; //客户终端的IP
    private String CustomParam; //自定义参数
    private String WeiXinAppId;
    private String IDType; //访问系统类型
    private String IDValue; //用户识别码
    private String DefaultBank; //默认支付方式
    private String ReqChannel;
    private String HomeProv; //用户省份

}
