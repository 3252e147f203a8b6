/*
 * Serves the recharge-and-payment flow. It reads a user's balance, account type and account name,
 * places a recharge order, resumes payment of an existing order and confirms that a payment
 * succeeded. Most handlers copy beId and custId from the session User into the request params
 * before delegating to RechargePaymentService, so the service sees the logged-in identity rather
 * than client-supplied values. The class has no @RequestMapping prefix, so each path is absolute
 * and spans /userinfo, /order and /payment.
 */
package pritania.ccmp.portal.module.orderpayment.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.orderpayment.model.AccountDTO;
import pritania.ccmp.portal.module.orderpayment.model.PaySuccessDTO;
import pritania.ccmp.portal.module.orderpayment.model.RepayOrderDTO;
import pritania.ccmp.portal.module.orderpayment.model.RequestOrderBidDTO;
import pritania.ccmp.portal.module.orderpayment.model.UserDTO;
import pritania.ccmp.portal.module.orderpayment.service.RechargePaymentService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpSession;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(value = "充值缴费")
public class RechargePaymentController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(RechargePaymentController.class);
    @Autowired
    private RechargePaymentService rechargePaymentService;

    @ApiOperation(value = "充值缴费-获取用户余额", notes = "充值缴费-获取用户余额")
    @PostMapping("/userinfo/getUserLastAmount")
    public Result getUserLastAmount(@RequestBody Request<UserDTO> userDTO, HttpSession session) {
        // Validation runs before the session check, so an invalid body is rejected even without a
        // logged-in user.
        ValidatorUtils.validate(userDTO);
        User user = getUser(session);
        // A missing session user yields UNKNOWN_SESSION_ID instead of a balance. Otherwise the
        // service's bare value is wrapped by Result.ok.
        if (null == user) {
            return Result.error(ErrorCode.UNKNOWN_SESSION_ID);
        }
        String custId = user.getCustId();
        String beId = user.getBeId();
        userDTO.params.setCustId(custId);
        userDTO.params.setBeId(beId);
        return Result.ok(rechargePaymentService.getUserLastAmount(userDTO.params));
    }

    @ApiOperation(value = "充值缴费-下单", notes = "充值缴费-下单")
    @PostMapping("/order/bid")
    public Result bid(@RequestBody Request<RequestOrderBidDTO> orderBid, HttpSession session) {
        // There is no null test on the session user here, so a logged-in user is required. The
        // service builds the Result itself, and it is returned without further wrapping.
        ValidatorUtils.validate(orderBid);
        User user = getUser(session);
        orderBid.params.setBeId(user.getBeId());
        orderBid.params.setCustId(user.getCustId());
        return rechargePaymentService.bid(orderBid.params);
    }

    @ApiOperation(value = "充值缴费-获取企业账户", notes = "充值缴费-获取企业账户")
    @PostMapping("/userinfo/getUserType")
    public Result getUserType(@RequestBody Request<UserDTO> user, HttpSession session) {
        // This handler skips ValidatorUtils.validate and a null test, then scopes the account-type
        // lookup to the session user's beId and custId.
        User userModel = getUser(session);
        user.params.setBeId(userModel.getBeId());
        user.params.setCustId(userModel.getCustId());
        return rechargePaymentService.getUserType(user.params);
    }

    @ApiOperation(value = "充值缴费-获取充值账户名称", notes = "充值缴费-获取充值账户名称")
    @PostMapping("/userinfo/getAccountInfo")
    public Result getAccountInfo(@RequestBody Request<AccountDTO> account, HttpSession session) {
        // The account-name lookup is scoped to the session user in the same way, and the service's
        // Result is returned as-is.
        User user = getUser(session);
        account.params.setBeId(user.getBeId());
        account.params.setCustId(user.getCustId());
        return rechargePaymentService.getAccountInfo(account.params);
    }

    @ApiOperation(value = "充值缴费-继续支付", notes = "充值缴费-继续支付")
    @PostMapping("/payment/orderPayment/repayOrder")
    public Result repayOrder(@RequestBody Request<RepayOrderDTO> repayOrder, HttpSession session) {
        // The session user is only checked for presence. Its ids are not copied into
        // RepayOrderDTO, so the order to resume is identified only by the client's params.
        User user = getUser(session);
        if (null == user) {
            return Result.error(ErrorCode.UNKNOWN_SESSION_ID);
        }
        return rechargePaymentService.repayOrder(repayOrder.params);
    }

    @ApiOperation(value = "充值缴费-充值缴费第3步，确认充值", notes = "充值缴费-充值缴费第3步，确认充值")
    @PostMapping("/payment/orderPayment/checkPaySuccess")
    public Result checkPaySuccess(@RequestBody Request<PaySuccessDTO> paySuccess, HttpSession session) {
        // No session is consulted here. Only the validated PaySuccessDTO is passed on, and the
        // service's status string is wrapped by Result.ok.
        ValidatorUtils.validate(paySuccess);
        String status = rechargePaymentService.checkPaySuccess(paySuccess.params);
        return Result.ok(status);
    }
}
