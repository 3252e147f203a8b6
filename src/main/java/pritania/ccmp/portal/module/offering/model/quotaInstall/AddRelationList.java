/*
 * Wraps a list of AddRelation entries in one object, set by the constructor or by the setter, and
 * keeps its log output short.
 */
package pritania.ccmp.portal.module.offering.model.quotaInstall;

import java.util.List;

public class AddRelationList {
    private List<AddRelation> addRelation;

    public AddRelationList() {
        super();
    }

    public AddRelationList(List<AddRelation> addRelation) {
        super();
        this.addRelation = addRelation;
    }

    public List<AddRelation> getAddRelation() {
        return addRelation;
    }

    public void setAddRelation(List<AddRelation> addRelation) {
        this.addRelation = addRelation;
    }

    /**
     * With 25 relations, subList(0, 10) prints the first ten. An empty list gives subList(0, 0)
     * and prints []. A null list prints null instead of throwing.
     */
    @Override
    public String toString() {
        // only the first 10 relations are printed
        return "AddRelationList [addRelation="
                + (addRelation != null ? addRelation.subList(0, Math.min(addRelation.size(), 10)) : null) + "]";
    }

}
