/*
 * Carries the filter values a client sends when querying operation log entries: who acted (account
 * and name), which first- and second-level menu, and a start and end time. It is a plain mutable
 * bean with no validation, so any field may arrive null, and callers must treat null as no filter
 * or reject it themselves. The times are kept as raw strings, and no format is enforced here.
 */
package pritania.ccmp.portal.module.auth.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * @ClassName : UserOperateLogRequest
 * @Description : 操作日志请求参数
 */
@ApiModel(value = "操作日志请求参数", description = "操作日志请求参数")
public class UserOperateLogRequest implements Serializable {
	
	@ApiModelProperty(value = "操作账号")
	private String operateId;
	
	@ApiModelProperty(value = "操作人姓名")
	private String operateName;
	
	@ApiModelProperty(value = "一级菜单Id")
	private String firstMenuId;
	
	@ApiModelProperty(value = "二级菜单Id")
	private String secondMenuId;
	
	@ApiModelProperty(value = "开始时间")
	private String startTime;
	
	@ApiModelProperty(value = "结束时间")
	private String endTime;

	public String getOperateId() {
		return operateId;
	}

	public void setOperateId(String operateId) {
		this.operateId = operateId;
	}

	public String getOperateName() {
		return operateName;
	}

	public void setOperateName(String operateName) {
		this.operateName = operateName;
	}

	public String getFirstMenuId() {
		return firstMenuId;
	}

	public void setFirstMenuId(String firstMenuId) {
		this.firstMenuId = firstMenuId;
	}

	public String getSecondMenuId() {
		return secondMenuId;
	}

	public void setSecondMenuId(String secondMenuId) {
		this.secondMenuId = secondMenuId;
	}
	

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	@Override
	public String toString() {
		// Null fields print as the text null, so a log line cannot tell an unset field from one
		// set to that string.
		return "UserOperateLogRequest{" +
				"operateId='" + operateId + '\'' +
				", operateName='" + operateName + '\'' +
				", firstMenuId='" + firstMenuId + '\'' +
				", secondMenuId='" + secondMenuId + '\'' +
				", startTime='" + startTime + '\'' +
				", endTime='" + endTime + '\'' +
				'}';
	}
}
