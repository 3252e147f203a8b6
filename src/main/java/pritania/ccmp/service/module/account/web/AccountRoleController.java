/*
 * Exposes the user and permission endpoints under /user, each reachable by any HTTP method because
 * no method is fixed on the mappings. Every handler follows the same path: log the request, take
 * the ccmpSeq prefix before the first underscore, and reject the call with
 * CCMP_COMMAND_UNSUPPORTED unless that prefix equals the handler's own name. A request that passes
 * is handed to AccountRoleService, whose Response is returned unchanged. Only queryRoles,
 * getUserList and updateUser ask for bean validation on binding, and only queryRoles also calls
 * ValidatorUtils.validate itself.
 */
package pritania.ccmp.service.module.account.web;

import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.service.common.Response;
import pritania.ccmp.service.common.ResponseCode;
import pritania.ccmp.service.module.account.model.request.RequestDTO;
import pritania.ccmp.service.module.account.model.request.dto.AuthForEcDTO;
import pritania.ccmp.service.module.account.model.request.dto.AuthUpdateDTO;
import pritania.ccmp.service.module.account.model.request.dto.CustDTO;
import pritania.ccmp.service.module.account.model.request.dto.OperPwdDTO;
import pritania.ccmp.service.module.account.model.request.dto.RolesQueryDTO;
import pritania.ccmp.service.module.account.model.request.dto.UserAddDTO;
import pritania.ccmp.service.module.account.model.request.dto.UserQueryDTO;
import pritania.ccmp.service.module.account.model.request.dto.UserUpdateDTO;
import pritania.ccmp.service.module.account.service.AccountRoleService;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/user")
public class AccountRoleController extends BaseController {
    private final static Logger log = LoggerFactory.getLogger(AccountRoleController.class);

    /**
     * Does all of the real work; the controller adds nothing but the prefix check in front of it.
     */
    @Autowired
    private AccountRoleService accountRoleService;

    /**
     * 根据用户信息查询角色信息
     * <p>
     * ccmpSeq 的前缀须与请求的接口名一致
     */
    @RequestMapping("/queryRoles")
    public Response queryRoles(@RequestBody @Valid RequestDTO<RolesQueryDTO> request) {
        // Logging comes first, so requests that are later rejected are still recorded.
        log.info("queryRoles--->>{}", request);
        // The second, explicit validation runs only here; the other handlers rely on @Valid alone
        // or have no validation at all.
        ValidatorUtils.validate(request);
        String ccmpSeq = request.getCcmpSeq();
        // Worked example: "queryRoles_0001" splits to "queryRoles" and passes. A seq with no
        // underscore is compared whole, so "queryRoles" alone also passes. An empty seq gives ""
        // and is rejected. A null seq makes split throw a NullPointerException before the
        // comparison.
        String uri = ccmpSeq.split("_")[0];
        if (!"queryRoles".equals(uri)) {
            // The service is never called for a mismatched prefix, so nothing is read or changed.
            return Response.error(ResponseCode.CCMP_COMMAND_UNSUPPORTED, "错误的URL请求");
        }
        return accountRoleService.queryRoles(request);
    }

    /**
     * 根据用户信息查询用户信息列表
     */
    @RequestMapping("/getUserList")
    public Response getUserList(@RequestBody @Valid RequestDTO<UserQueryDTO> request) {
        log.info("getUserList--->>{}", request);
        // Same prefix rule as queryRoles, with "getUserList" as the required prefix.
        String ccmpSeq = request.getCcmpSeq();
        String uri = ccmpSeq.split("_")[0];
        if (!"getUserList".equals(uri)) {
            return Response.error(ResponseCode.CCMP_COMMAND_UNSUPPORTED, "错误的URL请求");
        }
        return accountRoleService.getUserList(request);
    }


    /**
     * 更新用户信息
     */
    @RequestMapping("/updateUser")
    public Response updateUser(@RequestBody @Valid RequestDTO<UserUpdateDTO> request) {
        log.info("updateUser--->>{}", request);
        String ccmpSeq = request.getCcmpSeq();
        String uri = ccmpSeq.split("_")[0];
        if (!"updateUser".equals(uri)) {
            return Response.error(ResponseCode.CCMP_COMMAND_UNSUPPORTED, "错误的URL请求");
        }
        return accountRoleService.updateUser(request);
    }

    /**
     * 新增用户
     */
    @RequestMapping("/addUser")
    public Response addUser(@RequestBody RequestDTO<UserAddDTO> request) {
        log.info("addUser--->>{}", request);
        // There is no @Valid on this body, so the prefix comparison is the only check this
        // controller applies before the user is added.
        String ccmpSeq = request.getCcmpSeq();
        String uri = ccmpSeq.split("_")[0];
        if (!"addUser".equals(uri)) {
            return Response.error(ResponseCode.CCMP_COMMAND_UNSUPPORTED, "错误的URL请求");
        }
        return accountRoleService.addUser(request);
    }

    /**
     * 生成opid
     */
    @RequestMapping("/genOperId")
    public Response genOperId(@RequestBody RequestDTO<CustDTO> request) {
        log.info("genOperId--->>{}", request);
        // Like addUser, this request is not bean-validated here; only the "genOperId" prefix is
        // enforced.
        String ccmpSeq = request.getCcmpSeq();
        String uri = ccmpSeq.split("_")[0];
        if (!"genOperId".equals(uri)) {
            return Response.error(ResponseCode.CCMP_COMMAND_UNSUPPORTED, "错误的URL请求");
        }
        return accountRoleService.genOperId(request);
    }

    /**
     * 重置用户密码
     */
    @RequestMapping("/resetUserPwd")
    public Response resetUserPwd(@RequestBody RequestDTO<OperPwdDTO> request) {
        log.info("resetUserPwd--->>{}", request);
        // resetUserPwd and unlockUser accept the same OperPwdDTO body. A seq prefixed for one of
        // them is therefore rejected if sent to the other's path.
        String ccmpSeq = request.getCcmpSeq();
        String uri = ccmpSeq.split("_")[0];
        if (!"resetUserPwd".equals(uri)) {
            return Response.error(ResponseCode.CCMP_COMMAND_UNSUPPORTED, "错误的URL请求");
        }
        return accountRoleService.resetUserPwd(request);
    }

    /**
     * 解锁用户账号
     */
    @RequestMapping("/unlockUser")
    public Response unlockUser(@RequestBody RequestDTO<OperPwdDTO> request) {
        log.info("unlockUser--->>{}", request);
        String ccmpSeq = request.getCcmpSeq();
        String uri = ccmpSeq.split("_")[0];
        if (!"unlockUser".equals(uri)) {
            return Response.error(ResponseCode.CCMP_COMMAND_UNSUPPORTED, "错误的URL请求");
        }
        return accountRoleService.unlockUser(request);
    }

    /**
     * 查询集团下账号权限列表
     */
    @RequestMapping("/getEcAuthList")
    public Response getEcAuthList(@RequestBody RequestDTO<AuthForEcDTO> request) {
        log.info("getEcAuthList--->>{}", request);
        // getEcAuthList and getAllAuthList share AuthForEcDTO; the required prefix is the only
        // thing here that tells the two requests apart.
        String ccmpSeq = request.getCcmpSeq();
        String uri = ccmpSeq.split("_")[0];
        if (!"getEcAuthList".equals(uri)) {
            return Response.error(ResponseCode.CCMP_COMMAND_UNSUPPORTED, "错误的URL请求");
        }
        return accountRoleService.getEcAuthList(request);
    }

    /**
     * 查询全部权限信息
     */
    @RequestMapping("/getAllAuthList")
    public Response getAllAuthList(@RequestBody RequestDTO<AuthForEcDTO> request) {
        log.info("getAllAuthList--->>{}", request);
        String ccmpSeq = request.getCcmpSeq();
        String uri = ccmpSeq.split("_")[0];
        if (!"getAllAuthList".equals(uri)) {
            return Response.error(ResponseCode.CCMP_COMMAND_UNSUPPORTED, "错误的URL请求");
        }
        return accountRoleService.getAllAuthList(request);
    }

    /**
     * 更新集团权限信息
     */
    @RequestMapping("/updateEcAuthList")
    public Response updateEcAuthList(@RequestBody RequestDTO<AuthUpdateDTO> request) {
        log.info("updateEcAuthList--->>{}", request);
        String ccmpSeq = request.getCcmpSeq();
        // The last handler keeps the same pattern: the prefix must be exactly "updateEcAuthList"
        // before the update reaches the service.
        String uri = ccmpSeq.split("_")[0];
        if (!"updateEcAuthList".equals(uri)) {
            return Response.error(ResponseCode.CCMP_COMMAND_UNSUPPORTED, "错误的URL请求");
        }
        return accountRoleService.updateEcAuthList(request);
    }
}
