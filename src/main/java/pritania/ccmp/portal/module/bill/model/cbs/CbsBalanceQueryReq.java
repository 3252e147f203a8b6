/*
 * Plain request bean for a balance query, holding the type of object queried and its key, with no
 * validation of either value.
 */
package pritania.ccmp.portal.module.bill.model.cbs;

/**
 * 余额查询请求
 */
public class CbsBalanceQueryReq {

    /**
     * 查询对象类型
     */
    private String subscriberType;

    /**
     * 订户ID或账户ID
     */
    private String subscriberKey;

    public String getSubscriberType() {
        return subscriberType;
    }

    public void setSubscriberType(String subscriberType) {
        this.subscriberType = subscriberType;
    }

    public String getSubscriberKey() {
        return subscriberKey;
    }

    public void setSubscriberKey(String subscriberKey) {
        this.subscriberKey = subscriberKey;
    }
}
