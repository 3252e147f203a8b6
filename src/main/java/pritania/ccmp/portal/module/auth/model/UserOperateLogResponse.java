/*
 * Describes one row of an operation log returned to the client: the operator's name and account,
 * the names of the first- and second-level menus used, what was done, the client IP and when.
 * Unlike the request bean it carries menu names rather than ids, so whatever fills it must resolve
 * ids to names first. Every field is a String, including the time, so any formatting happens
 * before a value is set.
 */
package pritania.ccmp.portal.module.auth.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * @ClassName : UserOperateLogResponse
 * @Description : 操作日志响应参数
 */
@ApiModel(value = "操作日志响应参数", description = "操作日志响应参数")
public class UserOperateLogResponse implements Serializable {
	
	@ApiModelProperty(value = "操作人姓名")
	private String operateName;
	
	@ApiModelProperty(value = "操作账号")
	private String operateId;
	
	@ApiModelProperty(value = "一级菜单名称")
	private String firstMenuName;
	
	@ApiModelProperty(value = "二级菜单名称")
	private String secondMenuName;
	
	@ApiModelProperty(value = "操作内容")
	private String operateDetail;
	
	@ApiModelProperty(value = "客户端IP")
	private String operateIp;
	
	/**
	 * Held as text, not a date type; the bean neither parses nor checks the format.
	 */
	@ApiModelProperty(value = "操作时间")
	private String operateTime;

	public String getOperateName() {
		return operateName;
	}

	public void setOperateName(String operateName) {
		this.operateName = operateName;
	}

	public String getOperateId() {
		return operateId;
	}

	public void setOperateId(String operateId) {
		this.operateId = operateId;
	}

	public String getFirstMenuName() {
		return firstMenuName;
	}

	public void setFirstMenuName(String firstMenuName) {
		this.firstMenuName = firstMenuName;
	}

	public String getSecondMenuName() {
		return secondMenuName;
	}

	public void setSecondMenuName(String secondMenuName) {
		this.secondMenuName = secondMenuName;
	}

	public String getOperateDetail() {
		return operateDetail;
	}

	public void setOperateDetail(String operateDetail) {
		this.operateDetail = operateDetail;
	}

	public String getOperateIp() {
		return operateIp;
	}

	public void setOperateIp(String operateIp) {
		this.operateIp = operateIp;
	}
	
	public String getOperateTime() {
		return operateTime;
	}

	public void setOperateTime(String operateTime) {
		this.operateTime = operateTime;
	}

	/**
	 * Lists fields in declaration order, name before account, unlike the request bean; nulls print
	 * as null.
	 */
	@Override
	public String toString() {
		return "UserOperateLogResponse{" +
				"operateName='" + operateName + '\'' +
				", operateId='" + operateId + '\'' +
				", firstMenuName='" + firstMenuName + '\'' +
				", secondMenuName='" + secondMenuName + '\'' +
				", operateDetail='" + operateDetail + '\'' +
				", operateIp='" + operateIp + '\'' +
				", operateTime='" + operateTime + '\'' +
				'}';
	}
}
