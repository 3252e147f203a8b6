/*
 * Loads, creates and updates portal user accounts through the user, role, profile and customer
 * mappers, and sends account notices through the platform client proxy. getUserById is the central
 * read: it fetches the user, fills the phone for enterprise-admin users from customer key-person
 * contacts and attaches the customer code; loadUserByUsername returns that result to Spring
 * Security, and genOperId uses it to test whether a generated id is taken. Profile reads merge the
 * profile row with customer org info and address, while the update methods write user, profile and
 * role links and remove a replaced logo file once the database update returns. The list and count
 * queries both run setParam on the filter first, so they apply the same conditions.
 */
package pritania.ccmp.portal.module.auth.service;

import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.client.pltform.PlatformClientProxy;
import pritania.ccmp.portal.common.client.pltform.model.PltResponse;
import pritania.ccmp.portal.common.client.pltform.model.TaskRequest;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.PageOrder;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.utils.DictionaryUtil;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.module.auth.AuthConstants;
import pritania.ccmp.portal.module.auth.mapper.common.RoleMapper;
import pritania.ccmp.portal.module.auth.mapper.common.UserMapper;
import pritania.ccmp.portal.module.auth.mapper.common.UserProfileMapper;
import pritania.ccmp.portal.module.auth.model.Role;
import pritania.ccmp.portal.module.auth.model.SysDictionary;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.auth.model.UserProfile;
import pritania.ccmp.portal.module.cm.mapper.crm.CmCustomerMapper;
import pritania.ccmp.portal.module.cm.model.CmAddressInfo;
import pritania.ccmp.portal.module.cm.model.CmCustomerOrginfo;
import pritania.ccmp.portal.module.cm.service.CmAddressInfoService;
import pritania.ccmp.portal.module.cm.service.CmCustomerOrginfoService;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
@Transactional
public class UserService implements UserDetailsService {
    private final static Logger log = LoggerFactory.getLogger(UserService.class);

    /**
     * updateUserProfile joins this prefix to the stored logo name with plain concatenation, so the
     * configured value must already end with any path separator it needs.
     */
    @Value("${ccmp.upload.logo.url}")
    private String LOGO_URL;

    @Autowired
    private UserMapper userMapper;

    @Autowired
    private RoleMapper roleMapper;

    @Autowired
    private CmCustomerMapper customerMapper;

    @Autowired
    private UserProfileMapper userProfileMapper;

    @Autowired
    private PlatformClientProxy platformClientProxy;

    @Autowired
    private CmCustomerOrginfoService cmCustomerOrginfoService;

    @Autowired
    private CmAddressInfoService cmAddressInfoService;

    @Autowired
    private UserOperService userOperService;

    @Autowired
    private RoleService roleService;

    private static final String APPID = "APP_ID_PLACEHOLDER";

    private static final String APPSECRET = "APP_SECRET_PLACEHOLDER";

    /**
     * Dictionary type key under which the customer's industry id is resolved in
     * getUserProfileByOperId.
     */
    private static final String EC_INDUSTRY="ECINDUSTRY";

    /**
     * Both arguments are trimmed and then compared in order: the id check runs first, so a wrong
     * id is reported even when the secret is also wrong. A null argument fails at trim() with a
     * NullPointerException before any comparison.
     */
    public void ValidateAppId(String appid, String appsecret) {
        if (!APPID.equals(appid.trim())) {
            throw new ServiceException("${auth.userservice.failure}");
        } else if (!APPSECRET.equals(appsecret.trim())) {
            throw new ServiceException("${auth.userservice.keyFailure}");
        }
    }

    /**
     * 获取用户信息
     */
    public User getUserById(String operId) {
        // isEmpty rejects only null and "", so a whitespace-only id still reaches the mapper.
        if (StringUtils.isEmpty(operId)) {
            log.warn("the parameter is empty !");
            return null;
        }

        User user = userMapper.get(operId);
        if (null == user) {
            log.error("can not get user message");
            return null;
        } else {
            // The contact step can replace the phone loaded from the user row before the customer
            // code is looked up.
            setUserContact(user);
            String custCode = customerMapper.getCustCode(user.getCustId());
            // A missing customer code is not fatal: the user is still returned, with custCode left
            // unset.
            if (StringUtils.isBlank(custCode)) {
                log.error("can not get cust code for custId {}", user.getCustId());
                return user;
            }
            user.setCustCode(custCode);
            return user;
        }
    }

    /**
     * Only users whose single role id from queryUserRole equals the enterprise-admin id are
     * changed, and their phone becomes the first key-person contact of the customer; with no
     * contacts, the loaded phone stays.
     */
    private void setUserContact(User user) {
        String roleId = userMapper.queryUserRole(user.getOperId());
        if(AuthConstants.ROLE_ID_EC_ADMIN.equals(roleId)) {
            List<String> contact = userProfileMapper.getContactFromCustomerKeyperson(user.getCustId());
            if (!CollectionUtils.isEmpty(contact)) {
                user.setPhone(contact.get(0));
            }
        }
    }
    /**
     * 获取用户及企业信息
     */
    public UserProfile getUserProfileByOperId(String operId, String custId) {
        // Both ids are required, since the profile is looked up by operId while the org and
        // address data come from custId.
        if (StringUtils.isEmpty(operId)) {
            log.warn("the parameter operId is empty !");
            return null;
        }
        if (StringUtils.isEmpty(custId)) {
            log.warn("the parameter custId is empty !");
            return null;
        }

        UserProfile param = new UserProfile();
        param.setOperId(operId);

        // The probe carries only operId, so the list holds every profile row for that operator.
        List<UserProfile> userProfiles =
                userProfileMapper.getUserProfileList(param);
        if (CollectionUtils.isEmpty(userProfiles)) {
            log.warn("the user profile[{}] is not exits !", operId);
            return null;
        }

        // When duplicates exist, the first row is used and the rest are only logged.
        UserProfile userProfile = userProfiles.get(0);
        if (userProfiles.size() > 1) {
            log.warn("the multiple user[{}] exist !", operId);
        }

        CmCustomerOrginfo cmCustomerOrginfo =
                cmCustomerOrginfoService.getCustomerOrgInfoByCustId(custId);
        // Org info is optional. A null website or industry becomes "", but the dictionary lookup
        // still receives the raw industry value, which may be null.
        if (null != cmCustomerOrginfo) {
            String industry = cmCustomerOrginfo.getIndustryId();
            userProfile.setHomePageUrl((null == cmCustomerOrginfo.getOrgweb()) ? ""
                    : cmCustomerOrginfo.getOrgweb());
            userProfile.setOragDomain((null == industry) ? "" : industry);
            SysDictionary sysDictionary= DictionaryUtil.getValue(industry,EC_INDUSTRY);
            userProfile.setOragDomainDictionary(sysDictionary);
        }

        CmAddressInfo cmAddressInfo =
                cmAddressInfoService.getAddressInfoByCustId(custId);
        // The address parts are joined with no separator, and null parts are skipped: addr1 "A",
        // addr2 null, addr3 "C", addr4 null and usAddr "9" give "AC9".
        if (null != cmAddressInfo) {
            userProfile.setOragAddress(((null == cmAddressInfo.getAddr1Name()) ? ""
                    : cmAddressInfo.getAddr1Name())
                    + ((null == cmAddressInfo.getAddr2Name()) ? ""
                    : cmAddressInfo.getAddr2Name())
                    + ((null == cmAddressInfo.getAddr3Name()) ? ""
                    : cmAddressInfo.getAddr3Name())
                    + ((null == cmAddressInfo.getAddr4Name()) ? ""
                    : cmAddressInfo.getAddr4Name())
                    + ((null == cmAddressInfo.getUsAddr()) ? ""
                    : cmAddressInfo.getUsAddr()));
        }

        String userRole = userMapper.queryUserRole(operId);
        List<Map<String, String>> contact = userProfileMapper.getContactFromCustomerOrgInfo(custId);
        // The office phone is set only for an enterprise admin whose first org-info row has the
        // ORGPHONE key. Because containsKey is used, a present key with a null value still sets
        // null.
        if (AuthConstants.ROLE_ID_EC_ADMIN.equals(userRole) && !contact.isEmpty() && contact.get(0).containsKey("ORGPHONE")) {
            userProfile.setOfficePhone(contact.get(0).get("ORGPHONE"));
        }

        return userProfile;
    }

    /**
     * 更新用户及企业信息
     */
    public int updateUserProfile(UserProfile param) {
        // The -1 return for bad input stays distinct from any row count the mapper returns.
        if (null == param) {
            log.warn("the parameter is empty !");
            return -1;
        }
        if (StringUtils.isEmpty(param.getOperId())) {
            log.warn("the parameter operId can't empty !");
            return -1;
        }

        //如果上传了新的logo，则在更新成功后删除原来的
        File oldLogoFile = null;
        // The old file is marked for removal only when a new logo is given, a stored logo exists
        // and the two names differ. Sending the same name leaves the file in place.
        if(null != param.getOragLogo()) {
            List<UserProfile> profileList = userProfileMapper.getUserProfileList(param);
            if (!CollectionUtils.isEmpty(profileList) && StringUtils.isNotEmpty(profileList.get(0).getOragLogo())
                    && !param.getOragLogo().equals(profileList.get(0).getOragLogo())) {
                oldLogoFile = new File(LOGO_URL + profileList.get(0).getOragLogo());
            }
        }

        int result = -1;
        // Only ServiceException is logged before being rethrown. Any exception leaves the method
        // before the file step, so the old logo is kept whenever the update throws.
        try {
            result = userProfileMapper.updateUserProfile(param);
        } catch (ServiceException se) {
            log.error("update the user[{}] profile failed !", param.getOperId(), se);
            throw se;
        }

        if (null != oldLogoFile) {
            // The result of delete() is ignored, and a file that is already gone is noted only at
            // debug level.
            if (oldLogoFile.exists()) {
                oldLogoFile.delete();
            } else {
                if (log.isDebugEnabled()) {
                    log.debug("the old logo of operate id {} is not exit", param.getOperId());
                }
            }
        }

        return result;
    }


    /**
     * 更新用户信息
     */
    public int updateUser(User param) {
        if (null == param) {
            log.warn("the paramter is empty !");
            return -1;
        }
        if (StringUtils.isEmpty(param.getOperId())) {
            log.warn("the user id can't empty !");
            return -1;
        }

        // result is overwritten when a profile is supplied, so the returned count reflects the
        // last write made.
        int result = userMapper.update(param);

        UserProfile userProfile = param.getUserProfile();
        if (null != userProfile) {
            userProfile.setOperId(param.getOperId());
            result = userProfileMapper.updateUserProfile(userProfile);
        }

        // A role change needs both roleId and roleType. Without them, the user's role links are
        // left as they are.
        if (null == param.getRole() || StringUtils.isEmpty(param.getRole().getRoleId()) || StringUtils.isEmpty(param.getRole().getRoleType())) {
            return result;
        }

        Role role = new Role();
        role.setRoleId(param.getRole().getRoleId());
        role.setRoleType(param.getRole().getRoleType());

        // The requested role must match an existing role on both id and type; otherwise the user
        // and profile updates stand and roles are left unchanged.
        List<Role> roleList = roleMapper.getRoleList(role);
        if (CollectionUtils.isEmpty(roleList)) {
            log.error("the role[{}] roleType[{}] is not exist !",param.getRole().getRoleId(),param.getRole().getRoleType() );
            return result;
        }

        // deteteUserRole runs with a null role id before saveUserRole, so the new link is written
        // after whatever removal the delete performs.
        userMapper.deteteUserRole(param.getOperId(), null);
        userMapper.saveUserRole(param.getOperId(),param.getRole().getRoleId());
        return result;
    }

    /**
     * 新增账号
     * @param param User信息
     * @param roleId 用户角色
     */
    @Transactional("commonTransactionManager")
    public void addUser(User param,String roleId) {
        // The method-level @Transactional names commonTransactionManager in place of the class
        // default. A null user or empty roleId makes it return silently, with nothing saved.
        if (null == param) {
            log.warn("the paramter is empty !");
            return;
        }
        if (StringUtils.isEmpty(roleId)) {
            log.error("the parameter roleId is empty !");
            return;
        }

        // A missing profile is replaced by an empty one, so a profile row keyed by the same operId
        // is always saved next to the user.
        if(null == param.getUserProfile()) {
            log.warn("the paramter is empty !");
            param.setUserProfile(new UserProfile());
        }

        param.getUserProfile().setOperId(param.getOperId());

        // Writes run in this order: user row, profile row, role link, then admin authorisation.
        // All of them share the one transaction.
        userMapper.save(param);
        userProfileMapper.save(param.getUserProfile());
        userMapper.saveUserRole(param.getOperId(), roleId);

        //同时增加管理员权限
        if (roleId.equals(AuthConstants.ROLE_ID_EC_ADMIN)) {
            userOperService.addCustAuth(param.getCustId(),AuthConstants.AUTH_TEMPLATE_ID_CUST_COMM,AuthConstants.AUTH_TEMPLATE_TYPE_CUST);
        }

    }

    /**
     * 生成用户ID
     * @param beId BEID
     */
    public String genOperId(String beId) {
        // A blank beId yields null rather than a partial id.
        if (StringUtils.isBlank(beId)) {
            log.error("the beId can't be blank !");
            return null;
        }

        // The id is "BE", then beId, then the last seven digits of the current millisecond time.
        // For time "1234567890123" and beId "01", that gives "BE017890123".
        String str = String.valueOf(System.currentTimeMillis());

        StringBuilder sb = new StringBuilder("BE");
        sb.append(beId);
        sb.append(str.substring(str.length()-7));

        String operId = sb.toString();
        // A non-null lookup means the id is taken. The loop then rebuilds it from a fresh clock
        // reading until getUserById returns null, so it can spin within the same millisecond.
        User user = this.getUserById(sb.toString());

        while (null != user) {
            str = String.valueOf(System.currentTimeMillis());
            sb = new StringBuilder("BE");
            sb.append(beId);
            sb.append(str.substring(str.length()-7));
            operId = sb.toString();
            user = this.getUserById(operId);
        }

        // sb and operId hold the same value here, because both are rebuilt together in the loop.
        return sb.toString();
    }


    /**
     * 条件查询
     * @param param 查询条件
     * @param page 分页信息，为空时默认第1页、每页10条、按创建时间倒序
     */
    public List<User> conditionQueryUserList(User param, Page page) {
        // custId is mandatory, which keeps every query scoped to one customer. A null page means
        // page 1, ten rows, sorted by CREATE_DATE descending.
        if (null == param) {
            log.warn("the paramter is empty !");
            return null;
        }
        if (null == param.getCustId()) {
            log.warn("the parameter custId can't be null !");
            return null;
        }
        if (null == page) {
            page = new Page();
            page.setIndex(1);
            page.setSize(10);
            page.setSort("CREATE_DATE");
            page.setOrder(PageOrder.DESC);
        }

        // setParam changes the caller's User object in place.
        setParam(param);

        SearchBean<User> searchBean = new SearchBean<>();
        searchBean.setEntity(param);
        searchBean.setPage(page);

        List<User> userList = userMapper.conditionQueryUserList(searchBean);
        // Each returned user goes through setUserContact, which adds one role query per row and,
        // for admins, a contact query too.
        for (User user : userList) {
            setUserContact(user);
        }
        return userList;
    }

    /**
     * 条件查询总数
     * @param param 查询条件
     */
    public long conditionQueryUserCount(User param) {
        if (null == param) {
            log.warn("the paramter is empty !");
            return 0;
        }
        if (null == param.getCustId()) {
            log.warn("the parameter custId can't be null !");
            return 0;
        }

        // The same setParam normalisation used by the list query keeps this count in step with the
        // rows that query returns.
        setParam(param);
        return userMapper.conditionQueryUserCount(param);
    }

    /**
     * 发送短信通知
     * @param user 用于新增用户的用户参数信息
     */
    public void sendNotifySms(User user) {
        // The SMS uses a template, and null operator id or password values become "". The two
        // sensKey names passed to smsSend are the template keys set here. Only response code
        // "000000" counts as success; a null response or any other code is logged, and nothing is
        // thrown to the caller.
        TaskRequest request = new TaskRequest();
        request.setCcmpSeq(SerialNumUtil.getCmpOrderId("addECAdminUser"));
        request.setAccessSysCode("CCMP_PORTAL");
        request.setSendTo(user.getPhone());
        request.setTemplateFlag(true);
        Map<String,String> map = new HashMap<>();
        map.put("sensKey_OperId", ((null == user.getOperId()) ? "" : user.getOperId()));
        map.put("sensKey_OperPwd", ((null == user.getOperPwd()) ? "" : user.getOperPwd()));
        request.setTemplateParams(map);
        request.setTemplateCodeOrContent("desensitization");

        PltResponse response = platformClientProxy
                .smsSend(request, "sensKey_OperPwd", "sensKey_OperId");
        if (null == response) {
            log.error("the send sms info response is null !");
            return;
        }
        if ("000000".equals(response.getRespCode())) {
            log.info("send the sms to user[{}] sucessfully !", user.getPhone());
            return;
        }
        log.error("send the sms to user[{}] failed ,errorCode[{}] errorDesc[{}]",
                user.getPhone(), response.getRespCode(), response.getRespDesc());
    }

    /**
     * 发送邮件通知
     * @param user 用于新增用户的用户参数信息
     */
    public void sendNotifyEmail(User user) {
        // The user's profile must be non-null, because the organisation name is read from it
        // without a check. A null name, id or password is sent as "".
        TaskRequest request = new TaskRequest();
        request.setCcmpSeq(SerialNumUtil.getCmpOrderId("addECAdminUser"));
        request.setAccessSysCode("CCMP_PORTAL");
        request.setSendTo(user.getEmail());
        request.setTemplateFlag(true);
        request.setSubject("OneLink平台企业账号开通通知!");

        Map<String,String> map = new HashMap<>();
        map.put("oragName", ((null == user.getUserProfile().getOragName()) ? ""
                : user.getUserProfile().getOragName()));
        map.put("sensKey_operName", ((null == user.getOperName()) ? ""
                : user.getOperName()));
        map.put("sensKey_operId", ((null == user.getOperId()) ? ""
                : user.getOperId()));
        map.put("sensKey_operPwd", ((null == user.getOperPwd()) ? ""
                : user.getOperPwd()));
        request.setTemplateParams(map);
        request.setTemplateCodeOrContent("ec_user_add_notify");

        // The three sensKey names passed to mailSend match the template keys set above. Success
        // again means response code "000000".
        PltResponse response = platformClientProxy
                .mailSend(request, "sensKey_operName", "sensKey_operId", "sensKey_operPwd");
        if (null == response) {
            log.error("the send notify mail info response is null !");
            return;
        }
        if ("000000".equals(response.getRespCode())) {
            log.info("send the email to user[{}] sucessfully !", user.getEmail());
            return;
        }
        log.error("send the email to user[{}] failed ,errorCode[{}] errorDesc[{}]",
                user.getEmail(), response.getRespCode(), response.getRespDesc());
    }

    /**
     * 校验指定企业是否存在某种角色的用户
     * @param roleId 角色id
     * @param custId 校验企业id
     * @return 参数为空时返回 -1，否则返回查询结果
     */
    public int getUserRole(String roleId,String custId) {
        // -1 marks invalid input. Otherwise the mapper's count for that role within the customer
        // is returned unchanged.
        if (StringUtils.isEmpty(roleId)) {
            log.error("the roleId is empty !");
            return -1;
        }

        if (StringUtils.isEmpty(custId)) {
            log.error("the custId is empty !");
            return -1;
        }

        return userMapper.getUserRole(roleId,custId);
    }

    /**
     * 保存用户角色
     * @param operId 用户id
     * @param roleId 角色id
     * @return 参数为空时返回 -1，否则返回保存结果
     */
    public int saveUserRole(String operId, String roleId) {
        // -1 marks invalid input. Otherwise the mapper's insert result is returned unchanged.
        if (StringUtils.isEmpty(operId)) {
            log.error("the operId is empty !");
            return -1;
        }

        if (StringUtils.isEmpty(roleId)) {
            log.error("the roleId is empty !");
            return -1;
        }

        return userMapper.saveUserRole(operId, roleId);
    }

    /**
     * 预处理查询条件参数，有组合条件时清空单项条件
     * @param param 查询条件参数
     */
    private void setParam(User param) {
        // A non-null Role is guaranteed so that role fields, such as roleName, can be read or
        // cleared. When a combined free-text condition is present, the single-field filters and
        // the time range are cleared, so only that condition filters the query.
        if(null == param.getRole()) {
            param.setRole(new Role());
        }

        if(StringUtils.isNotEmpty(param.getCondition())) {
            param.setOperId(null);
            param.setPhone(null);
            param.setOperName(null);
            param.getRole().setRoleName(null);
            param.setStartTime(null);
            param.setEndTime(null);
        }
    }

    @Override
    public UserDetails loadUserByUsername(String username) throws UsernameNotFoundException {
        // The principal is the same User built by getUserById, with the contact phone and customer
        // code already filled. An empty or unknown username gives null here and so raises the
        // exception.
        User user = getUserById(username);
        if (null == user) {
            throw new UsernameNotFoundException("user not found");
        }
        log.debug("user load success");
        return user;
    }

    /**
     * Only users that roleService reports as admins are changed. Their operName is overwritten
     * with the customer's first key-person name, or with null when none is found.
     */
    public void setSuperAdminName(User user){
        boolean isAdmin=roleService.isAdmin(user.getOperId());
        if (isAdmin){
            List<String> firstName = userProfileMapper.getNameFromCustomerKeyperson(user.getCustId());
            log.debug("SuperAdminName --->[{}]", firstName);
            user.setOperName(CollectionUtils.isEmpty(firstName) ? null:firstName.get(0));
        }
    }
}
