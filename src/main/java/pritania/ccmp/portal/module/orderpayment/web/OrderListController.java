/*
 * Serves two /order endpoints, one listing the customer's orders and one listing their bills. Each
 * handler validates the wrapped request and then overwrites beId and custId in its params with the
 * values of the session User. It then passes the whole Request wrapper to OrderListService and
 * returns that service's Result unchanged. Because the identity fields are set on the server after
 * validation, any values the client sent for them are replaced before the service sees them.
 */
package pritania.ccmp.portal.module.orderpayment.web;

import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.orderpayment.model.payment.CmOrderDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.RequestOrderListDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.paylist.QueryPaymentDTO;
import pritania.ccmp.portal.module.orderpayment.service.OrderListService;

import javax.servlet.http.HttpSession;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/order")
public class OrderListController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(OrderListController.class);

    @Autowired
    private OrderListService orderListService;

    @RequestMapping("/getOrderList")
    public Result<CmOrderDTO> getOrderList(@RequestBody @Valid Request<RequestOrderListDTO> orderList,
                                                    HttpSession session) {
        ValidatorUtils.validate(orderList);
        User user = getUser(session);
        orderList.params.setBeId(user.getBeId());
        orderList.params.setCustId(user.getCustId());
        return orderListService.getOrderList(orderList);
    }

    /**
     * 获取账单信息
     * @param request
     * @param session
     * @return
     */
    @RequestMapping("/getPayList")
    public Result getPayList(@RequestBody Request<QueryPaymentDTO> request, HttpSession session){
        // This body carries no @Valid annotation, so the explicit ValidatorUtils.validate call is
        // the check applied here before the session identity is copied in.
        ValidatorUtils.validate(request);
        User user = getUser(session);
        request.params.setBeId(user.getBeId());
        request.params.setCustId(user.getCustId());
        return orderListService.getPayList(request);
    }
}
