/*
 * Shared constants for the account module: operation names such as queryRoles and addUser, request
 * field keys such as custId and menuId, and Chinese error texts for malformed requests.
 */
package pritania.ccmp.service.module.account;

/**
 * Fields declared in an interface are implicitly public static final, so each value here is a
 * compile-time constant.
 */
public interface RolesConstants {

    Integer ZERO=0;

    String BE="BE";
    /**
     * Messages reporting a wrong URL and a request body missing beId, custId or operId.
     */
    String ERROR_URL="错误的URL请求";
    String LOST_BE_ID="报文中缺失beId";
    String LOST_CUST_ID="报文中缺失custId";
    String LOST_OPER_ID="报文中缺失operId";

    String QUERY_ROLES="queryRoles";

    String QUERY_USERS ="getUserList";

    String UPDATE_USER="updateUser";
    String ADD_USER="addUser";
    String GEN_OPER_ID="genOperId";
    String RESET_PASS="resetUserPwd";
    String UNLOCK_USER="unlockUser";
    String EC_AUTH_LIST="getEcAuthList";

    String ALL_AUTH_LIST="getAllAuthList";
    String AUTH_UPDATE="updateEcAuthList";

    String CUST_ID="custId";
    String MENU_ID="menuId";
    String PARTY_ID="partyId";
    String MOBILE_PHONE="mobilePhone";
    String ORGPHONE="ORGPHONE";

    String UPDATE_ID="pritania.ccmp.service.module.account.service.AccountRoleService.updateUser";

}
