/*
 * Wraps a list of BatchGroupMemberAddByFileResp entries in a single jobidList property.
 */
package pritania.ccmp.portal.module.offering.model.groupmemberbatchadd;

import java.util.List;

public class JobidList {
	
	private List<BatchGroupMemberAddByFileResp> jobidList;
	
	public JobidList() {
		super();
	}
	
	public JobidList(List<BatchGroupMemberAddByFileResp> jobidList) {
		super();
		this.jobidList = jobidList;
	}

	public List<BatchGroupMemberAddByFileResp> getJobidList() {
		return jobidList;
	}

	public void setJobidList(List<BatchGroupMemberAddByFileResp> jobidList) {
		this.jobidList = jobidList;
	}

	@Override
	public String toString() {
		// Prints at most the first ten entries through a subList view, so a list of 25 shows only
		// entries 0 to 9.
		final int maxLen = 10;
		return "JobidList [jobidList=" + (jobidList != null ? jobidList.subList(0, Math.min(jobidList.size(), maxLen))
				: null) + "]";
	}

}
