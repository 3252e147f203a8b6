package pritania.ccmp.portal.module.auth.model;

/**
 * 角色权限列表中的权限
 */
public class ResponseAuthVo {
}
