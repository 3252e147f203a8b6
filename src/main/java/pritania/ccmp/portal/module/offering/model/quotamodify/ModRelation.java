/*
 * Describes one change to an existing relation. The object type and destination identity pick the
 * relation, OldRelation supplies the resource relation key being changed, NewRelation holds the
 * replacement share limit, and an optional list of notify rules goes with it. ModRelationList
 * wraps a single instance of this class. Every reference is stored as passed, without copying, so
 * later changes to the passed list show through here.
 */
package pritania.ccmp.portal.module.offering.model.quotamodify;

import pritania.ccmp.portal.module.offering.model.quotaInstall.NotifyRule;
import pritania.ccmp.portal.module.offering.model.quotaInstall.RelationDestIdentify;

import java.util.List;

/** 
 * ClassName: ModRelation
 */
public class ModRelation {
	private String relationObjType;
	private RelationDestIdentify relationDestIdentify;
	private OldRelation oldRelation;
	private NewRelation newRelation;
	private List<NotifyRule> notifyRule;
	
	
	public ModRelation(){
		
	}
	
	/**
	 * Sets all five fields in one call; nothing is checked, so any argument may be null.
	 */
	public ModRelation(String relationObjType, RelationDestIdentify relationDestIdentify, OldRelation oldRelation,
			NewRelation newRelation, List<NotifyRule> notifyRule) {
		super();
		this.relationObjType = relationObjType;
		this.relationDestIdentify = relationDestIdentify;
		this.oldRelation = oldRelation;
		this.newRelation = newRelation;
		this.notifyRule = notifyRule;
	}



	public String getRelationObjType() {
		return relationObjType;
	}


	public void setRelationObjType(String relationObjType) {
		this.relationObjType = relationObjType;
	}


	public RelationDestIdentify getRelationDestIdentify() {
		return relationDestIdentify;
	}


	public void setRelationDestIdentify(RelationDestIdentify relationDestIdentify) {
		this.relationDestIdentify = relationDestIdentify;
	}


	public OldRelation getOldRelation() {
		return oldRelation;
	}


	public void setOldRelation(OldRelation oldRelation) {
		this.oldRelation = oldRelation;
	}


	public NewRelation getNewRelation() {
		return newRelation;
	}


	public void setNewRelation(NewRelation newRelation) {
		this.newRelation = newRelation;
	}


	public List<NotifyRule> getNotifyRule() {
		return notifyRule;
	}


	public void setNotifyRule(List<NotifyRule> notifyRule) {
		this.notifyRule = notifyRule;
	}


	@Override
	public String toString() {
		// Uses the toString of OldRelation and NewRelation, each printing its single field, and of
		// the list, which prints each rule; any null part prints as null.
		return "ModRelation [relationObjType=" + relationObjType + ", relationDestIdentify=" + relationDestIdentify
				+ ", oldRelation=" + oldRelation + ", newRelation=" + newRelation + ", notifyRule=" + notifyRule + "]";
	}
	
	
}
