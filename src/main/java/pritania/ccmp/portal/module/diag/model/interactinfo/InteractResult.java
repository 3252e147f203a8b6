/*
 * Aggregates five nested result objects (roaming, APN, MSC, SGSN and MME), each held by reference
 * and filled only through its setter. Every part starts null, so code reading a partly built
 * result must check each part before using it.
 */
package pritania.ccmp.portal.module.diag.model.interactinfo;

import java.io.Serializable;

public class InteractResult implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Every nested type also implements Serializable, which serializing this whole object depends
	 * on. A field of a non-serializable type would make serialization throw
	 * NotSerializableException.
	 */
	private InteractResultRoaming roamingInfo;
	/** 双APN **/
	private InteractResultApnInfo apnInfo;
	/** CS域 **/
	private InteractResultMscInfo mscInfo;
	/** PS域 **/
	private InteractResultSgsnInfo sgsnInfo;
	private InteractResultMmeInfo mmeInfo;
	
	
	public InteractResultRoaming getRoamingInfo() {
		return roamingInfo;
	}
	public void setRoamingInfo(InteractResultRoaming roamingInfo) {
		this.roamingInfo = roamingInfo;
	}
	public InteractResultApnInfo getApnInfo() {
		return apnInfo;
	}
	public void setApnInfo(InteractResultApnInfo apnInfo) {
		this.apnInfo = apnInfo;
	}
	public InteractResultSgsnInfo getSgsnInfo() {
		return sgsnInfo;
	}
	public void setSgsnInfo(InteractResultSgsnInfo sgsnInfo) {
		this.sgsnInfo = sgsnInfo;
	}
	public InteractResultMmeInfo getMmeInfo() {
		return mmeInfo;
	}
	public void setMmeInfo(InteractResultMmeInfo mmeInfo) {
		this.mmeInfo = mmeInfo;
	}
	public InteractResultMscInfo getMscInfo() {
		return mscInfo;
	}
	public void setMscInfo(InteractResultMscInfo mscInfo) {
		this.mscInfo = mscInfo;
	}
}
