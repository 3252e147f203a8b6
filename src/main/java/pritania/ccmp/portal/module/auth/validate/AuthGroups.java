/*
 * Declares empty marker interfaces that serve as bean-validation group identifiers, so a
 * constraint can apply only to one auth operation such as login, a password change or user
 * maintenance.
 */
package pritania.ccmp.portal.module.auth.validate;

public interface AuthGroups {

	/**
	 * 分组：登陆验证
	 *
	 */
	interface Login {}

	/**
	 * 分组：修改密码验证
	 *
	 */
	interface ChangePassword {}

	/**
	 * 分组：添加用户验证
	 *
	 */
	interface addUser {}

	/**
	 * 分组：修改用户验证
	 *
	 */
	interface updateUser {}

	/**
	 * 分组：重置用户密码验证
	 *
	 */
	interface resetUserPwd {}

	/**
	 * 分组：修改用户状态验证
	 *
	 */
	interface updateUserStatus {}

	/**
	 * 分组：添加管理员验证
	 *
	 */
	interface addECAdminUser {}

	/**
	 * 分组：验证用户账号唯一
	 *
	 */
	interface validUserIdUniq {}

	/**
	 * 分组：获取用户详细信息验证
	 *
	 */
	interface getUserDetailInfo{}
	
}
