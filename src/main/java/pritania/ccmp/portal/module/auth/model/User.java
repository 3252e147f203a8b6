/*
 * Holds one account's data and serves as the request body for many auth operations as well as
 * Spring Security's UserDetails. Bean Validation groups from AuthGroups pick which constraints
 * apply for each operation. For example, validating with the Login group requires operId (1 to 30
 * chars), operPwd (1 to 30) and captcha. Validating with addUser instead requires operId, operPwd,
 * operName, phone (11 to 13 chars), a well-formed email and role. Lombok @Data generates the
 * accessors that getPassword and getUsername delegate to.
 */
package pritania.ccmp.portal.module.auth.model;

import pritania.ccmp.portal.module.auth.validate.AuthGroups;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Collection;
import java.util.Date;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;

import org.hibernate.validator.constraints.Email;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

/***
 * 账户对象
 */
@ApiModel(value = "用户对象", description = "用户对象")
@Data
public class User implements UserDetails {

    /**
     * Fixed serialization version, needed because UserDetails is Serializable; changing it makes
     * previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 114804516680774647L;

    @ApiModelProperty("省编号,使用场景：新增超级管理员为必填项")
    @NotNull(message = "${auth.User.ProvinceCodeNotNull}",groups = AuthGroups.addECAdminUser.class)
    private String beId;
    /**
     * 账户ID
     */
    private String id;

    /**
     * Carries no validation or API model annotation, so no operation group checks it.
     */
    private String token;

    /**
     * 用户名
     */
    @ApiModelProperty("用户名,使用场景:登录、新增用户、修改用户、重置密码，更新用户状态、账号唯一性校验、读取账号详细信息时为必填项")
    @NotNull(message = "${auth.UserParameterDTO.notnull}",groups = {AuthGroups.Login.class,
            AuthGroups.addUser.class, AuthGroups.updateUser.class, AuthGroups.resetUserPwd.class,
            AuthGroups.updateUserStatus.class, AuthGroups.validUserIdUniq.class,
            AuthGroups.getUserDetailInfo.class})
    @Size(min = 1,max = 30,message = "${auth.UserParameterDTO.size}",groups ={AuthGroups.Login.class,
            AuthGroups.addUser.class, AuthGroups.updateUser.class, AuthGroups.resetUserPwd.class,
            AuthGroups.updateUserStatus.class, AuthGroups.validUserIdUniq.class,
            AuthGroups.getUserDetailInfo.class})
    private String operId;

    /**
     * 密码
     */
    @ApiModelProperty("密码,使用场景：登录、新增用户、重置密码、修改密码为必填项")
    @NotNull(message = "${auth.UserParameterAddDTO.pwdNotNull}",groups = {AuthGroups.Login.class,
            AuthGroups.addUser.class, AuthGroups.resetUserPwd.class, AuthGroups.ChangePassword.class})
    @Size(min = 1,max = 30,message = "${auth.UserParameterAddDTO.pwdSize}",groups ={AuthGroups.Login.class,
            AuthGroups.addUser.class, AuthGroups.resetUserPwd.class, AuthGroups.ChangePassword.class})
    @JsonIgnoreProperties
    private String operPwd;

    /**
     * 新密码
     */
    @ApiModelProperty("新密码,使用场景：修改密码时为必填项")
    @NotNull(message = "${auth.UserLoginForm.newPwdNotNull}", groups = AuthGroups.ChangePassword.class)
    @Size(min = 1, max = 30, message = "${auth.UserLoginForm.newPwdSize}", groups = AuthGroups.ChangePassword.class)
    private String newOperPwd;

    /**
     * 校验码
     */
    @ApiModelProperty("校验码，使用场景：登录时为必填项")
    @NotNull(message = "${auth.UserLoginForm.CheckCodeNotNull}",groups = AuthGroups.Login.class)
    private String captcha;
    /**
     * 状态
     */
    @ApiModelProperty("状态")
    private String status;

    /**
     * 父级状态
     */
    @ApiModelProperty(value = "父级状态", required = false)
    private String parentId;

    /**
     * 客户ID
     */
    @ApiModelProperty(value = "客户ID,使用场景：新增超级管理员为必填项", required = false)
    @NotNull(message = "${auth.User.ECNotNull}",groups = AuthGroups.addECAdminUser.class)
    private String custId;

    /**
     * 客户编码
     */
    private String custCode;

    /**
     * 客户类型
     */
    @ApiModelProperty(value = "客户类型", required = false)
    private String operType;

    /**
     * 姓名
     */
    @ApiModelProperty(value = "姓名，使用场景：新增用户、修改用户未必填项", required = false)
    @NotNull(message = "${auth.User.accountNameNotNull}",groups = {AuthGroups.addUser.class,AuthGroups.updateUser.class})
    private String operName;

    /**
     * 电话
     */
    @ApiModelProperty(value = "电话，使用场景：新增用户、修改用户未必填项", required = false)
    @NotNull(message = "${auth.UserParameterDTO.phoneNotNull}",
            groups = {AuthGroups.addECAdminUser.class, AuthGroups.addUser.class, AuthGroups.updateUser.class})
    @Size(min = 11,max = 13,message = "${auth.User.correctPhone}", groups = {AuthGroups.addECAdminUser.class,
            AuthGroups.addUser.class, AuthGroups.updateUser.class})
    private String phone;

    /**
     * 邮箱
     */
    @ApiModelProperty(value = "邮箱，使用场景：新增用户、修改用户未必填项", required = false)
    @NotNull(message = "${auth.UserParameterDTO.emailNotNull}", groups = {AuthGroups.addUser.class,
            AuthGroups.updateUser.class})
    @Email(message = "${auth.User.emailFormat}", groups = {AuthGroups.addUser.class, AuthGroups.updateUser.class})
    private String email;

    /**
     * 来源平台
     */
    @ApiModelProperty(value = "来源平台", required = false)
    private String platForm;

    /**
     * 更新时间
     */
    @ApiModelProperty(value = "更新时间", required = false)
    private Date modifyDate;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间", required = false)
    private Date createDate;

    /**
     * 语言
     */
    @ApiModelProperty(value = "00:中文 01:英文", required = false)
    private String operlanguage;

    /**
     * 查询条件，使用场景：账号基本查询时的查询条件
     */
    @ApiModelProperty(value = "查询条件，使用场景：账号基本查询时的查询条件", required = false)
    private String condition;

    /**
     * 用户所属企业信息
     */
    @Valid
    @ApiModelProperty(value = "用户所属企业信息", required = false)
    private UserProfile userProfile;

    /**
     * 用户权限
     */
    @Valid
    @ApiModelProperty(value = "用户权限", required = false)
    @NotNull(message = "${auth.User.nameInformation}", groups = AuthGroups.addUser.class)
    private Role role;

    /**
     * 查询时间条件，开始时间，格式：时间戳
     */
    @ApiModelProperty(value = "查询时间条件，开始时间，格式：时间戳", required = false)
    private Date startTime;

    /**
     * 查询时间条件，结束时间，格式：时间戳
     */
    @ApiModelProperty(value = "查询时间条件，结束时间，格式：时间戳", required = false)
    private Date endTime;

    /**
     * 用户登录次数
     */
    private long loginTimes;

    /**
     * 最后登陆时间
     */
    private Date lastLoginTime;

    /**
     * 锁定用户时间
     */
    private Date lockTime;

    /**
     * 解锁用户时间
     */
    private Date unLockTime;

    /**
     * 销户时间
     */
    private Date cancelTime;

    /**
     * Like token, this field has no constraints and no API model description.
     */
    private String agreement;

    /**
     * Authorities are what Spring Security attaches to an authenticated principal; the role field
     * is not converted into granted authorities here.
     */
    @Override
    public Collection<? extends GrantedAuthority> getAuthorities() {
        return null;
    }

    /**
     * Spring Security checks these four status flags during authentication, and each returns a
     * constant, so none of them can reject the account.
     */
    @Override
    public boolean isAccountNonExpired() {
        // cancelTime and status play no part in this expiry answer.
        return true;
    }

    /**
     * lockTime and unLockTime are not consulted, so locking is not reported through this flag.
     */
    @Override
    public boolean isAccountNonLocked() {
        return true;
    }

    /**
     * Password age is not tracked by any field, so credentials are reported as never expiring.
     */
    @Override
    public boolean isCredentialsNonExpired() {
        return true;
    }

    /**
     * The status field is not read here, so every instance counts as enabled.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Spring Security reads the account's password through this method during authentication.
     */
    @Override
    public String getPassword() {
        // operPwd thus holds both the password submitted at login and the password reported for
        // the account, depending on where the instance came from.
        return this.getOperPwd();
    }

    /**
     * Spring Security identifies the account by the value returned here.
     */
    @Override
    public String getUsername() {
        // The login name is operId, the same field validated as 1 to 30 chars under Login and the
        // user-management groups.
        return this.getOperId();
    }
}
