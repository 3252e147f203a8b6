/*
 * Describes a batch service change tied to a customer, a file name and an order number, with the
 * list of ServiceInfo entries to apply. Equality and hashing cover all four fields in declaration
 * order. The list is compared through its own equals, which depends on ServiceInfo's
 * field-by-field equality and on element order.
 */
package pritania.ccmp.portal.module.cm.model.crm.service;

import java.util.List;

/**
 * 批量服务状态变更请求
 */
public class ServiceBatchStopOpenRequest {

    /**
     * 用户id
     */
    private String custId;

    /**
     * 文件名称
     */
    private String fileName;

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

    public String getFileName() {
        return fileName;
    }

    public String getCmpOrderId() {
        return cmpOrderId;
    }

    /**
     * Returns the stored list itself, so edits made through it change this request's equality and
     * hash.
     */
    public List<ServiceInfo> getServiceList() {
        return serviceList;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setCmpOrderId(String cmpOrderId) {
        this.cmpOrderId = cmpOrderId;
    }

    /**
     * Keeps the caller's list reference; a null list is allowed and counts as equal only to
     * another null list.
     */
    public void setServiceList(List<ServiceInfo> serviceList) {
        this.serviceList = serviceList;
    }


    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ServiceBatchStopOpenRequest)) return false;
        final ServiceBatchStopOpenRequest other = (ServiceBatchStopOpenRequest) o;
        // Delegating to other.canEqual keeps the comparison symmetric when a subclass narrows
        // canEqual.
        if (!other.canEqual(this)) return false;
        final Object this$custId = this.getCustId();
        final Object other$custId = other.getCustId();
        if (this$custId == null ? other$custId != null : !this$custId.equals(other$custId)) return false;
        final Object this$fileName = this.getFileName();
        final Object other$fileName = other.getFileName();
        if (this$fileName == null ? other$fileName != null : !this$fileName.equals(other$fileName)) return false;
        final Object this$cmpOrderId = this.getCmpOrderId();
        final Object other$cmpOrderId = other.getCmpOrderId();
        if (this$cmpOrderId == null ? other$cmpOrderId != null : !this$cmpOrderId.equals(other$cmpOrderId)) return false;
        final Object this$serviceList = this.getServiceList();
        final Object other$serviceList = other.getServiceList();
        // Two lists holding the same ServiceInfo entries in a different order are unequal, since
        // List equality is positional.
        if (this$serviceList == null ? other$serviceList != null : !this$serviceList.equals(other$serviceList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ServiceBatchStopOpenRequest;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $custId = this.getCustId();
        result = result * PRIME + ($custId == null ? 43 : $custId.hashCode());
        final Object $fileName = this.getFileName();
        result = result * PRIME + ($fileName == null ? 43 : $fileName.hashCode());
        final Object $cmpOrderId = this.getCmpOrderId();
        result = result * PRIME + ($cmpOrderId == null ? 43 : $cmpOrderId.hashCode());
        final Object $serviceList = this.getServiceList();
        result = result * PRIME + ($serviceList == null ? 43 : $serviceList.hashCode());
        // Each step multiplies by 59 and adds the field's hash, or 43 for null, wrapping on int
        // overflow; with every field null the steps give 102, 6061, 357642 and then 21100921.
        return result;
    }

    @Override
    public String toString() {
        return "ServiceBatchStopOpenRequest(custId=" + this.getCustId() + ", fileName=" + this.getFileName() + ", cmpOrderId=" + this.getCmpOrderId() + ", serviceList=" + this.getServiceList() + ")";
    }
}
