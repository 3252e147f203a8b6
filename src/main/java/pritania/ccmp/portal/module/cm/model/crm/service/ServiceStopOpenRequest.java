/*
 * Describes opening or closing services for one subscriber, identified by customer id, subsId and
 * msisdn, together with an order number and the ServiceInfo entries to change. All five fields
 * take part in equals, hashCode and toString in the same order. Each is compared null-safely, so
 * two requests match only when every field matches or is null on both sides.
 */
package pritania.ccmp.portal.module.cm.model.crm.service;

import java.math.BigDecimal;
import java.util.List;

/**
 * 服务开通或者关闭
 */
public class ServiceStopOpenRequest {

    /**
     * 用户id
     */
    private String custId;

    /**
     * 用户号码
     */
    private BigDecimal subsId;


    /**
     * 手机号码
     */
    private String msisdn;

    /**
     * 运管平台订单号
     */
    private String cmpOrderId;

    /**
     * 变更服务类型列表
     */
    private List<ServiceInfo> serviceList;

    public String getCustId() {
        return custId;
    }

    public BigDecimal getSubsId() {
        return subsId;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getCmpOrderId() {
        return cmpOrderId;
    }

    /**
     * Returns the stored list itself; changing it changes this request's equality and hash, which
     * matters if the request sits in a HashSet or serves as a HashMap key.
     */
    public List<ServiceInfo> getServiceList() {
        return serviceList;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    /**
     * subsId is a BigDecimal, whose equals and hashCode take scale into account: a request holding
     * 1 and one holding 1.0 are unequal and usually hash differently.
     */
    public void setSubsId(BigDecimal subsId) {
        this.subsId = subsId;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setCmpOrderId(String cmpOrderId) {
        this.cmpOrderId = cmpOrderId;
    }

    public void setServiceList(List<ServiceInfo> serviceList) {
        this.serviceList = serviceList;
    }


    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ServiceStopOpenRequest)) return false;
        final ServiceStopOpenRequest other = (ServiceStopOpenRequest) o;
        // Checking other.canEqual(this) keeps equals symmetric if a subclass narrows canEqual.
        if (!other.canEqual(this)) return false;
        final Object this$custId = this.getCustId();
        final Object other$custId = other.getCustId();
        if (this$custId == null ? other$custId != null : !this$custId.equals(other$custId)) return false;
        final Object this$subsId = this.getSubsId();
        final Object other$subsId = other.getSubsId();
        if (this$subsId == null ? other$subsId != null : !this$subsId.equals(other$subsId)) return false;
        final Object this$msisdn = this.getMsisdn();
        final Object other$msisdn = other.getMsisdn();
        if (this$msisdn == null ? other$msisdn != null : !this$msisdn.equals(other$msisdn)) return false;
        final Object this$cmpOrderId = this.getCmpOrderId();
        final Object other$cmpOrderId = other.getCmpOrderId();
        if (this$cmpOrderId == null ? other$cmpOrderId != null : !this$cmpOrderId.equals(other$cmpOrderId)) return false;
        final Object this$serviceList = this.getServiceList();
        final Object other$serviceList = other.getServiceList();
        // List equality is positional and uses ServiceInfo.equals, so the same entries in another
        // order make the requests unequal.
        if (this$serviceList == null ? other$serviceList != null : !this$serviceList.equals(other$serviceList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ServiceStopOpenRequest;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $custId = this.getCustId();
        result = result * PRIME + ($custId == null ? 43 : $custId.hashCode());
        final Object $subsId = this.getSubsId();
        result = result * PRIME + ($subsId == null ? 43 : $subsId.hashCode());
        final Object $msisdn = this.getMsisdn();
        result = result * PRIME + ($msisdn == null ? 43 : $msisdn.hashCode());
        final Object $cmpOrderId = this.getCmpOrderId();
        result = result * PRIME + ($cmpOrderId == null ? 43 : $cmpOrderId.hashCode());
        final Object $serviceList = this.getServiceList();
        result = result * PRIME + ($serviceList == null ? 43 : $serviceList.hashCode());
        // With every field null the fold gives 102, 6061, 357642, 21100921 and finally
        // 21100921*59+43 = 1244954382; larger field hashes wrap around on int overflow.
        return result;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, which for a standard List shows each
        // ServiceInfo(serviceType=..., operType=...) in order.
        return "ServiceStopOpenRequest(custId=" + this.getCustId() + ", subsId=" + this.getSubsId() + ", msisdn=" + this.getMsisdn() + ", cmpOrderId=" + this.getCmpOrderId() + ", serviceList=" + this.getServiceList() + ")";
    }
}
