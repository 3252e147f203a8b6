/*
 * Wraps a payload with request envelope fields: a sequence, a request time, an access system code
 * and a beId. The three-argument constructor fills the sequence and time through
 * GenerateCcmpSeqUtil. The no-argument constructor leaves the sequence null and keeps the
 * placeholder time until setters replace them.
 */
package pritania.ccmp.portal.module.orderpayment.model;

import pritania.ccmp.portal.module.orderpayment.GenerateCcmpSeqUtil;

import java.io.Serializable;

public class BaseParameterDTO implements Serializable {
    private String ccmpSeq;
    /**
     * Only the no-argument constructor keeps this fixed value, because the three-argument
     * constructor overwrites it.
     */
    private String requestTime = "20370101000000";
    private String accessSysCode = "CCMP_PORTAL";
    private String beId;
    private Object data;

    public BaseParameterDTO() {
    }

    public BaseParameterDTO(String ccmpSeq, String beId, Object data) {
        this.requestTime = GenerateCcmpSeqUtil.getTimestamp();
        // The argument is not stored as given; the value kept is whatever generateCcmpSeq derives
        // from it.
        this.ccmpSeq = GenerateCcmpSeqUtil.generateCcmpSeq(ccmpSeq);
        this.beId = beId;
        this.data = data;
    }

    public String getCcmpSeq() {
        return this.ccmpSeq;
    }

    public void setCcmpSeq(String ccmpSeq) {
        this.ccmpSeq = ccmpSeq;
    }

    public String getRequestTime() {
        return this.requestTime;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public String getAccessSysCode() {
        return this.accessSysCode;
    }

    public void setAccessSysCode(String accessSysCode) {
        this.accessSysCode = accessSysCode;
    }

    public String getBeId() {
        return this.beId;
    }

    public void setBeId(String beId) {
        this.beId = beId;
    }

    public Object getData() {
        return this.data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * data is rendered through its own toString, so a null payload prints as null.
     */
    public String toString() {
        return "BaseParameterDTO{ccmpSeq='" + this.ccmpSeq + '\'' + ", requestTime='" + this.requestTime + '\'' + ", accessSysCode='" + this.accessSysCode + '\'' + ", beId='" + this.beId + '\'' + ", data=" + this.data + '}';
    }
}
