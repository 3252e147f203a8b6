/*
 * Pairs a service type with an operation type for one entry in a service change list, comparing
 * and hashing on both fields.
 */
package pritania.ccmp.portal.module.cm.model.crm.service;

/**
 * 服务类型信息
 */
public class ServiceInfo {

    /**
     * 服务类型
     */
    private String serviceType;

    /**
     * 操作类型
     */
    private String operType;

    public ServiceInfo() {
    }

    /**
     * The first argument is the operation type and the second the service type, the reverse of the
     * field order, so swapping them compiles silently but stores each value in the other field.
     */
    public ServiceInfo(String operType, String serviceType) {
        this.serviceType = serviceType;
        this.operType = operType;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getOperType() {
        return operType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }


    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ServiceInfo)) return false;
        final ServiceInfo other = (ServiceInfo) o;
        // Letting the other side's canEqual decide keeps equality symmetric with subclasses that
        // override it.
        if (!other.canEqual(this)) return false;
        final Object this$serviceType = this.getServiceType();
        final Object other$serviceType = other.getServiceType();
        if (this$serviceType == null ? other$serviceType != null : !this$serviceType.equals(other$serviceType))
            return false;
        final Object this$operType = this.getOperType();
        final Object other$operType = other.getOperType();
        if (this$operType == null ? other$operType != null : !this$operType.equals(other$operType)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ServiceInfo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $serviceType = this.getServiceType();
        result = result * PRIME + ($serviceType == null ? 43 : $serviceType.hashCode());
        final Object $operType = this.getOperType();
        // With both fields null the hash is (1*59+43)*59+43 = 6061; entries whose two values are
        // swapped usually hash differently because serviceType is folded in first.
        result = result * PRIME + ($operType == null ? 43 : $operType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints serviceType before operType, matching field order rather than constructor
        // argument order.
        return "ServiceInfo(serviceType=" + this.getServiceType() + ", operType=" + this.getOperType() + ")";
    }
}
