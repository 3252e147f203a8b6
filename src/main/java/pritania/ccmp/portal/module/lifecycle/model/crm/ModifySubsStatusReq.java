/*
 * Built through builder(); @Builder adds only an all-args constructor, so no public no-args one
 * exists, while @Data supplies accessors.
 */
package pritania.ccmp.portal.module.lifecycle.model.crm;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class ModifySubsStatusReq {

    /**
     * 客户Id
     */
    private String custId;

    /**
     * 号码订阅标识
     */
    private String subsId;

    /**
     * 操作代码
     */
    private String operType;

    /**
     * 原因
     */
    private String reason;

    /**
     * 订单编码
     */
    private String cmpOrderId;
}
