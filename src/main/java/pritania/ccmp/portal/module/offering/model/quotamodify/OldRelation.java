/*
 * Identifies the existing relation being modified by its resource relation key and serves as
 * ModRelation's oldRelation. Nothing here validates the key, and it stays null under the
 * no-argument constructor.
 */
package pritania.ccmp.portal.module.offering.model.quotamodify;

/** 
 * ClassName: OldRelation
 */
public class OldRelation {
	private String rscRelationKey;
	
	
	public OldRelation(){
		
	}
	
	public OldRelation(String rscRelationKey) {
		super();
		this.rscRelationKey = rscRelationKey;
	}



	public String getRscRelationKey() {
		return rscRelationKey;
	}



	public void setRscRelationKey(String rscRelationKey) {
		this.rscRelationKey = rscRelationKey;
	}



	@Override
	public String toString() {
		return "OldRelation [rscRelationKey=" + rscRelationKey + "]";
	}
	
	
}
