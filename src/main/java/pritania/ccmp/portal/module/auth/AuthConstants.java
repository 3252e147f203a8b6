/*
 * Shared code values for the auth module: user status codes "00" to "04", role types, the
 * enterprise admin role ID, permission template type and ID, operator types, the update log
 * category and the session key under which the login captcha is stored. As interface fields they
 * are implicitly public static final strings and are compared by value.
 */
package pritania.ccmp.portal.module.auth;

public interface AuthConstants {

    //用户状态：未激活
    String USER_STATUS_UNACTIVE = "00";
    //用户状态：已激活（正常）
    String USER_STATUS_NORMAL = "01";
    //用户状态：停用
    String USER_STATUS_FORBIDDEN = "02";
    //用户状态：注销
    String USER_STATUS_CANCEL = "03";
    //用户状态：冻结
    String USER_STATUS_FROZEN = "04";

    //角色类型：企业管理员(角色ID：101001)
    String ROLE_TYPE_EC_ADMIN = "0";
    //角色类型：集团管理员
    String ROLE_TYPE_ADMIN = "1";
    //角色类型：组织管理员
    String ROLE_TYPE_ORG_ADMIN = "2";

    //角色ID：企业管理员
    String ROLE_ID_EC_ADMIN = "101001";

    //权限类型：用户权限
    String AUTH_TEMPLATE_TYPE_CUST = "1";

    //客户权限模板ID：客户(集团、组织)默认权限
    String AUTH_TEMPLATE_ID_CUST_COMM = "1";

    //操作人员类型：集团
    String OPER_TYPE_COMPANY = "00";

    //操作人员类型：组织
    String OPER_TYPE_ORG = "01";

    String ORGPHONE = "ORGPHONE";
    String MOBILEPHONE = "MOBILEPHONE";

    //记录操作日志，操作大类：修改
    String OPER_UPDATE = "3";

    //登录校验验证码session——key
    String KAPTCHA_SESSION_KEY = "captcha";



}
