/*
 * Holds exactly one ModRelation, not a list. Unlike DelRelationList, its toString prints the
 * wrapped relation in full, or null when it is unset.
 */
package pritania.ccmp.portal.module.offering.model.quotamodify;

/** 
 * ClassName: ModRelationList
 */
public class ModRelationList {
	private ModRelation modRelation;
	
	
	public ModRelationList(){
		
	}
	
	public ModRelationList(ModRelation modRelation) {
		super();
		this.modRelation = modRelation;
	}



	public ModRelation getModRelation() {
		return modRelation;
	}



	public void setModRelation(ModRelation modRelation) {
		this.modRelation = modRelation;
	}



	@Override
	public String toString() {
		return "ModRelationList [modRelation=" + modRelation + "]";
	}
	
	
}
