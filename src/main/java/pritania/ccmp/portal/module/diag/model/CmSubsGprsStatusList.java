/*
 * Wraps a list of CmSubsGprsStatus entries in a serializable holder.
 */
package pritania.ccmp.portal.module.diag.model;

import java.io.Serializable;
import java.util.List;

public class CmSubsGprsStatusList implements Serializable {
	private static final long serialVersionUID = 1L;
	 
	/**
	 * The setter and getter pass the same list reference through, so changes a caller makes to it
	 * show up in this holder.
	 */
	private List<CmSubsGprsStatus> cmSubsGprsStatusList;

	public List<CmSubsGprsStatus> getCmSubsGprsStatusList() {
		return cmSubsGprsStatusList;
	}

	public void setCmSubsGprsStatusList(List<CmSubsGprsStatus> cmSubsGprsStatusList) {
		this.cmSubsGprsStatusList = cmSubsGprsStatusList;
	}

	/**
	 * The list's own toString renders each element. A null list prints as
	 * "cmSubsGprsStatusList=null".
	 */
	@Override
	public String toString() {
		return "CmSubsGprsStatusList [cmSubsGprsStatusList=" + cmSubsGprsStatusList + "]";
	}

}
