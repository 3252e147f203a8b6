/*
 * Holds the Body part of an order-payment request as a bean of string fields, and offers two
 * separate ways to turn it into XML. JAXB reads the getters, whose @XmlElement names set the tags.
 * toString builds the same Body element by hand, in a fixed order. The two paths share no code, so
 * a new field needs both an annotated getter and a line in toString. toString always writes some
 * tags and writes others only when their value is non-empty.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment.orderpayapi;

import javax.xml.bind.annotation.XmlElement;

import org.springframework.util.StringUtils;

/**
 * 订单支付能力服务接口请求数据承载的body部分内容
 */
public class OrderPayApiRequestBodyDTO {

    /**
     * 商户订单号
     */
    private String orderNo;

    /**
     * 买家标识
     */
    private String buyerId;

    /**
     * 订单类型
     */
    private String idType;

    /**
     * 订单业务参数
     */
    private String idValue;

    /**
     * 订单总金额
     */
    private String orderMoney;

    /**
     * 收费金额
     */
    private String chargeMoney;

    /**
     * 乐享币面额
     */
    private String payment;

    /**
     * 乐享币赠额
     */
    private String gift;

    /**
     * 商家优惠活动ID
     */
    private String merActivityId;

    /**
     * 支付方式
     */
    private String paymentType;

    /**
     * 限制支付方式
     */
    private String paymentLimit;

    /**
     * 商品ID
     */
    private String productId;

    /**
     * 商品名称
     */
    private String productName;

    /**
     * 商品描述
     */
    private String productDesc;

    /**
     * 商品链接地址
     */
    private String productURL;

    /**
     * 异步后台通知地址
     */
    private String notifyURL;

    /**
     * 页面跳转地址
     */
    private String returnURL;

    /**
     * 终端IP
     */
    private String clientIP;

    /**
     * 商户自定义参数
     */
    private String customParam;

    /**
     * 微信应用标识
     */
    private String weiXinAppID;
    /**
     * 微信用户标识
     */
    private String weiXinOpenID;

    /**
     * 默认支付银行
     */
    private String defaultBank;
    /**
     * 请求渠道
     */
    private String reqChannel;
    /**
     * 支付渠道归属省
     */
    private String homeProv;


    /**
     * Tag names come from these annotations, not from the Java property names. toString repeats
     * each name as a literal, so a change here must be matched there.
     */
    @XmlElement(name = "OrderNo")
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * BuyerID is one of the tags toString leaves out when its value is empty, while JAXB handles
     * it like every other property.
     */
    @XmlElement(name = "BuyerID")
    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    @XmlElement(name = "IDType")
    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    @XmlElement(name = "IDValue")
    public String getIdValue() {
        return idValue;
    }

    public void setIdValue(String idValue) {
        this.idValue = idValue;
    }

    @XmlElement(name = "OrderMoney")
    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    @XmlElement(name = "ChargeMoney")
    public String getChargeMoney() {
        return chargeMoney;
    }

    public void setChargeMoney(String chargeMoney) {
        this.chargeMoney = chargeMoney;
    }

    @XmlElement(name = "Payment")
    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    @XmlElement(name = "Gift")
    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    @XmlElement(name = "MerActivityID")
    public String getMerActivityId() {
        return merActivityId;
    }

    public void setMerActivityId(String merActivityId) {
        this.merActivityId = merActivityId;
    }

    @XmlElement(name = "PaymentType")
    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    @XmlElement(name = "PaymentLimit")
    public String getPaymentLimit() {
        return paymentLimit;
    }

    public void setPaymentLimit(String paymentLimit) {
        this.paymentLimit = paymentLimit;
    }

    @XmlElement(name = "ProductID")
    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    @XmlElement(name = "ProductName")
    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    @XmlElement(name = "ProductDesc")
    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    @XmlElement(name = "ProductURL")
    public String getProductURL() {
        return productURL;
    }

    public void setProductURL(String productURL) {
        this.productURL = productURL;
    }

    @XmlElement(name = "NotifyURL")
    public String getNotifyURL() {
        return notifyURL;
    }

    public void setNotifyURL(String notifyURL) {
        this.notifyURL = notifyURL;
    }

    @XmlElement(name = "ReturnURL")
    public String getReturnURL() {
        return returnURL;
    }

    public void setReturnURL(String returnURL) {
        this.returnURL = returnURL;
    }

    @XmlElement(name = "ClientIP")
    public String getClientIP() {
        return clientIP;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    @XmlElement(name = "CustomParam")
    public String getCustomParam() {
        return customParam;
    }

    public void setCustomParam(String customParam) {
        this.customParam = customParam;
    }

    /**
     * The getter is spelled WeiXinAppId while the field and the tag use AppID. JAXB takes the tag
     * from the annotation, so the element is still WeiXinAppID.
     */
    @XmlElement(name = "WeiXinAppID")
    public String getWeiXinAppId() {
        return weiXinAppID;
    }

    public void setWeiXinAppId(String weiXinAppID) {
        this.weiXinAppID = weiXinAppID;
    }

    @XmlElement(name = "WeiXinOpenID")
    public String getWeiXinOpenId() {
        return weiXinOpenID;
    }

    public void setWeiXinOpenId(String weiXinOpenID) {
        this.weiXinOpenID = weiXinOpenID;
    }

    @XmlElement(name = "DefaultBank")
    public String getDefaultBank() {
        return defaultBank;
    }

    public void setDefaultBank(String defaultBank) {
        this.defaultBank = defaultBank;
    }

    @XmlElement(name = "ReqChannel")
    public String getReqChannel() {
        return reqChannel;
    }

    public void setReqChannel(String reqChannel) {
        this.reqChannel = reqChannel;
    }

    @XmlElement(name = "HomeProv")
    public String getHomeProv() {
        return homeProv;
    }

    public void setHomeProv(String homeProv) {
        this.homeProv = homeProv;
    }

    /**
     * Builds the Body XML as one string by plain concatenation, in the tag order below. Values are
     * inserted exactly as they are, and the result is a fragment that starts with <Body> and ends
     * with </Body>.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("<Body>");
        // OrderNo is always written. A null value goes in as the text null, since
        // StringBuilder.append of a null String writes those four letters, giving
        // <OrderNo>null</OrderNo>.
        sb.append("<OrderNo>").append(orderNo).append("</OrderNo>");
        // Spring's StringUtils.isEmpty is true for both null and the empty string, so BuyerID is
        // left out in both cases. For example, buyerId "" gives no BuyerID tag, while idType "" on
        // the next line still gives <IDType></IDType>.
        if (!StringUtils.isEmpty(buyerId)) {
            sb.append("<BuyerID>").append(buyerId).append("</BuyerID>");
        }
        // IDType through Gift are written unconditionally, so an unset one shows up as an empty or
        // null-valued tag rather than being dropped.
        sb.append("<IDType>").append(idType).append("</IDType>");
        sb.append("<IDValue>").append(idValue).append("</IDValue>");
        sb.append("<OrderMoney>").append(orderMoney).append("</OrderMoney>");
        sb.append("<ChargeMoney>").append(chargeMoney).append("</ChargeMoney>");
        sb.append("<Payment>").append(payment).append("</Payment>");
        sb.append("<Gift>").append(gift).append("</Gift>");
        // When present, MerActivityID sits between Gift and PaymentType. Optional tags keep their
        // place in the sequence and are only skipped, never moved.
        if (!StringUtils.isEmpty(merActivityId)) {
            sb.append("<MerActivityID>").append(merActivityId).append("</MerActivityID>");
        }
        sb.append("<PaymentType>").append(paymentType).append("</PaymentType>");
        if (!StringUtils.isEmpty(paymentLimit)) {
            sb.append("<PaymentLimit>").append(paymentLimit).append("</PaymentLimit>");
        }
        // ProductID, ProductName and ProductDesc are mandatory in this method and always appear,
        // even when null.
        sb.append("<ProductID>").append(productId).append("</ProductID>");
        sb.append("<ProductName>").append(productName).append("</ProductName>");
        sb.append("<ProductDesc>").append(productDesc).append("</ProductDesc>");
        if (!StringUtils.isEmpty(productURL)) {
            sb.append("<ProductURL>").append(productURL).append("</ProductURL>");
        }
        // NotifyURL is written unconditionally, unlike ProductURL before it and ReturnURL after
        // it.
        sb.append("<NotifyURL>").append(notifyURL).append("</NotifyURL>");
        if (!StringUtils.isEmpty(returnURL)) {
            sb.append("<ReturnURL>").append(returnURL).append("</ReturnURL>");
        }
        // From ClientIP to HomeProv every tag is optional, and each is checked on its own, so any
        // subset of them may appear, always in this order.
        if (!StringUtils.isEmpty(clientIP)) {
            sb.append("<ClientIP>").append(clientIP).append("</ClientIP>");
        }
        if (!StringUtils.isEmpty(customParam)) {
            sb.append("<CustomParam>").append(customParam).append("</CustomParam>");
        }
        if (!StringUtils.isEmpty(weiXinAppID)) {
            sb.append("<WeiXinAppID>").append(weiXinAppID).append("</WeiXinAppID>");
        }
        if (!StringUtils.isEmpty(weiXinOpenID)) {
            sb.append("<WeiXinOpenID>").append(weiXinOpenID).append("</WeiXinOpenID>");
        }
        if (!StringUtils.isEmpty(defaultBank)) {
            sb.append("<DefaultBank>").append(defaultBank).append("</DefaultBank>");
        }
        if (!StringUtils.isEmpty(reqChannel)) {
            sb.append("<ReqChannel>").append(reqChannel).append("</ReqChannel>");
        }
        if (!StringUtils.isEmpty(homeProv)) {
            sb.append("<HomeProv>").append(homeProv).append("</HomeProv>");
        }
        // The closing tag is appended whatever was skipped, so even a fresh bean yields a Body
        // holding the mandatory tags with null text.
        sb.append("</Body>");
        return sb.toString();
    }
}
