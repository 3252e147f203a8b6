/*
 * Carries the replacement ShareLimit for a modified relation and serves as ModRelation's
 * newRelation. The reference is stored as given, and toString delegates to the ShareLimit's own
 * toString, printing null when it is unset.
 */
package pritania.ccmp.portal.module.offering.model.quotamodify;

import pritania.ccmp.portal.module.offering.model.quotaInstall.ShareLimit;

/** 
 * ClassName: NewRelation
 */
public class NewRelation {
	private ShareLimit shareLimit;
	
	
	public NewRelation(){
		
	}
	
	public NewRelation(ShareLimit shareLimit) {
		super();
		this.shareLimit = shareLimit;
	}



	public ShareLimit getShareLimit() {
		return shareLimit;
	}



	public void setShareLimit(ShareLimit shareLimit) {
		this.shareLimit = shareLimit;
	}



	@Override
	public String toString() {
		return "NewRelation [shareLimit=" + shareLimit + "]";
	}

}
