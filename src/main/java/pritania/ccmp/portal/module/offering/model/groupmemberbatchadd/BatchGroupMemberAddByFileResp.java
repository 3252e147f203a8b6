/*
 * Reply to a file-based batch member change: an order id and a job id. Unknown JSON fields are
 * skipped instead of causing an error.
 */
package pritania.ccmp.portal.module.offering.model.groupmemberbatchadd;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * 按文件批量加群/退群的应答
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class BatchGroupMemberAddByFileResp {
	private String cmpOrderId;
	private String jobId;
}
