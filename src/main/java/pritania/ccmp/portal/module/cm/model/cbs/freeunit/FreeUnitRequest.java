/*
 * Carries the parameters of a usage or remaining-amount query: the kind of subscriber key sent,
 * the key itself, and two optional string filters. The Swagger annotations describe the two
 * required fields for the API documentation. The @NotNull constraints reject a null type or key
 * only when a Bean Validation validator runs on the object. All four fields stay plain strings
 * with no parsing here, and equals, hashCode and toString read them through the getters.
 */
package pritania.ccmp.portal.module.cm.model.cbs.freeunit;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

/**
 * 功能：用量/剩余量查询请求对象
 */
@ApiModel(value = "用量/剩余量查询请求对象",description = "用量/剩余量查询请求对象")
public class FreeUnitRequest {
    /**
     * 接入标识类型
     * 1：客户接入标识
     * 2：用户接入标识
     * 3：用户群接入标识
     */
    @ApiModelProperty(value = "接入标识类型 对外提供一个接口,按取值区分查询方式,1：客户接入标识,2：用户接入标识,3：用户群接入标识,必传参数")
    @NotNull(message = "接入标识不能为空！")
    private String subscriberType;

    /**
     * 接入标识
     */
    @ApiModelProperty(value = "接入编号 按subscriberType取值区分：客户编号、用户编号、用户群编号,必传参数")
    @NotNull(message = "接入标号不能为空！")
    private String subscriberKey;

    /**
     * 产品标识
     */
    private String offeringID;

    /**
     * 是否根据生效时间进行过滤
     */
    private String effectiveFilterFlag;

    public String getSubscriberType() {
        return subscriberType;
    }

    /**
     * The meaning of this key follows subscriberType, but the two values are not cross-checked in
     * this class.
     */
    public String getSubscriberKey() {
        return subscriberKey;
    }

    public String getOfferingID() {
        return offeringID;
    }

    public String getEffectiveFilterFlag() {
        return effectiveFilterFlag;
    }

    public void setSubscriberType(String subscriberType) {
        this.subscriberType = subscriberType;
    }

    public void setSubscriberKey(String subscriberKey) {
        this.subscriberKey = subscriberKey;
    }

    public void setOfferingID(String offeringID) {
        this.offeringID = offeringID;
    }

    public void setEffectiveFilterFlag(String effectiveFilterFlag) {
        this.effectiveFilterFlag = effectiveFilterFlag;
    }

    /**
     * Two requests are equal when all four fields match pairwise, with two nulls counting as a
     * match. Asking the other object's canEqual lets a subclass that overrides canEqual refuse
     * equality with a plain request, so a.equals(b) and b.equals(a) keep the same answer.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FreeUnitRequest)) return false;
        final FreeUnitRequest other = (FreeUnitRequest) o;
        if (!other.canEqual(this)) return false;
        final Object this$subscriberType = this.getSubscriberType();
        final Object other$subscriberType = other.getSubscriberType();
        if (this$subscriberType == null ? other$subscriberType != null : !this$subscriberType.equals(other$subscriberType))
            return false;
        final Object this$subscriberKey = this.getSubscriberKey();
        final Object other$subscriberKey = other.getSubscriberKey();
        if (this$subscriberKey == null ? other$subscriberKey != null : !this$subscriberKey.equals(other$subscriberKey))
            return false;
        final Object this$offeringID = this.getOfferingID();
        final Object other$offeringID = other.getOfferingID();
        if (this$offeringID == null ? other$offeringID != null : !this$offeringID.equals(other$offeringID))
            return false;
        final Object this$effectiveFilterFlag = this.getEffectiveFilterFlag();
        final Object other$effectiveFilterFlag = other.getEffectiveFilterFlag();
        if (this$effectiveFilterFlag == null ? other$effectiveFilterFlag != null : !this$effectiveFilterFlag.equals(other$effectiveFilterFlag))
            return false;
        return true;
    }

    /**
     * Only objects of this type or a subclass pass; a subclass adding fields would override this
     * so that base instances no longer compare equal to it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof FreeUnitRequest;
    }

    /**
     * Folds the four fields in declaration order and uses 43 for a null field, so equal requests
     * hash alike. With every field null, ((((1*59+43)*59+43)*59+43)*59+43) gives 21100921.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $subscriberType = this.getSubscriberType();
        result = result * PRIME + ($subscriberType == null ? 43 : $subscriberType.hashCode());
        final Object $subscriberKey = this.getSubscriberKey();
        result = result * PRIME + ($subscriberKey == null ? 43 : $subscriberKey.hashCode());
        final Object $offeringID = this.getOfferingID();
        result = result * PRIME + ($offeringID == null ? 43 : $offeringID.hashCode());
        final Object $effectiveFilterFlag = this.getEffectiveFilterFlag();
        result = result * PRIME + ($effectiveFilterFlag == null ? 43 : $effectiveFilterFlag.hashCode());
        return result;
    }

    /**
     * The subscriber key is printed as is, so any log line that uses this string contains it.
     */
    @Override
    public String toString() {
        return "FreeUnitRequest(subscriberType=" + this.getSubscriberType() + ", subscriberKey=" + this.getSubscriberKey() + ", offeringID=" + this.getOfferingID() + ", effectiveFilterFlag=" + this.getEffectiveFilterFlag() + ")";
    }
}
