/*
 * Jackson-bound record of one ordered offering instance. It holds the owner, offering ids and
 * name, parent offering links, status, effective and expiry dates, modes and the object the
 * offering applies to. Instances are serializable and mutable, and OfferingBasicListDTO gathers
 * them into lists. Only effDate and expDate are parsed into Date; every other value stays the
 * string taken from the input.
 */
package pritania.ccmp.portal.module.offering.model.queryordered;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * Unknown JSON properties are skipped instead of failing, so the input may carry fields this class
 * lacks.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OfferingBasicDTO implements Serializable {

    /**
     * Owner id and type are independent strings, and nothing here requires one to be set when the
     * other is.
     */
    private String ownerEntityId;
    private String ownerEntityType;
    private String brand;
    private String offeringId;
    private String offeringName;
    private String offeringInstId;
    private String offeringType;
    private String status;
    /**
     * Kept as raw text like activeDate and statusDate, so no format is checked or converted.
     */
    private String acceptDate;

    /**
     * Read and written as fourteen digits, year through second, with no separators; a value in any
     * other shape makes deserialization fail. With no timezone attribute, the mapper's configured
     * time zone applies.
     */
    @JsonFormat(pattern = "yyyyMMddHHmmss")
    private Date effDate;

    /**
     * Uses the same format as effDate; an absent value stays null.
     */
    @JsonFormat(pattern = "yyyyMMddHHmmss")
    private Date expDate;

    /**
     * The annotation pins the JSON key to pOfferingId, a lower-case p followed by a capital O,
     * instead of leaving the key to Jackson's derivation from the getter name getPOfferingId.
     */
    @JsonProperty("pOfferingId")
    private String pOfferingId;

    /**
     * Pinned to the key pOfferingInstId in the same way as pOfferingId.
     */
    @JsonProperty("pOfferingInstId")
    private String pOfferingInstId;

    /**
     * primaryFlag and the mode fields stay unparsed text, and their allowed values are not
     * enforced here.
     */
    private String primaryFlag;
    private String expMode;
    private String effMode;
    private String activeDate;
    private String activeMode;
    /**
     * The three applyObj fields pass through as strings with no cross-check between them.
     */
    private String applyObjBeId;
    private String applyObjId;
    private String applyObjType;
    private String statusDate;
    private String offeringCode;


    public String getOwnerEntityId() {
        return ownerEntityId;
    }

    public String getOwnerEntityType() {
        return ownerEntityType;
    }

    public String getBrand() {
        return brand;
    }

    public String getOfferingId() {
        return offeringId;
    }

    public String getOfferingName() {
        return offeringName;
    }

    public String getOfferingInstId() {
        return offeringInstId;
    }

    public String getOfferingType() {
        return offeringType;
    }

    public String getStatus() {
        return status;
    }

    public String getAcceptDate() {
        return acceptDate;
    }

    public Date getEffDate() {
        return effDate;
    }

    public Date getExpDate() {
        return expDate;
    }

    public String getPOfferingId() {
        return pOfferingId;
    }

    public String getPOfferingInstId() {
        return pOfferingInstId;
    }

    public String getPrimaryFlag() {
        return primaryFlag;
    }

    public String getExpMode() {
        return expMode;
    }

    public String getEffMode() {
        return effMode;
    }

    public String getActiveDate() {
        return activeDate;
    }

    public String getActiveMode() {
        return activeMode;
    }

    public String getApplyObjBeId() {
        return applyObjBeId;
    }

    public String getApplyObjId() {
        return applyObjId;
    }

    public String getApplyObjType() {
        return applyObjType;
    }

    public String getStatusDate() {
        return statusDate;
    }

    public String getOfferingCode() {
        return offeringCode;
    }

    public void setOwnerEntityId(String ownerEntityId) {
        this.ownerEntityId = ownerEntityId;
    }

    public void setOwnerEntityType(String ownerEntityType) {
        this.ownerEntityType = ownerEntityType;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setOfferingId(String offeringId) {
        this.offeringId = offeringId;
    }

    public void setOfferingName(String offeringName) {
        this.offeringName = offeringName;
    }

    public void setOfferingInstId(String offeringInstId) {
        this.offeringInstId = offeringInstId;
    }

    public void setOfferingType(String offeringType) {
        this.offeringType = offeringType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAcceptDate(String acceptDate) {
        this.acceptDate = acceptDate;
    }

    /**
     * Accepts null, and no check links effDate to expDate, so an expiry earlier than the start is
     * stored as given.
     */
    public void setEffDate(Date effDate) {
        this.effDate = effDate;
    }

    public void setExpDate(Date expDate) {
        this.expDate = expDate;
    }

    public void setPOfferingId(String pOfferingId) {
        this.pOfferingId = pOfferingId;
    }

    public void setPOfferingInstId(String pOfferingInstId) {
        this.pOfferingInstId = pOfferingInstId;
    }

    public void setPrimaryFlag(String primaryFlag) {
        this.primaryFlag = primaryFlag;
    }

    public void setExpMode(String expMode) {
        this.expMode = expMode;
    }

    public void setEffMode(String effMode) {
        this.effMode = effMode;
    }

    public void setActiveDate(String activeDate) {
        this.activeDate = activeDate;
    }

    public void setActiveMode(String activeMode) {
        this.activeMode = activeMode;
    }

    public void setApplyObjBeId(String applyObjBeId) {
        this.applyObjBeId = applyObjBeId;
    }

    public void setApplyObjId(String applyObjId) {
        this.applyObjId = applyObjId;
    }

    public void setApplyObjType(String applyObjType) {
        this.applyObjType = applyObjType;
    }

    public void setStatusDate(String statusDate) {
        this.statusDate = statusDate;
    }

    public void setOfferingCode(String offeringCode) {
        this.offeringCode = offeringCode;
    }

    @Override
    public String toString() {
        // Reads each value through its getter; effDate and expDate print in Date.toString form,
        // not in the yyyyMMddHHmmss JSON pattern.
        return "OfferingBasicDTO(ownerEntityId=" + getOwnerEntityId() + ", ownerEntityType=" + getOwnerEntityType() + ", brand=" + getBrand() + ", offeringId=" + getOfferingId() + ", offeringName=" + getOfferingName() + ", offeringInstId=" + getOfferingInstId() + ", offeringType=" + getOfferingType() + ", status=" + getStatus() + ", acceptDate=" + getAcceptDate() + ", effDate=" + getEffDate() + ", expDate=" + getExpDate() + ", pOfferingId=" + getPOfferingId() + ", pOfferingInstId=" + getPOfferingInstId() + ", primaryFlag=" + getPrimaryFlag() + ", expMode=" + getExpMode() + ", effMode=" + getEffMode() + ", activeDate=" + getActiveDate() + ", activeMode=" + getActiveMode() + ", applyObjBeId=" + getApplyObjBeId() + ", applyObjId=" + getApplyObjId() + ", applyObjType=" + getApplyObjType() + ", statusDate=" + getStatusDate() + ", offeringCode=" + getOfferingCode() + ")";
    }
}
