package pritania.ccmp.portal.module.cm.model.cbs.invoice;

import java.util.List;

import lombok.Data;

/**
 * @Description 发票生成
 **/
@Data
public class InvoiceIssuedDTO {

    /**
     * 工单流水
     */
    private String orderSeq;

    /**
     * 客户类型 1-个人；2-单位
     */
    private String customerType;

    /**
     *  客户编码（个人-身份证；单位-统一社会信用代码）
     */
    private String customerCode;

    /**
     * 代开标示 1-自开；0-代开
     */
    private String frank;

    /**
     * 票据类型 1-普通发票；2-增值税发票
     */
    private String voucherType;

    /**
     * 备注
     */
    private String remark;

    /**
     *  发票申请渠道 app-掌厅；weixin-微网厅；pc-网厅
     */
    private String channel;

    /**
     * 业务类型 1-个人开；2-集团开
     */
    private String bizType;

    /**
     * 开票资费信息
     */
    private List<OrderInfo> orderInfo;

    /**
     * 纳税人信息
     */
    private List<TaxpayerInfo> taxpayerInfo;

}
