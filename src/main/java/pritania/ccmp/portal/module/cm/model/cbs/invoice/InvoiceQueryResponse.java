package pritania.ccmp.portal.module.cm.model.cbs.invoice;

import java.util.List;

import lombok.Data;

/**
 * @Description 发票查询接口响应
 **/
@Data
public class InvoiceQueryResponse {

    /**
     * 工单流水
     */
    private String orderSeq;

    /**
     * 待开账单项
     */
    private List<OrderInfo> orderInfo;

    /**
     * 纳税人信息
     */
    private List<TaxpayerInfo> taxpayerInfo;

}
