/*
 * Records one free-unit instance: its identifier, initial and current amounts held as text, an
 * effective and an expire time, a roll-over flag with the last roll-over time, and a list of
 * FreeUnitOrigin entries. Lombok's @Data adds equals, hashCode and toString, while the accessors
 * are written by hand.
 */
package pritania.ccmp.portal.module.cm.model.cbs.freeunit;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class FreeUnitItemDetail {
    private String freeUnitInstanceID;
    private String initialAmount;
    private String currentAmount;
    /**
     * The getters and setters pass these Date objects through without copying them, so changing a
     * Date after setting it, or one returned by a getter, also changes this detail and its
     * hashCode.
     */
    private Date effectiveTime;
    private Date expireTime;
    /**
     * The flag is free text; no set of allowed values is enforced here, and it is null until set.
     */
    private String rollOverFlag;
    private Date lastRollOveredTime;
    private List<FreeUnitOrigin> freeUnitOrigin;

    public String getFreeUnitInstanceID() {
        return freeUnitInstanceID;
    }

    public String getInitialAmount() {
        return initialAmount;
    }

    public String getCurrentAmount() {
        return currentAmount;
    }

    public Date getEffectiveTime() {
        return effectiveTime;
    }

    public Date getExpireTime() {
        return expireTime;
    }

    public String getRollOverFlag() {
        return rollOverFlag;
    }

    public Date getLastRollOveredTime() {
        return lastRollOveredTime;
    }

    public List<FreeUnitOrigin> getFreeUnitOrigin() {
        return freeUnitOrigin;
    }

    public void setFreeUnitInstanceID(String freeUnitInstanceID) {
        this.freeUnitInstanceID = freeUnitInstanceID;
    }

    public void setInitialAmount(String initialAmount) {
        this.initialAmount = initialAmount;
    }

    public void setCurrentAmount(String currentAmount) {
        this.currentAmount = currentAmount;
    }

    public void setEffectiveTime(Date effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setExpireTime(Date expireTime) {
        this.expireTime = expireTime;
    }

    public void setRollOverFlag(String rollOverFlag) {
        this.rollOverFlag = rollOverFlag;
    }

    public void setLastRollOveredTime(Date lastRollOveredTime) {
        this.lastRollOveredTime = lastRollOveredTime;
    }

    public void setFreeUnitOrigin(List<FreeUnitOrigin> freeUnitOrigin) {
        this.freeUnitOrigin = freeUnitOrigin;
    }
}
