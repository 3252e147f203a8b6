/*
 * Backs account and permission management for enterprise customers: listing roles and users,
 * creating and editing operators, resetting passwords, unlocking accounts, and reading or
 * rewriting the menu permissions granted to a customer. Each public method unwraps the params of a
 * RequestDTO, rejects a missing required field with CCMP_INVALID_ARGUMENT and a message naming
 * that field, then calls mappers and wraps the outcome in a Response. Several methods first turn
 * the customer code sent by the client into the internal customer id through
 * queryCustIdByCustCode. Paged queries pair a count query with a page query built from a
 * SearchBean, and the rows are then enriched with per-row lookups. Mapper failures inside the try
 * blocks become CCMP_UNABLE_TO_COMPLY, and the two transactional writers also mark the transaction
 * rollback-only when they do so.
 */
package pritania.ccmp.service.module.account.service;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.utils.BeanToMap;
import pritania.ccmp.portal.module.auth.AuthConstants;
import pritania.ccmp.portal.module.auth.mapper.common.UserProfileMapper;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.auth.model.UserProfile;
import pritania.ccmp.portal.module.auth.service.CustInfoChangeService;
import pritania.ccmp.portal.module.diag.utils.StringUtils;
import pritania.ccmp.service.common.Response;
import pritania.ccmp.service.common.ResponseCode;
import pritania.ccmp.service.module.account.RolesConstants;
import pritania.ccmp.service.module.account.mapper.common.AuthForEcMapper;
import pritania.ccmp.service.module.account.mapper.common.AuthMapper;
import pritania.ccmp.service.module.account.mapper.common.UserInfoMapper;
import pritania.ccmp.service.module.account.mapper.common.UserListMapper;
import pritania.ccmp.service.module.account.model.entity.AuthCust;
import pritania.ccmp.service.module.account.model.entity.OperRole;
import pritania.ccmp.service.module.account.model.request.RequestDTO;
import pritania.ccmp.service.module.account.model.request.dto.AuthForEcDTO;
import pritania.ccmp.service.module.account.model.request.dto.AuthUpdateDTO;
import pritania.ccmp.service.module.account.model.request.dto.CustDTO;
import pritania.ccmp.service.module.account.model.request.dto.OperPwdDTO;
import pritania.ccmp.service.module.account.model.request.dto.RolesQueryDTO;
import pritania.ccmp.service.module.account.model.request.dto.UserAddDTO;
import pritania.ccmp.service.module.account.model.request.dto.UserQueryDTO;
import pritania.ccmp.service.module.account.model.request.dto.UserUpdateDTO;
import pritania.ccmp.service.module.account.model.response.vo.authquery.AuthVO;
import pritania.ccmp.service.module.account.model.response.vo.rolesquery.SubAuthVO;
import pritania.ccmp.service.module.account.model.response.vo.rolesquery.UserRoleVO;
import pritania.ccmp.service.module.account.model.response.vo.userquery.UserListVO;
import pritania.ccmp.service.module.util.AESEncrypt;
import pritania.ccmp.service.module.util.RandomUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 账号角色
 * BE账号管理
 * 集团权限控制
 */
@Service
public class AccountRoleService {

    private final static Logger log = LoggerFactory.getLogger(AccountRoleService.class);

    /**
     * Key for AESEncrypt.decrypt, read from the ccmp.aes.key property; only resetUserPwd uses it,
     * to unwrap the password sent by the client.
     */
    @Value("${ccmp.aes.key}")
    private String aesKey;

    @Resource
    private AuthMapper authMapper;

    @Resource
    private UserListMapper userListMapper;

    @Resource
    private UserInfoMapper userInfoMapper;

    @Resource
    private AuthForEcMapper authForEcMapper;

    @Autowired
    private UserProfileMapper userProfileMapper;

    /**
     * Hashes plain passwords before they are stored, both for new operators in addUser and for
     * resets in resetUserPwd.
     */
    @Resource
    private PasswordEncoder passwordEncoder;

    /**
     * Pushes edited operator details outward in updateUser before any local table is written.
     */
    @Autowired
    private CustInfoChangeService custInfoChangeService;

    /**
     * 角色列表查询
     * @param request
     * @return
     */
    public Response queryRoles(RequestDTO<RolesQueryDTO> request) {
        log.debug("queryRoles-->>{}",request);
        //1.数据处理
        Page page = request.getPage();
        RolesQueryDTO rolesQuery = request.getParams();
        //2.数据校验
        if (StringUtils.isEmpty(rolesQuery.getBeId())) {
            return Response.error(ResponseCode.CCMP_INVALID_ARGUMENT, "报文中缺失beId");
        }
        if (StringUtils.isEmpty(rolesQuery.getCustId())) {
            return Response.error(ResponseCode.CCMP_INVALID_ARGUMENT, "报文中缺失custId");
        }
        if (StringUtils.isEmpty(rolesQuery.getRoleType())) {
            return Response.error(ResponseCode.CCMP_INVALID_ARGUMENT, "报文中缺失roleType");
        }

        SearchBean<RolesQueryDTO> bean = new SearchBean<>();
        bean.setPage(page);
        bean.setEntity(rolesQuery);

        // The count is taken before the try, so a failure in this query propagates to the caller
        // instead of becoming CCMP_UNABLE_TO_COMPLY.
        Integer total = authMapper.queryInConditionUserTotalCount(rolesQuery);
        try {
            log.info("total user count -->>:{}", total);
            // Zero matches return an empty ok Response, skipping the page query and every per-role
            // authority lookup.
            if (total == 0) {
                return Response.ok();
            }
            List<UserRoleVO> userRoleVO = authMapper.queryInConditionUser(bean);
            //手动查询权限
            for(UserRoleVO userRole : userRoleVO){
                // Each role on the page costs one extra getAuthList query, keyed by its roleId
                // with parentId fixed to the literal top; a page of 20 roles means 20 more
                // queries.
                String roleId = userRole.getRoleId();
                Map<String,String> params = new HashMap<>();
                params.put("roleId",roleId);
                params.put("parentId","top");
                List<SubAuthVO> authVO = authMapper.getAuthList(params);
                userRole.setAuthList(authVO);
            }
            log.info("auth-->:{}",userRoleVO);
            // Reports the overall match count first and the page length second; e.g. 57 matches
            // read with a page size of 20 gives ok(57, 20, list).
            return Response.ok(total,userRoleVO.size(),userRoleVO);
        } catch (Exception e) {
            log.error("queryRoles Occurred Exception", e);
            return Response.error(ResponseCode.CCMP_UNABLE_TO_COMPLY);

        }

    }

    /**
     * 查询用户列表信息
     * @param request
     * @return
     */
    public Response getUserList(RequestDTO<UserQueryDTO> request) {
        log.info("getUserList-->>{}",request);

        Page page = request.getPage();
        UserQueryDTO userQuery = request.getParams();

        // Only beId is required here; the other UserQueryDTO fields travel into the count and page
        // queries as they are.
        if (StringUtils.isEmpty(userQuery.getBeId())) {
            return Response.error(ResponseCode.CCMP_INVALID_ARGUMENT, "报文中缺失beId");
        }
        SearchBean<UserQueryDTO> bean = new SearchBean<>();
        bean.setPage(page);
        bean.setEntity(userQuery);
        try {
            Integer total = userListMapper.getUserListTotalCount(userQuery);
            if (total == 0) {
                return Response.ok();
            }
            log.info("getUserList total -->:[{}]",total);
            List<UserListVO> userList = userListMapper.getUserList(bean);
            // Fills phone, office phone and roles on each returned row in place before the list is
            // sent back.
            getUserRole(userList);
            log.info("getUserList userList -->:{}", userList);

            return Response.ok(total, userList.size(), userList);

        } catch (Exception e) {
            log.error("getUserList Occurred Exception", e);
            return Response.error(ResponseCode.CCMP_UNABLE_TO_COMPLY);
        }

    }

    /**
     * 查询用户角色
     * @param userList
     */
    private void getUserRole(List<UserListVO> userList) {
        // Issues three queries per user: key-person contacts and org info by customerId, then
        // roles by operId.
        for(UserListVO user : userList){
            String operId = user.getOperId();
            //查询联系方式
            List<String> phone = userProfileMapper.getContactFromCustomerKeyperson(user.getCustomerId());
            log.debug("phone--->[{}]",phone);
            // Only the first key-person contact is kept; an empty or null result leaves phone
            // null.
            user.setPhone(CollectionUtils.isEmpty(phone)?null:phone.get(0));

            List<Map<String,String>> contact = userProfileMapper.getContactFromCustomerOrgInfo(user.getCustomerId());
            log.debug("contact--->[{}]",contact);
            if(!CollectionUtils.isEmpty(contact)){
                // The office phone is set only when the first org-info row has an ORGPHONE key;
                // this writes through getUserProfile(), so any row reaching this branch must
                // already carry a profile object.
                if(contact.get(0).containsKey("ORGPHONE")){
                    user.getUserProfile().setOfficePhone(contact.get(0).get("ORGPHONE"));
                }
            }

            // The fetched role list replaces whatever roles the row held.
            List<OperRole> operRoles = userListMapper.queryOperRoles(operId);
            user.setRoles(operRoles);
        }
    }

    /**
     * 编辑用户信息
     * @param request
     * @return
     */
    public Response updateUser(RequestDTO<UserUpdateDTO> request) {

        UserUpdateDTO userUpdate = request.getParams();
        if (StringUtils.isEmpty(userUpdate.getBeId())) {
            return Response.error(ResponseCode.CCMP_INVALID_ARGUMENT, "报文中缺失beId");
        }
        if (StringUtils.isEmpty(userUpdate.getCustId())) {
            return Response.error(ResponseCode.CCMP_INVALID_ARGUMENT, "报文中缺失custId");
        }
        if (StringUtils.isEmpty(userUpdate.getOperId())) {
            return Response.error(ResponseCode.CCMP_INVALID_ARGUMENT, "报文中缺失operId");
        }

        // Builds the portal-side profile for the external change call from four fields of the
        // incoming profile; with no incoming profile only operId is set.
        UserProfile userDetail = new UserProfile();
        userDetail.setOperId(userUpdate.getOperId());
        if (null != userUpdate.getUserProfile()) {
            userDetail.setOfficePhone(userUpdate.getUserProfile().getOfficePhone());
            userDetail.setOperFax(userUpdate.getUserProfile().getOperFax());
            userDetail.setAddress(userUpdate.getUserProfile().getAddress());
            userDetail.setRemark(userUpdate.getUserProfile().getRemark());
        }

        // The client sends a customer code in custId; an unknown code ends the request with
        // CCMP_INVALID_DATA before anything is called or written.
        String custId = userInfoMapper.queryCustIdByCustCode(userUpdate.getCustId());
        if (null == custId) {
            log.error("no custId matches this custCode:[{}]", userUpdate.getCustId());
            return Response.error(ResponseCode.CCMP_INVALID_DATA);
        }
        User user = new User();
        // The User handed to the external service is tagged with RolesConstants.UPDATE_ID and
        // carries the internal customer id rather than the code.
        user.setId(RolesConstants.UPDATE_ID);
        user.setBeId(userUpdate.getBeId());
        user.setCustId(custId);
        user.setOperId(userUpdate.getOperId());
        user.setOperName(userUpdate.getOperName());
        user.setPhone(userUpdate.getPhone());
        user.setEmail(userUpdate.getEmail());
        user.setUserProfile(userDetail);
        
        //外部接口调用
        boolean changeCustInfo = custInfoChangeService.changeCustInfo(user);
        log.debug("changeCustInfo changed ---> [{}]", changeCustInfo);
        try {
            //编辑子表
            userInfoMapper.updateUser(userUpdate);
            String regionId = userUpdate.getRegionId();
            // The region row is written only when regionId is non-empty; otherwise it is left as
            // it was.
            if (!StringUtils.isEmpty(regionId)) {
                //划小表
                userInfoMapper.updateRegionInfo(userUpdate);
            }

            // This is the account entity UserProfile, a different type from the portal profile
            // built above; its presence alone decides whether the profile table is updated.
            pritania.ccmp.service.module.account.model.entity.UserProfile userProfile = userUpdate.getUserProfile();
            if (null != userProfile) {
                //子表
                userInfoMapper.updateUserProfile(userUpdate);
            }
        } catch (Exception e) {
            log.error("updateUser Occurred Exception",e);
            return Response.error(ResponseCode.CCMP_UNABLE_TO_COMPLY);
        }
        return Response.ok();
    }

    /**
     * BE商户新增用户
     * @param request
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    public Response addUser(RequestDTO<UserAddDTO> request) {

        UserAddDTO user = request.getParams();
        // custId in the request is a customer code; it is checked here and resolved to the
        // internal id below.
        String custCode = user.getCustId();
        if (StringUtils.isEmpty(user.getBeId())) {
            return Response.error(ResponseCode.CCMP_INVALID_ARGUMENT, "报文中缺失beId");
        }
        if (StringUtils.isEmpty(custCode)) {
            return Response.error(ResponseCode.CCMP_INVALID_ARGUMENT, "报文中缺失custId");
        }
        if (StringUtils.isEmpty(user.getOperId())) {
            return Response.error(ResponseCode.CCMP_INVALID_ARGUMENT, "报文中缺失operId");
        }
        if (StringUtils.isEmpty(user.getOperPwd())) {
            return Response.error(ResponseCode.CCMP_INVALID_ARGUMENT, "报文中缺失operPwd");
        }
        if (StringUtils.isEmpty(user.getOperName())) {
            return Response.error(ResponseCode.CCMP_INVALID_ARGUMENT, "报文中缺失operName");
        }
        if (StringUtils.isEmpty(user.getPhone())) {
            return Response.error(ResponseCode.CCMP_INVALID_ARGUMENT, "报文中缺失phone");
        }
        if (StringUtils.isEmpty(user.getEmail())) {
            return Response.error(ResponseCode.CCMP_INVALID_ARGUMENT, "报文中缺失email");
        }
        String custId = userInfoMapper.queryCustIdByCustCode(custCode);
        if (null == custId) {
            log.error("no custId matches this custCode:[{}]", custCode);
            return Response.error(ResponseCode.CCMP_INVALID_DATA);
        }

        try {
            // Every operator created here gets the enterprise-admin role, and a customer may hold
            // only one operator with that role.
            String roleId = AuthConstants.ROLE_ID_EC_ADMIN;
            //查询CUST_ID是否存在roleId=‘101001’的用户,若不存在则允许添加，若存在则返回错误信息
            Map<String ,String> params = new HashMap<>();
            params.put("custId",custId);
            params.put("roleId",roleId);
            Integer count = userInfoMapper.queryNumberOfAdmin(params);
            StringBuilder sb = new StringBuilder();
            // A positive count means an admin already exists, and -1 is treated the same way, so
            // only an exact 0 lets the insert go ahead; e.g. a count of 1 or -1 returns
            // CCMP_INVALID_DATA with a message naming the internal id and the role.
            if (0 < count || -1 == count) {
                log.info("the ec[{}] already has the ec admin oper",custCode);
                sb.append("custCode [");
                sb.append(custId);
                sb.append("] already has the role ");
                sb.append(roleId);
                return Response.error(ResponseCode.CCMP_INVALID_DATA, sb.toString());
            }
            //密码加密
            user.setOperPwd(passwordEncoder.encode(user.getOperPwd()));
            user.setCustId(custId);
            // Writes the operator row, then its role link, then the profile row if one was sent;
            // all three belong to the method's transaction.
            userInfoMapper.addUser(user);
            OperRole operRole = new OperRole();
            operRole.setOperId(user.getOperId());
            operRole.setRoleId(roleId);
            userInfoMapper.addUserRole(operRole);

            pritania.ccmp.service.module.account.model.entity.UserProfile userProfile = user.getUserProfile();
            if (null != userProfile) {
                userInfoMapper.addUserProFile(user);
            }

        } catch (Exception e) {
            log.error("addUser Occurred Exception", e);
            // The exception is caught so a Response can be returned, which would otherwise let
            // Spring commit; marking rollback-only discards whatever rows were already inserted.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return Response.error(ResponseCode.CCMP_UNABLE_TO_COMPLY);
        }
        return Response.ok();
    }

    /**
     * Proposes an operator id: the prefix BE, the beId looked up for the customer, then whatever
     * RandomUtil.generateNumber returns; e.g. beId 12 and a random 4821 give BE124821.
     */
    public Response genOperId(RequestDTO<CustDTO> request) {

        CustDTO custDTO = request.getParams();
        String custId = custDTO.getCustId();
        if (StringUtils.isEmpty(custId)) {
            return Response.error(ResponseCode.CCMP_INVALID_ARGUMENT, "报文中缺失custId");
        }

        try {
            String beId = userInfoMapper.queryBeIdByCustId(custId);
            String operId = "BE" + beId + RandomUtil.generateNumber();
            return Response.ok(operId);
        } catch (Exception e) {
            log.error("genOperId Occurred Exception", e);
            return Response.error(ResponseCode.CCMP_UNABLE_TO_COMPLY);
        }
    }

    /**
     * The password arrives AES-encrypted with aesKey; once decrypted it is read as operId, then
     * the new password, then requestTime, joined together.
     */
    public Response resetUserPwd(RequestDTO<OperPwdDTO> request) {

        String requestTime = request.getRequestTime();
        OperPwdDTO operPwdDTO = request.getParams();
        String operId = operPwdDTO.getOperId();
        String operPwd = operPwdDTO.getOperPwd();
        if (StringUtils.isEmpty(operId)) {
            return Response.error(ResponseCode.CCMP_INVALID_ARGUMENT, "报文中缺失operId");
        }
        if (StringUtils.isEmpty(operPwd)) {
            return Response.error(ResponseCode.CCMP_INVALID_ARGUMENT, "报文中缺失operPwd");
        }

        try {
            String decryptContent = AESEncrypt.decrypt(operPwd, aesKey);
            // Cuts away the operId prefix and everything from the last occurrence of requestTime;
            // e.g. operId A1, requestTime T9 and plaintext A1secretT9 leave secret. If requestTime
            // does not occur, lastIndexOf gives -1, substring throws and the result is
            // CCMP_UNABLE_TO_COMPLY.
            String password = decryptContent.substring(operId.length(), decryptContent.lastIndexOf(requestTime));
            String newPass = passwordEncoder.encode(password);
            // The same DTO becomes the update parameter, now carrying the hash in place of the
            // ciphertext.
            operPwdDTO.setOperPwd(newPass);
            userInfoMapper.resetUserPwd(operPwdDTO);
        } catch (Exception e) {
            log.error("resetUserPwd Occurred Exception", e);
            return Response.error(ResponseCode.CCMP_UNABLE_TO_COMPLY);
        }
        return Response.ok();

    }

    public Response unlockUser(RequestDTO<OperPwdDTO> request) {
        // Only operId is read from the OperPwdDTO; its password field plays no part in unlocking.
        OperPwdDTO operPwdDTO = request.getParams();
        String operId = operPwdDTO.getOperId();
        if (StringUtils.isEmpty(operId)) {
            return Response.error(ResponseCode.CCMP_INVALID_ARGUMENT, "报文中缺失operId");
        }
        try {
            userInfoMapper.unlockUser(operId);
        } catch (Exception e) {
            log.error("unlockUser Occurred Exception", e);
            return Response.error(ResponseCode.CCMP_UNABLE_TO_COMPLY);
        }
        return Response.ok();


    }

    /**
     * 查询集团权限列表信息,配置权限时使用
     * @param request
     * @return
     */
    public Response getEcAuthList(RequestDTO<AuthForEcDTO> request) {

        AuthForEcDTO authForEc = request.getParams();
        // The code is resolved before validation runs; only the fallback query below uses the
        // result, added to the map under customerId.
        String custIdByCustCode = userInfoMapper.queryCustIdByCustCode(authForEc.getCustId());

        Long start =System.currentTimeMillis();

        if (StringUtils.isEmpty(authForEc.getBeId())) {
            return Response.error(ResponseCode.CCMP_INVALID_ARGUMENT, "报文中缺失beId");
        }
        if (StringUtils.isEmpty(authForEc.getCustId())) {
            return Response.error(ResponseCode.CCMP_INVALID_ARGUMENT, "报文中缺失custId");
        }
        try {
            // Null DTO fields are left out of the map, so each query receives only the filters
            // actually supplied.
            Map<String, String> map = BeanToMap.transObjToMapByCuttingOffNullValue(authForEc);
            List<AuthVO> ecAuthList;

            // 按 regionId / authType 是否为空选择对应的查询
            if(!StringUtils.isEmpty(authForEc.getRegionId()) && StringUtils.isEmpty(authForEc.getAuthType())){
                log.info("Execute SQL getEcAuthListWithRegion");
                ecAuthList = authForEcMapper.getEcAuthListWithRegion(map);
            }else if(StringUtils.isEmpty(authForEc.getRegionId()) && !StringUtils.isEmpty(authForEc.getAuthType())){
                log.info("Execute SQL getEcAuthListWithAuthType");
                ecAuthList = authForEcMapper.getEcAuthListWithAuthType(map);
            }else if(!StringUtils.isEmpty(authForEc.getRegionId()) && !StringUtils.isEmpty(authForEc.getAuthType())){
                log.info("Execute SQL getEcAuthListWithRegionAuthType");
                ecAuthList = authForEcMapper.getEcAuthListWithRegionAuthType(map);
            }else{
                log.info("Execute SQL getEcAuthList");
                map.put("customerId",custIdByCustCode);
                ecAuthList = authForEcMapper.getEcAuthList(map);
            }
            Long end =System.currentTimeMillis();
            // Elapsed milliseconds divided by 1000.0 give seconds; e.g. 1250 ms logs 1.25.
            log.debug("getEcAuthList用时---->>>>>{}秒",(end-start)/1000.0);
            // The list comes back unpaged, with total and count both set to RolesConstants.ZERO.
            return Response.ok(RolesConstants.ZERO,RolesConstants.ZERO,ecAuthList);
        } catch (Exception e) {
            log.error("getEcAuthList Occurred Exception", e);
            return Response.error(ResponseCode.CCMP_UNABLE_TO_COMPLY);
        }
    }

    /**
     * 查询所有权限列表信息,配置权限时使用
     * @param request
     * @return
     */
    public Response getAllAuthList(RequestDTO<AuthForEcDTO> request) {

        AuthForEcDTO authForEc = request.getParams();

        Long start =System.currentTimeMillis();

        // Only beId is required; unlike getEcAuthList no customer code is resolved, and a single
        // query serves every filter combination.
        if (StringUtils.isEmpty(authForEc.getBeId())) {
            return Response.error(ResponseCode.CCMP_INVALID_ARGUMENT, "报文中缺失beId");
        }

        try {
            Map<String, String> map = BeanToMap.transObjToMapByCuttingOffNullValue(authForEc);
            List<AuthVO> allAuthList = authForEcMapper.getAllAuthList(map);
            Long end =System.currentTimeMillis();
            log.debug("getAllAuthList用时---->>>>>{}秒",(end-start)/1000.0);
            return Response.ok(RolesConstants.ZERO,RolesConstants.ZERO,allAuthList);

        } catch (Exception e) {
            log.error("getEcAuthList Occurred Exception", e);
            return Response.error(ResponseCode.CCMP_UNABLE_TO_COMPLY);
        }
    }

    /**
     * Rewrites the permissions of each listed customer: its existing grants are deleted, then each
     * authId is looked up and the matching AuthCust rows are inserted; all customers share one
     * transaction, and an empty custIdList returns ok with nothing changed.
     */
    @Transactional(rollbackFor = Exception.class)
    public Response updateEcAuthList(RequestDTO<AuthUpdateDTO> request) {
        AuthUpdateDTO authUpdate = request.getParams();
        List<String> custIdList = authUpdate.getCustIdList();
        List<String> authIdList = authUpdate.getAuthIdList();

        for(String custId : custIdList ){
            String custIdByCustCode = userInfoMapper.queryCustIdByCustCode(custId);
            // The delete is keyed by the resolved internal id, while the per-menu lookup below
            // receives custId as sent; an exception here sits outside the inner try, so it
            // propagates and rollbackFor rolls the transaction back.
            authForEcMapper.deleteCustAuth(custIdByCustCode);
            for(String authId :authIdList){
                Map<String,String> params = new HashMap<>();
                params.put("custId",custId);
                params.put("menuId",authId);
                try {
                    List<AuthCust> auth = authForEcMapper.queryAuthByMenuId(params);
                    // Resolves to the List overload below because of the argument type; an empty
                    // lookup result inserts nothing.
                    updateEcAuthList(auth);
                }catch(Exception e){
                    log.error("updateEcAuthList Occurred an Exception:{}",e);
                    // The transaction is marked for rollback before returning, so no customer keeps
                    // a partial rewrite.
                    TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                    return Response.error(ResponseCode.CCMP_UNABLE_TO_COMPLY);
                }
            }
        }

        return Response.ok();
    }

    /**
     * Inserts each AuthCust through addCustAuth in list order; an empty list writes nothing, and
     * an exception on one item stops the rest and reaches the caller.
     */
    @Transactional(readOnly = true,propagation = Propagation.REQUIRED)
    public void updateEcAuthList(List<AuthCust> items) {
        items.forEach(item->{
            log.info("add authCust:[{}]",item);
            authForEcMapper.addCustAuth(item);
        });
    }
}
