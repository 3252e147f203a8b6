/*
 * Groups MyBatis statements for the payment order lifecycle. They create and read CmOrderDTO
 * orders and update them at the charge notice, refund payment, refund notice and refund query
 * steps. The insertBan methods insert records alongside those steps. Most writes take loosely
 * typed string maps, whose keys must match the parameter names the bound SQL reads.
 * updateOrderInRefundPayment is the only map parameter that accepts Object values.
 */
package pritania.ccmp.portal.module.orderpayment.mapper.crm;

import pritania.ccmp.portal.module.orderpayment.model.payment.NoticeCustomParamDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.CmOrderDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.accountcheck.AccountCheckDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OrderPaymentMapper {
    CmOrderDTO queryOrder(Map<String, String> param);

    void insertNewOrder(CmOrderDTO orderDTO);

    void updateOrder(Map<String, String> orderParams);

    void updateOrderInChargeNotice(Map<String, String> orderParams);

    void insertBanInChargeNotice(NoticeCustomParamDTO noticeCustomParamDTO);

    /**
     * Returns a single String for the given charge order.
     */
    String queryCustomParamInRefundPayment(String chargeOrder);

    void updateOrderInRefundPayment(Map<String, Object> updateParams);

    void updateOrderInRefundNotice(Map<String, String> refundNoticeParams);

    void insertBanInRefundnotice(Map<String, String> banParams);

    void insertBanInOrderQuery(Map<String, String> banParams);

    Integer queryBanOrderRefundnotice(String partnerOrderCode);

    /**
     * A single-row result type means MyBatis throws if the SQL matches more than one order.
     */
    CmOrderDTO queryOrderByChargeOrderOrRefundOrder(Map<String, String> param);

    /**
     * Returns a list, which MyBatis leaves empty rather than null when no phone matches.
     */
    List<String> queryCustomerPhone(NoticeCustomParamDTO noticeCustomParamDTO);

    void updateOrderInRefundQuery(Map<String, String> orderParams);

    AccountCheckDTO queryBanAccountData(Map<String, String> params);
}
