/*
 * Holds the operation type and effect type for one member entry, carried in the memberInfo list of
 * the batch deletion request.
 */
package pritania.ccmp.portal.module.offering.model.groupmemberbatchdel;

public class BatchGroupMemberDelByFileRiMemberInfo {
	private String operType;
	private String effectType;

	public String getOperType() {
		return operType;
	}

	public String getEffectType() {
		return effectType;
	}

		
	

	public void setOperType(String operType) {
		this.operType = operType;
	}

	public void setEffectType(String effectType) {
		this.effectType = effectType;
	}

	/**
	 * Builds its text through the getters, so both values print as "null" when unset.
	 */
	@Override
	public String toString() {
		return "BatchGroupMemberDelByFileRiMemberInfo(operType=" + this.getOperType() + ", effectType="
				+ this.getEffectType() + ")";
	}

	

}
