/*
 * Declares MyBatis statements for recharge payment. They write and read CM_OR_ORDER orders, read
 * CM_ACCOUNT accounts by user or by customer id, and resolve account codes. getCustCode yields the
 * customer code that both map-based account-code lookups take as one of their inputs.
 * getAcctCodeList answers an invoice-list request with plain code strings.
 */
package pritania.ccmp.portal.module.orderpayment.mapper.crm;

import pritania.ccmp.portal.module.invoice.model.RequestInvoiceListDTO;
import pritania.ccmp.portal.module.orderpayment.model.CmAccountDTO;
import pritania.ccmp.portal.module.orderpayment.model.CmOrOrderDTO;
import pritania.ccmp.portal.module.orderpayment.model.PaySuccessDTO;
import pritania.ccmp.portal.module.orderpayment.model.UserDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RechargePaymentMapper {
    /**
     * 入库CM_OR_ORDER订单
     *
     * @param cmOrOrder 订单信息
     * @return
     */
    boolean insertCM_OR_ORDER(CmOrOrderDTO cmOrOrder);

    /**
     * 查询CM_ACCOUNT账户
     *
     * @return
     */
    List<CmAccountDTO> listCM_ACCOUNT(UserDTO user);

    /**
     * A single-object return makes MyBatis yield null when no account matches and throw when
     * several do.
     */
    CmAccountDTO oneCM_ACCOUNT(String custId);

    CmOrOrderDTO oneCM_OR_ORDER(String orderId);

    /**
     * 根据客户id查询客户编码
     *
     * @param custId
     * @return
     */
    String getCustCode(String custId);

    /**
     * 根据业务帐号、业务帐号类型、客户编码在CBS账户表中查询自然帐号
     *
     * @param paramMap
     * @return
     */
    String getAcctCodeFromAccountTable(Map<String, String> paramMap);

    /**
     * 根据业务帐号、办理类型、客户编码在CBS订购关系表中查询自然帐号
     *
     * @param paramMap
     * @return
     */
    String getAcctCodeFromSubscriberTable(Map<String, String> paramMap);

    /**
     * Returns the status as a raw String, null when no row matches.
     */
    String queryOrderStatus(PaySuccessDTO paySuccess);

    List<String> getAcctCodeList(RequestInvoiceListDTO invoiceList);
}
