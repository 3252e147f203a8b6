/*
 * Serves the "/auth/user" endpoints through which a logged-in operator reads its own account and
 * enterprise profile, uploads a logo, and changes its password, and through which it creates,
 * edits, resets, cancels and unlocks other operator accounts. The HTTP session is the shared
 * state: getUser(session) supplies the caller, and getPublicKey stores a fresh RSA private key
 * under "privateKey" that updateUserPwd and resetUserPwd read and then remove, so a client must
 * call getPublicKey before each of those requests. Handlers that edit, reset, cancel, unlock or
 * read another account first call validCustId, which lets them go on only when the target exists
 * and has the caller's custId. Passwords are hashed with the injected PasswordEncoder before
 * storage.
 */
package pritania.ccmp.portal.module.auth.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.utils.ImageUtil;
import pritania.ccmp.portal.common.utils.PwdGenUtil;
import pritania.ccmp.portal.common.utils.RSAUtils;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.common.web.WebFileBean;
import pritania.ccmp.portal.common.web.WebFileUtil;
import pritania.ccmp.portal.module.auth.AuthConstants;
import pritania.ccmp.portal.module.auth.model.Role;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.auth.model.UserProfile;
import pritania.ccmp.portal.module.auth.model.UserResponse;
import pritania.ccmp.portal.module.auth.service.CustInfoChangeService;
import pritania.ccmp.portal.module.auth.service.RoleService;
import pritania.ccmp.portal.module.auth.service.UserService;
import pritania.ccmp.portal.module.auth.validate.AuthGroups;

import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * The getUser(session) calls resolve to the inherited BaseController method, since no such method
 * is declared here; every handler except addECAdminUser and validUserIdUniq starts from that
 * caller.
 */
@RestController
@RequestMapping("/auth/user")
public class UserController extends BaseController{
    private final static Logger log = LoggerFactory.getLogger(UserController.class);
    @Autowired
    private UserService userService;
    @Autowired
    private RoleService roleService;
    @Autowired
    private CustInfoChangeService custInfoChangeService;
    @Autowired
    private PasswordEncoder passwordEncoder;
    /**
     * Directory prefix used both as the upload target in updateUserProfile and, in getLogo, joined
     * straight onto the stored file name with no separator between them.
     */
    @Value("${ccmp.upload.logo.url}")
    private String LOGO_URL;
    /**
     * Compared for exact string equality with the content type the client declared for the
     * uploaded part.
     */
    @Value("${ccmp.upload.logo.type}")
    private String LOGO_TYPE;
    /**
     * Required exact pixel width of a logo; together with LOGO_HEIGHT, any other size causes the
     * saved file to be deleted and the upload rejected.
     */
    @Value("${ccmp.upload.logo.width}")
    private int LOGO_WIDTH;
    @Value("${ccmp.upload.logo.height}")
    private int LOGO_HEIGHT;
    @Value("${ccmp.upload.logo.temp}")
    private String LOGO_TEMP;

    @ApiOperation(value = "获取公钥", notes = "获取公钥")
    @GetMapping("/getPublicKey")
    public Result<Map<String, String>> get(HttpSession session) throws NoSuchAlgorithmException {
        KeyPair keys = RSAUtils.getKeys();
        RSAPublicKey publicKey = (RSAPublicKey) keys.getPublic();
        PrivateKey privateKey = keys.getPrivate();
        session.setAttribute("privateKey",privateKey);
        Map<String,String> map = new HashMap<String, String>(2);
        map.put("modulus",publicKey.getModulus().toString(16));
        map.put("exponent",publicKey.getPublicExponent().toString(16));
        return Result.ok(map);
    }

    @ApiOperation(value = "操作员信息", notes = "获取操作员信息接口")
    @PostMapping("/getUser")
    public Result<User> getUserInfo(HttpSession session) {
        Result<User> result = new Result<>();

        User loginUser = getUser(session);
        String userId = loginUser.getOperId();
        User user = null;
        try {
            user = userService.getUserById(userId);
            UserProfile userProfile = userService.getUserProfileByOperId(userId,loginUser.getCustId());
            user.setUserProfile(userProfile);
        }catch (Exception e) {
            log.error("get the user[{}] failed !",userId,e);
            result.set(ErrorCode.UNABLE_TO_COMPLY);
            return result;
        }

        // Only the first role in the returned list is attached, in whatever order roleService
        // returns them.
        List<Role> roleList = roleService.getRoleListByOperId(user.getOperId());
        if(!CollectionUtils.isEmpty(roleList)) {
            user.setRole(roleList.get(0));
        }
        //超级管理员屏蔽
        userService.setSuperAdminName(user);

        // The stored password hash is cleared before the object is serialized into the response.
        user.setOperPwd(null);
        result.set(ErrorCode.SUCCESS, user);
        return result;
    }

    @ApiOperation(value = "获取用户详细信息",notes ="获取用户详细信息，如所属企业信息")
    @PostMapping("/getUserProfile")
    public Result<UserProfile> getUserProfile(HttpSession session) {
        Result<UserProfile> result = new Result<>();

        User loginUser = getUser(session);
        String userId = loginUser.getOperId();
        UserProfile userProfile = null;
        try {
            userProfile = userService.getUserProfileByOperId(userId,loginUser.getCustId());
        }catch (Exception e) {
            log.error("get the user[{}] failed !",userId,e);
            result.set(ErrorCode.UNABLE_TO_COMPLY);
            return result;
        }

        if(null == userProfile) {
            log.warn("the user[{}] profile is not exist !",userId);
            result.set(ErrorCode.SUCCESS);
            return result;
        }

        result.set(ErrorCode.SUCCESS,userProfile);
        return result;
    }

    @ApiOperation(value = "修改用户企业信息",notes ="修改操作员所属企业信息")
    @GetMapping("/changeTest")
    public Result<String> changeTest(String homePageUrl,HttpSession session ) throws IOException{
        User loginUser = getUser(session);
        UserProfile userProfile = new UserProfile();

        if(StringUtils.isNotBlank(homePageUrl) && StringUtils.isNotEmpty(homePageUrl)){
            userProfile.setHomePageUrl(homePageUrl);
        }
        User user = new User();
        user.setBeId(loginUser.getBeId());
        user.setCustId(loginUser.getCustId());
        user.setUserProfile(userProfile);
        custInfoChangeService.changeCustInfo(user);
        return Result.ok();
    }

    @ApiOperation(value = "修改用户企业信息",notes ="修改操作员所属企业信息")
    @PostMapping("/updateUserProfile")
    public Result<String> updateUserProfile(String address, String homePageUrl, MultipartFile oragLogo,HttpSession session ) throws IOException{
        Result<String> result = new Result<>();

        String url = "";

        User loginUser = getUser(session);
        // Guards against a missing session user or one without an operId; that case skips all work
        // and returns AUTHRIZATION_REJECTED.
        if(null != loginUser && !StringUtils.isEmpty(loginUser.getOperId())) {
            UserProfile userProfile = new UserProfile();
            if(StringUtils.isNotBlank(address) && StringUtils.isNotEmpty(address)){
                userProfile.setAddress(address);
            }
            if(StringUtils.isNotBlank(homePageUrl)&&StringUtils.isNotEmpty(homePageUrl)){
                userProfile.setHomePageUrl(homePageUrl);

            }
            User user = new User();
            user.setBeId(loginUser.getBeId());
            user.setCustId(loginUser.getCustId());
            user.setUserProfile(userProfile);
            // The file is written to disk before it is checked, because the dimension check reads
            // the saved file; each rejection path therefore deletes it first so no rejected logo
            // stays under LOGO_URL.
            if (null != oragLogo) {
                WebFileBean logoFile = WebFileUtil.upload(oragLogo,LOGO_URL);
                File file = new File(logoFile.getPath()+"/"+logoFile.getNewName());
                if(!LOGO_TYPE.equals(oragLogo.getContentType())) {
                    log.info("the logo is not png");
                    file.delete();
                    return Result.error(ErrorCode.AUTHRIZATION_REJECTED, "${auth.log.png}");
                }
                // Both sides must match exactly; with a configured size of 200 by 60, an image of
                // 200 by 61 is deleted and rejected.
                if(LOGO_WIDTH != ImageUtil.getWidth(file) || LOGO_HEIGHT != ImageUtil.getImgHeight(file)) {
                    log.info("image height or width error");
                    file.delete();
                    return Result.error(ErrorCode.AUTHRIZATION_REJECTED, "${auth.usercontroller.image}");
                }
                if(log.isDebugEnabled()) {
                    log.debug("upload file path:{}",logoFile.getPath());
                    log.debug("upload file : {}",logoFile.getOldName());
                }
                // Only the generated name is stored on the profile, not the directory; getLogo
                // later prepends LOGO_URL to rebuild the path.
                url = logoFile.getNewName();
                userProfile.setOragLogo(logoFile.getNewName());
            }
            // Runs before the profile update below, so if that update fails the request reports
            // UNABLE_TO_COMPLY after the customer change has already been requested.
            custInfoChangeService.changeCustInfo(user);

            String userId = loginUser.getOperId();
            // -1 is the failure sentinel; only that exact value is treated as failure, so a result
            // of 0 still reaches SUCCESS.
            Integer updateResult = -1;
            try {
                // The operId is taken from the session, not from request parameters, so this
                // update targets only the caller's own profile.
                userProfile.setOperId(userId);
                log.info(userProfile.toString());
               updateResult = userService.updateUserProfile(userProfile);
            }catch (Exception e) {
                log.info("update the user[{}] profile failed !",userProfile.getOperId(),e);
                result.set(ErrorCode.UNABLE_TO_COMPLY);
                return result;
            }

            if(-1 == updateResult) {
                log.warn("update the user[{}] profile is failed !",userId);
                result.set(ErrorCode.UNABLE_TO_COMPLY);
                return result;
            }
            result.set(ErrorCode.SUCCESS,url);
        }else {
            log.info("user is not login or login timeout !");
            result.set(ErrorCode.AUTHRIZATION_REJECTED);
        }
        return result;
    }

    @GetMapping("getLogo")
    public ResponseEntity getLogo(HttpServletRequest request,HttpSession session) {
        User currentUser = getUser(session);
        if(null != currentUser && !StringUtils.isEmpty(currentUser.getOperId())) {
            String operId = currentUser.getOperId();
            UserProfile userProfile = userService.getUserProfileByOperId(operId,currentUser.getCustId());
            if(null != userProfile && (StringUtils.isNotBlank(userProfile.getOragLogo()) || StringUtils.isNotEmpty(userProfile.getOragLogo()))){
                log.debug("return logo");
                // Path is LOGO_URL followed directly by the stored file name, matching how
                // updateUserProfile saved it.
                ResponseEntity download = WebFileUtil.download(request,LOGO_URL+userProfile.getOragLogo());
                if(null == download) {
                    return ResponseEntity.notFound().build();
                }
                return download;
            }
        }else {
            log.error("user is not login or login timeout !");
        }
        return ResponseEntity.notFound().build();
    }

    @ApiOperation(value = "修改用户密码", notes = "修改用户密码")
    @PostMapping("/updateUserPwd")
    public Result<Integer> updateUserPwd(@RequestBody Request<User> request,HttpSession session) {
        Result<Integer> result = new Result<>();

        User loginUser = getUser(session);
        RSAPrivateKey privateKey = (RSAPrivateKey) session.getAttribute("privateKey");
        if (privateKey == null) {
            log.warn("get private key is failed !");
            result.set(ErrorCode.UNABLE_TO_COMPLY);
            return result;
        }
        // The key is removed before decryption is attempted, so a failed or rejected attempt also
        // needs a new getPublicKey call before retrying.
        session.removeAttribute("privateKey");
        String operPwd ;
        String newOperPwd;
        try {
            operPwd = RSAUtils.decryptByPrivateKey(request.getParams().getOperPwd(), privateKey);
            newOperPwd = RSAUtils.decryptByPrivateKey(request.getParams().getNewOperPwd(),privateKey);
        }catch (Exception e) {
            log.warn("password decrypty by private key failed !");
            result.set(ErrorCode.UNABLE_TO_COMPLY);
            return result;
        }
        request.getParams().setOperPwd(operPwd);
        request.getParams().setNewOperPwd(newOperPwd);

        // Validation runs only after decryption so the ChangePassword group checks the plaintext
        // values rather than the ciphertext.
        ValidatorUtils.validate(request, AuthGroups.ChangePassword.class);

        String userId = loginUser.getOperId();
        Integer updateResult = -1;
        try {
            User destUser = userService.getUserById(userId);
            // A fresh object holding only the id and the fields this flow changes is what gets
            // passed to updateUser, rather than the loaded record.
            User user = new User();
            user.setOperId(userId);
            // A missing account makes destUser.getOperPwd() throw inside the try, which ends as
            // UNABLE_TO_COMPLY rather than as a wrong-password answer.
            if(!passwordEncoder.matches(operPwd, destUser.getOperPwd())) {
                log.error("user old password error !");
                result.set(ErrorCode.AUTHRIZATION_REJECTED);
                result.setMsg("${auth.usercontroller.pwd}");
                return result;
            }
            user.setOperPwd(passwordEncoder.encode(newOperPwd));
            // Agreement "0" is the value agreementProtocol also writes, while new accounts start
            // at "1".
            user.setAgreement("0");
            // "00" is the status addUser and addECAdminUser give new accounts, so a first password
            // change moves a new account to "01", the status unlockUser also sets; any other
            // status is left as it is.
            if("00".equals(destUser.getStatus())) {
                user.setStatus("01");
            }
            updateResult = userService.updateUser(user);
        }catch (Exception e) {
            log.error("update the user[{}] failed !",userId,e);
            result.set(ErrorCode.UNABLE_TO_COMPLY);
            return result;
        }

        if(-1 == updateResult) {
            log.warn("update the user[{}] profile is failed !",userId);
            result.set(ErrorCode.UNABLE_TO_COMPLY);
            return result;
        }
        result.set(ErrorCode.SUCCESS,updateResult);
        return result;
    }

    @ApiOperation(value = "新增用户", notes = "新增用户")
    @PostMapping("/addUser")
    public Result<Integer> addUser(@RequestBody Request<User> request,HttpSession session) {

        User loginUser = getUser(session);
        ValidatorUtils.validate(request, AuthGroups.addUser.class);
        User user = request.getParams();
        // Role type "0" is the type isECAdminUser treats as an EC admin, so this endpoint never
        // creates one; addECAdminUser is the separate path for that.
        if("0".equals(user.getRole().getRoleType())) {
            log.error("don't suport add the ec admin !");
            return Result.error(ErrorCode.INVALID_DATA,"${auth.usercontroller.role}");
        }

        // The role must exist for the given type and id within the caller's beId, so a role from
        // another beId is refused.
        List<Role> roleList = roleService.getRoleList(user.getRole().getRoleType(),loginUser.getBeId(),user.getRole().getRoleId());
        if(CollectionUtils.isEmpty(roleList)) {
            log.error("the role[{}] roleType[{}] is not exist !",user.getRole().getRoleId(),user.getRole().getRoleType());
            return Result.error(ErrorCode.INVALID_DATA,"${auth.usercontroller.roleNot}");
        }

        user.setBeId(loginUser.getBeId());
        user.setCustId(loginUser.getCustId());
        // The plaintext is kept aside so the stored value can be the hash while the notifications
        // below still carry the readable password.
        String oldPwd = user.getOperPwd();
        user.setOperPwd(passwordEncoder.encode(oldPwd));
        user.setAgreement("1");
        user.setStatus("00");
        user.setParentId(loginUser.getOperId());
        user.setOperType("00");

        // 获取企业存放信息
        UserProfile userProfile = userService.getUserProfileByOperId(loginUser.getOperId(),loginUser.getCustId());
        // user.getUserProfile() is dereferenced here, so when the caller has a profile the request
        // must include a profile object for these copies to succeed.
        if (null != userProfile) {
            user.getUserProfile().setOragName(userProfile.getOragName());
            user.getUserProfile().setOragCode(userProfile.getOragCode());
            user.getUserProfile().setHomePageUrl(userProfile.getHomePageUrl());
            user.getUserProfile().setOragDomain(userProfile.getOragDomain());
            user.getUserProfile().setOragLogo(userProfile.getOragLogo());
        }

        // The duplicate-id check runs after the role and profile lookups; an existing id returns
        // INVALID_DATA with that id as a message argument.
        User destUser = userService.getUserById(user.getOperId());
        if(null != destUser) {
            return Result.error(ErrorCode.INVALID_DATA,"${auth.usercontroller.operId}",user.getOperId());
        }

        userService.addUser(user,user.getRole().getRoleId());

        try{
            //密码发送短信、邮件
            user.setOperPwd(oldPwd);
            userService.sendNotifySms(user);
            userService.sendNotifyEmail(user);

        }catch (ServiceException e) {
            // Only ServiceException is caught; by this point the account exists, so the response
            // signals partial success instead of failure.
            log.error("add user successed ,but send the notify message failed !",e);
            // 处理部分成功的异常返回
            return Result.error(ErrorCode.PARTIAL_SUCCESS,"${auth.usercontroller.adduer}");
        }

        return Result.ok();
    }

    @ApiOperation(value = "生成企业超级管理员", notes = "生成企业超级管理员")
    @PostMapping("/addECAdminUser")
    public Result<Integer> addECAdminUser(@RequestBody Request<User> request,HttpSession session) {

        ValidatorUtils.validate(request, AuthGroups.addECAdminUser.class);

        String password = PwdGenUtil.getpwd(16,true,true,true);
        User user = request.getParams();
        user.setOperId(userService.genOperId(user.getBeId()));
        user.setOperPwd(passwordEncoder.encode(password));
        user.setStatus("00");
        user.setOperType("00");
        user.setAgreement("1");
        int count = userService.getUserRole(AuthConstants.ROLE_ID_EC_ADMIN,user.getCustId());

        // Creation proceeds only when the count is exactly 0; a count of 1 is refused as an
        // existing admin, and -1 is refused too, so a failed count lookup blocks creation.
        if(-1 == count || 0 < count) {
            log.error("the ec[{}] aleady has the ec admin oper",user.getCustId());
            return Result.error(ErrorCode.INVALID_DATA,"${auth.usercontroller.addECAdminUser}",user.getCustId());
        }

        userService.addUser(user,AuthConstants.ROLE_ID_EC_ADMIN);
        //密码发送短信、邮件
        user.setOperPwd(password);
        userService.sendNotifySms(user);
        userService.sendNotifyEmail(user);

        return Result.ok();
    }

    @ApiOperation(value = "条件查询用户信息", notes = "通过条件模糊查询用户信息")
    @PostMapping("/conditionQueryUserList")
    public Result<User> conditionQueryUserList(@RequestBody Request<User> request,HttpSession session) {

        User loginUser = getUser(session);

        String custId = loginUser.getCustId();
        // A session user without a custId falls back to the stored record; if that also lacks one
        // the request ends with UNABLE_TO_COMPLY.
        if(null == custId) {
            log.warn("the login user custId is not exist,so need read from data !");
            User user = userService.getUserById(loginUser.getOperId());
            if(null == user || null == user.getCustId()) {
                log.error("the user[{}] custId is empty ,please check the database !",loginUser.getOperId());
                return Result.error(ErrorCode.UNABLE_TO_COMPLY);
            }
            custId = user.getCustId();
        }
        // Overwrites any custId the client sent, so a caller cannot query another customer's
        // users.
        request.getParams().setCustId(custId);

        long total = userService.conditionQueryUserCount(request.getParams());
        if(total < 1) {
            log.info("get the user list is empty by param={}",request.getParams());
            return Result.ok();
        }
        List<User> userList = userService.conditionQueryUserList(request.getParams(),request.getPage());

        // The first number is the full match count and the second is the size of the returned
        // page; for example 45 matches with a page of 10 gives 45 and 10.
        return Result.ok(total,userList.size(),userList);
    }

    @ApiOperation(value = "账号唯一性校验", notes = "账号唯一性校验,true:账号可以使用，false:账号已经被占用")
    @GetMapping("/validUserIdUniq")
    public Result<Boolean> validUserIdUniq(@Valid @NotNull(message = "${auth.usercontroller.notnull}") String operId, HttpSession session) {

        User user = userService.getUserById(operId);
        if(null == user) {
            return Result.ok(1L,1,true);
        }
        return Result.ok(1L,1,false);
    }

    @ApiOperation(value = "修改账号信息", notes = "修改账号信息")
    @PostMapping("/updateUser")
    public Result<Integer> updateUser(@RequestBody Request<User> request, HttpSession session) {

        User loginUser = getUser(session);
        ValidatorUtils.validate(request,AuthGroups.updateUser.class);

        if(!validCustId(loginUser.getCustId(),request.getParams().getOperId())) {
            log.error("the user[{}] has no auth update the user[{}]",loginUser.getOperId(),request.getParams().getOperId());
            return Result.error(ErrorCode.AUTHRIZATION_REJECTED,"${auth.usercontroller.updateuser}");
        }

        User user = request.getParams();
        user.setStatus(null);
        user.setOperPwd(null);

        userService.updateUser(user);
        user.setBeId(loginUser.getBeId());
        user.setCustId(loginUser.getCustId());

        return Result.ok();
    }

    @ApiOperation(value = "重置密码", notes = "重置密码")
    @PostMapping("/resetUserPwd")
    public Result<Integer> resetUserPwd(@RequestBody Request<User> request, HttpSession session) {

        User loginUser = getUser(session);
        if(!validCustId(loginUser.getCustId(),request.getParams().getOperId())) {
            log.error("the user[{}] has no auth update the user[{}]",loginUser.getOperId(),request.getParams().getOperId());
            return Result.error(ErrorCode.AUTHRIZATION_REJECTED,"${auth.usercontroller.updateuser}");
        }

        RSAPrivateKey privateKey = (RSAPrivateKey) session.getAttribute("privateKey");
        if (privateKey == null) {
            log.warn("get private key is failed !");
            return Result.error();
        }
        // The key is consumed before decryption, so each reset attempt needs its own getPublicKey
        // call.
        session.removeAttribute("privateKey");
        String operPwd ;
        try {
            operPwd = RSAUtils.decryptByPrivateKey(request.getParams().getOperPwd(), privateKey);
        }catch (Exception e) {
            log.warn("password decrypty by private key failed !");
            return Result.error();
        }
        request.getParams().setOperPwd(operPwd);

        ValidatorUtils.validate(request,AuthGroups.resetUserPwd.class);
        User user = new User();
        user.setOperId(request.getParams().getOperId());
        user.setOperPwd(passwordEncoder.encode(request.getParams().getOperPwd()));

        userService.updateUser(user);
        return Result.ok();
    }

    @ApiOperation(value = "注销账号", notes = "注销账号")
    @PostMapping("/cancelUser")
    public Result<Integer> cancelUser(@RequestBody Request<User> request, HttpSession session) {

        User loginUser = getUser(session);
        if(!validCustId(loginUser.getCustId(),request.getParams().getOperId())) {
            log.error("the user[{}] has no auth update the user[{}]",loginUser.getOperId(),request.getParams().getOperId());
            return Result.error(ErrorCode.AUTHRIZATION_REJECTED,"${auth.userconrorller.canceluser}");
        }
        ValidatorUtils.validate(request,AuthGroups.updateUserStatus.class);
        if(isECAdminUser(request.getParams().getOperId())) {
            log.error("the user[{}] is EC admin,so can't be canceled !",request.getParams().getOperId());
            return Result.error(ErrorCode.AUTHRIZATION_REJECTED,"${auth.userconrorller.canceluser}");
        }
        User user = new User();
        user.setOperId(request.getParams().getOperId());
        user.setCancelTime(new Date());
        user.setStatus("03");

        userService.updateUser(user);
        return Result.ok();
    }

    @ApiOperation(value = "注销账号", notes = "注销账号")
    @PostMapping("/batchCancelUser")
    public Result<Integer> batchCancelUser(@RequestBody Request<List<String>> request, HttpSession session) {

        User loginUser = getUser(session);
        List<String> list = request.getParams();
        // CollectionUtils.isEmpty also covers a null list, so both cases return ERROR_PARAMS
        // before any update.
        if(CollectionUtils.isEmpty(list)) {
            log.error("the update msisdn list is empty !");
            return Result.error(ErrorCode.ERROR_PARAMS);
        }
        UserResponse userResponse;
        List<UserResponse> result = new ArrayList<>();
        for (String operId : list) {
            if(!validCustId(loginUser.getCustId(),operId)) {
                log.error("the user[{}] has no auth update the user[{}]",loginUser.getOperId(),operId);
                userResponse = new UserResponse(operId,"1","Permission denied");
                result.add(userResponse);
                continue;
            }
            if(isECAdminUser(operId)) {
                log.error("the user[{}] is EC admin,so can't be canceled !",operId);
                userResponse = new UserResponse(operId,"1","the EC Admin can't be cancel !");
                result.add(userResponse);
                continue;
            }
            try {
                User user = new User();
                user.setOperId(operId);
                user.setStatus("03");
                user.setCancelTime(new Date());
                userService.updateUser(user);
                userResponse = new UserResponse(operId,"0","successfully");
                result.add(userResponse);
            }catch (ServiceException e) {
                log.error("cancel the user[{}] failed !",operId,e);
                userResponse = new UserResponse(operId,"1","update failed !");
                result.add(userResponse);
            }
        }

        return Result.ok(result.size(),result.size(),result);
    }

    @ApiOperation(value = "解锁账号", notes = "解锁账号")
    @PostMapping("/unlockUser")
    public Result<Integer> unlockUser(@RequestBody Request<User> request, HttpSession session) {

        User loginUser = getUser(session);
        if(!validCustId(loginUser.getCustId(),request.getParams().getOperId())) {
            log.error("the user[{}] has no auth update the user[{}]",loginUser.getOperId(),request.getParams().getOperId());
            return Result.error(ErrorCode.AUTHRIZATION_REJECTED,"${auth.usercontroller.unlockUser}");
        }
        ValidatorUtils.validate(request,AuthGroups.updateUserStatus.class);

        // Loaded again after validCustId so the current status can be checked; a missing account
        // gives INVALID_DATA.
        User destUser = userService.getUserById(request.getParams().getOperId());
        if(null == destUser) {
            log.error("the user[{}] is not exist !",request.getParams().getOperId());
            return Result.error(ErrorCode.INVALID_DATA);
        }

        if(!"02".equals(destUser.getStatus()) && !"04".equals(destUser.getStatus())) {
            log.error("the user[{}] status[{}] is not valid !",request.getParams().getOperId(),destUser.getStatus());
            return Result.error(ErrorCode.INVALID_DATA);
        }

        User user = new User();
        user.setOperId(request.getParams().getOperId());
        user.setStatus("01");
        user.setUnLockTime(new Date());
        user.setLastLoginTime(new Date());

        userService.updateUser(user);
        return Result.ok();
    }

    @GetMapping("/agreementProtocol")
    public Result<Integer> agreementProtocol(HttpSession session) {

        User loginUser = getUser(session);

        User user = new User();
        user.setOperId(loginUser.getOperId());
        user.setAgreement("0");

        userService.updateUser(user);

        return Result.ok();
    }

    @ApiOperation(value = "获取一个新的operId", notes = "获取一个全局的新的operId")
    @GetMapping("/getOperId")
    public Result<String> genOperId(HttpSession session) {

        User loginUser = getUser(session);
        String beId = loginUser.getBeId();
        if(StringUtils.isEmpty(beId)) {
            User user = userService.getUserById(loginUser.getOperId());
            if(null == user) {
                log.error("the login user[{}] is not exist,please check the database !",loginUser.getOperId());
                return Result.error(ErrorCode.INVALID_DATA);
            }
            beId = user.getBeId();
        }

        if(StringUtils.isEmpty(beId)) {
            log.error("the login user[{}] defect infomation beId,please check the database !",loginUser.getOperId());
            return Result.error(ErrorCode.INVALID_DATA);
        }

        String operId = userService.genOperId(beId);
        return Result.ok(1L,1,operId);
    }

    @ApiOperation(value = "查询账户详细信息", notes = "通过账号ID查询账号信息")
    @GetMapping("/getUserByOperId")
    public Result<User> getUserByOperId(@Valid @NotNull(message = "${auth.usercontroller.notnull}") String operId, HttpSession session) {
        User loginUser = getUser(session);
        if(!validCustId(loginUser.getCustId(),operId)) {
            log.error("the user[{}] has no auth query the user[{}]",loginUser.getOperId(),operId);
            return Result.error(ErrorCode.AUTHRIZATION_REJECTED,"${auth.usercontroller.query}");
        }

        User user = userService.getUserById(operId);
        if(null == user) {
            log.warn("the user[{}] is not exist !",operId);
            return Result.ok();
        }
        UserProfile userProfile = userService.getUserProfileByOperId(operId,loginUser.getCustId());
        user.setUserProfile(userProfile);
        user.setOperPwd(null);
        List<Role> roleList = roleService.getRoleListByOperId(user.getOperId());
        if(!CollectionUtils.isEmpty(roleList)) {
            user.setRole(roleList.get(0));
        }
        return Result.ok(1L,1,user);
    }


    /**
     * True only when the target exists and its custId equals loginCustId; a target with a null
     * custId gives false. loginCustId must be non-null, since equals is called on it.
     */
    private boolean validCustId(String loginCustId,String operId) {
        User user = userService.getUserById(operId);
        if(null == user) {
            log.warn("the user[{}] is not exist !",operId);
            return false;
        }
        if(loginCustId.equals(user.getCustId())) {
            return true;
        }
        return false;
    }

    /**
     * True when any of the account's roles has type "0", the type addUser refuses to create; an
     * account with no roles counts as not an admin.
     */
    private boolean isECAdminUser(String operId) {
        List<Role> roles = roleService.getRoleListByOperId(operId);
        if(CollectionUtils.isEmpty(roles)) {
            log.warn("the user role[{}] is empty !",operId);
            return false;
        }
        for (Role role : roles) {
            if("0".equals(role.getRoleType())) {
                return true;
            }
        }
        return false;
    }

}
