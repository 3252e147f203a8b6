/*
 * Routes /payment requests to two services: paying an order, receiving pay and refund notices,
 * refunding, and querying order and refund status. Session-based handlers take the identity from
 * the session User. The ...Post handlers and the XML notice handlers take no HttpSession. For
 * refundPaymentPost, the user is instead resolved from the request body through UserService. The
 * notice and ...Post handlers return the service's String as the response body, while the others
 * return a Result envelope.
 */
package pritania.ccmp.portal.module.orderpayment.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.auth.service.UserService;
import pritania.ccmp.portal.module.orderpayment.model.payment.orderpayapi.OrderPayApiRequestBodyDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.orderquery.OrderQueryRequestBodyDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.refund.RefundRequestBodyDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.refundquery.RefundQueryRequestBodyDTO;
import pritania.ccmp.portal.module.orderpayment.service.OrderPaymentPostService;
import pritania.ccmp.portal.module.orderpayment.service.OrderPaymentService;

import java.util.Map;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>描述：支付控制器层</p>
 */
@RestController
@RequestMapping("/payment")
public class OrderPaymentController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(OrderPaymentController.class);
    @Autowired
    private OrderPaymentService orderPaymentService;
    @Autowired
    private OrderPaymentPostService orderPaymentPostService;
    @Autowired
    protected UserService userService;



    /**
     * beId and custId are put into the client's parameter map after binding, so they replace any
     * values sent under those keys. The service returns a bare Map, which is wrapped here with
     * ErrorCode.SUCCESS instead of being wrapped by the service.
     */
    @RequestMapping("/payOrder")
    public Result<Map> payOrder(@RequestBody Request<Map<String, String>> request, HttpSession session) {
        User user = getUser(session);
        request.params.put("beId", user.getBeId());
        request.params.put("custId", user.getCustId());
        Result<Map> result = new Result<>();
        result.set(ErrorCode.SUCCESS, orderPaymentService.payOrder(request.params));
        return result;
    }

    /**
     * The body is bound as a raw String, so the XML notice reaches this method unparsed. It is
     * logged in full before being handed over, and the service's String is sent back verbatim as
     * the reply.
     */
    @RequestMapping("/orderPayment/orderPayResult")
    public String paymentResult(@RequestBody String xmlData) {
        log.info("orderPayResult Notice XML:{}", xmlData);
        return orderPaymentService.paymentResult(xmlData);
    }

    public Result queryPaymentOrder(@RequestBody OrderQueryRequestBodyDTO orderQuery) {
        return orderPaymentService.queryPaymentOrder(orderQuery);
    }

    @RequestMapping("/orderPayApiModel")
    public Result orderPayApiModel(@RequestBody OrderPayApiRequestBodyDTO orderPayApi) {
        return orderPaymentService.orderPayApiModel(orderPayApi);
    }

    /**
     * The refund runs with the logged-in session user, whereas refundPaymentPost resolves the user
     * from the refund body.
     */
    @RequestMapping("/orderPayment/refundPayment")
    public Result refundPayment(@RequestBody RefundRequestBodyDTO refund, HttpSession session) {
        User user = getUser(session);
        return orderPaymentService.refundPayment(refund, user);
    }

    /**
     * Like the pay-result notice, this passes the raw XML body through and returns the service's
     * string as the response, but it does not log the body here.
     */
    @RequestMapping("/orderPayment/refundPaymentNotice")
    public String refundPaymentNotice(@RequestBody String xmlData) {
        return orderPaymentService.refundPaymentNotice(xmlData);
    }

    public Result refundPaymentQuery(@RequestBody RefundQueryRequestBodyDTO refundQuery) {
        return orderPaymentService.refundPaymentQuery(refundQuery);
    }

    /**
     * The ...Post variants delegate to OrderPaymentPostService and return its plain String rather
     * than a Result wrapper.
     */
    @RequestMapping("/orderPayment/queryPaymentOrderPost")
    public String queryPaymentOrderPost(@RequestBody OrderQueryRequestBodyDTO orderQuery) {
        return orderPaymentPostService.queryPaymentOrder(orderQuery);
    }

    @RequestMapping("/orderPayment/refundPaymentPost")
    public String refundPaymentPost(@RequestBody RefundRequestBodyDTO refund) {
        // With no session available, the refund's customParam is used as a user id for
        // UserService.getUserById. The User returned by that lookup is what the post service
        // receives.
        User user = userService.getUserById(refund.getCustomParam());
        return orderPaymentPostService.refundPayment(refund, user);
    }

    @RequestMapping("/orderPayment/refundPaymentQueryPost")
    public String refundPaymentQueryPost(@RequestBody RefundQueryRequestBodyDTO refundQuery) {
        return orderPaymentPostService.refundPaymentQuery(refundQuery);
    }
}
