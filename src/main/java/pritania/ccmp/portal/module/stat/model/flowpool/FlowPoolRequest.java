/*
 * Lombok @Data request holder that identifies a subscriber by type and key, together with an
 * accmTypeCode.
 */
package pritania.ccmp.portal.module.stat.model.flowpool;

import lombok.Data;

/**
 * Package:pritania.ccmp.portal.module.stat.model.flowpool
 * className:FlowPoolRequest
 **/
@Data
public class FlowPoolRequest {

    /**
     * account 账户，member 成员
     */
    private String subscriberType;

    private String subscriberKey;

    /**
     * 00:分层折扣;  01:资源共享级
     */
    private String accmTypeCode;
}
