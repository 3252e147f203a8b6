/*
 * Wraps a list of DelRelation entries, storing the list reference as given rather than copying it.
 */
package pritania.ccmp.portal.module.offering.model.quotadelete;

import java.util.List;

/** 
 * ClassName: DelRelationList
 */
public class DelRelationList {
	private List<DelRelation> delRelation;

	
	public DelRelationList(){
		
	}
	
	public DelRelationList(List<DelRelation> delRelation) {
		super();
		this.delRelation = delRelation;
	}

	public List<DelRelation> getDelRelation() {
		return delRelation;
	}

	public void setDelRelation(List<DelRelation> delRelation) {
		this.delRelation = delRelation;
	}

	@Override
	public String toString() {
		// Caps the printed entries at ten through a subList view: a 25-element list shows only
		// elements 0 to 9, and a null list prints as null.
		int maxLen = 10;
		return "DelRelationList [delRelation="
				+ (delRelation != null ? delRelation.subList(0, Math.min(delRelation.size(), maxLen)) : null) + "]";
	}
	
	
}
