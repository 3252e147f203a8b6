package pritania.ccmp.portal.module.lifecycle.model.crm;

import lombok.Data;

/**
 * 批量停复机请求参数
 */
@Data
public class BatchModifyCardStatusReq {

    /**
     * 客户Id
     */
    private String custId;

    /**
     * 停复机类型
     */
    private String stopType;

    /**
     * 操作文本描述
     */
    private String reason;

    /**
     * 文件名
     */
    private String fileName;

    /**
     * 订单编号
     */
    private String cmpOrderId;
    
}
