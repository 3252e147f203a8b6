/*
 * Mutable data holder for one relation to remove: its object type, resource relation key,
 * destination identity and end time. The three-argument constructor fills every field except
 * endTime, which stays null until setEndTime is called. The no-argument constructor leaves all
 * four fields null, so the object can be created empty and filled through the setters.
 */
package pritania.ccmp.portal.module.offering.model.quotadelete;

import pritania.ccmp.portal.module.offering.model.quotaInstall.RelationDestIdentify;

/** 
 * ClassName: DelRelation
 */
public class DelRelation {
	private String relationObjType;
	private String rscRelationKey;
	private RelationDestIdentify relationDestIdentify;
	/**
	 * endTime is kept as a plain string with no format check, and toString prints it exactly as
	 * held, including null.
	 */
	private String endTime;
	
	public DelRelation(){
		
	}
	
	public DelRelation(String relationObjType, String rscRelationKey, RelationDestIdentify relationDestIdentify) {
		super();
		this.relationObjType = relationObjType;
		this.rscRelationKey = rscRelationKey;
		this.relationDestIdentify = relationDestIdentify;
	}

	public String getRelationObjType() {
		return relationObjType;
	}

	public void setRelationObjType(String relationObjType) {
		this.relationObjType = relationObjType;
	}

	public String getRscRelationKey() {
		return rscRelationKey;
	}

	public void setRscRelationKey(String rscRelationKey) {
		this.rscRelationKey = rscRelationKey;
	}

	public RelationDestIdentify getRelationDestIdentify() {
		return relationDestIdentify;
	}

	public void setRelationDestIdentify(RelationDestIdentify relationDestIdentify) {
		this.relationDestIdentify = relationDestIdentify;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	@Override
	public String toString() {
		return "DelRelation [relationObjType=" + relationObjType + ", rscRelationKey=" + rscRelationKey
				+ ", relationDestIdentify=" + relationDestIdentify + ", endTime=" + endTime + "]";
	}

	
	
}
