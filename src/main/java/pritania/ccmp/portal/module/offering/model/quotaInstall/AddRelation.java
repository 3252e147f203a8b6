/*
 * Holds one relation entry for a quota install as a mutable bean, usually built by the
 * six-argument constructor. Its destination is a RelationDestIdentify that wraps a SubIdentify,
 * its limit is a ShareLimitAdd and its notifications are a list of NotifyRule objects.
 * AddRelationList gathers these entries into a list, and toString prints nested objects through
 * their own toString methods.
 */
package pritania.ccmp.portal.module.offering.model.quotaInstall;

import java.util.List;

public class AddRelation {
    private String relationObjType;
    private String rscRelationKey;
    private RelationDestIdentify relationDestIdentify;
    private String freeUnitType;
    private ShareLimitAdd shareLimit;
    private List<NotifyRule> notifyRule;

    /**
     * The six-argument constructor leaves startTime null, so a start time is present only if
     * setStartTime is called after construction.
     */
    private String startTime;

    public AddRelation() {
        super();
    }

    /**
     * The parameter is named shareLimitAdd but is stored in the shareLimit field. A null list or
     * null nested object is stored as given, without any check.
     */
    public AddRelation(String relationObjType, String rscRelationKey, RelationDestIdentify relationDestIdentify,
                       String freeUnitType, ShareLimitAdd shareLimitAdd, List<NotifyRule> notifyRule) {
        super();
        this.relationObjType = relationObjType;
        this.rscRelationKey = rscRelationKey;
        this.relationDestIdentify = relationDestIdentify;
        this.freeUnitType = freeUnitType;
        this.shareLimit = shareLimitAdd;
        this.notifyRule = notifyRule;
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

    public String getFreeUnitType() {
        return freeUnitType;
    }

    public void setFreeUnitType(String freeUnitType) {
        this.freeUnitType = freeUnitType;
    }

    public ShareLimitAdd getShareLimit() {
        return shareLimit;
    }

    public void setShareLimit(ShareLimitAdd shareLimit) {
        this.shareLimit = shareLimit;
    }

    public List<NotifyRule> getNotifyRule() {
        return notifyRule;
    }

    public void setNotifyRule(List<NotifyRule> notifyRule) {
        this.notifyRule = notifyRule;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Nested values print through their own toString, so a RelationDestIdentify with one
     * SubIdentify appears as "RelationDestIdentify [subIdentify=SubIdentify
     * [primaryIdentity=...]]". A null field prints as the text null.
     */
    @Override
    public String toString() {
        return "AddRelation [relationObjType=" + relationObjType + ", rscRelationKey=" + rscRelationKey
                + ", relationDestIdentify=" + relationDestIdentify + ", freeUnitType=" + freeUnitType + ", shareLimit="
                + shareLimit + ", notifyRule=" + notifyRule + ", startTime=" + startTime + "]";
    }

}
