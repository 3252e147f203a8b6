/*
 * One imported row: the number, its status and the failure reason, all strings.
 */
package pritania.ccmp.portal.module.lifecycle.model;

import lombok.Data;

/**
 * 导入结果的一行：号码、变更状态、错误原因
 */
@Data
public class ImportResponseLifeCycleEntry {

	private String msisdn;

	private String status;

	private String reason;
}
