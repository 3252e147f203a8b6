/*
 * Lombok generates the getters, setters and toString for this member entry, which holds an
 * operation type, a subscriber id or msisdn, and an effect type, all as strings.
 */
package pritania.ccmp.portal.module.offering.model.groupmemberdel;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class CrmGroupMemberDelMemberInfo {
	/**
	 * 0:新增 1：删除（多产品实例编码时只传一个产品编码即可） 2：变更
	 */
	private String operType;
	/**
	 * 传“与前端系统约定的userId”
	 */
	private String subsId;
	/**
	 * 群成员产品实例号（不传Subsid时需传）
	 */
	private String msisdn;
	/**
	 * 生效方式 C：当前特惠,N：下帐期特惠,M：立即特惠
	 */
	private String effectType;

}
