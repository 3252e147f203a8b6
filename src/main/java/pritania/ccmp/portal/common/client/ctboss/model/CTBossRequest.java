/*
 * Generic request envelope for CT BOSS calls that wraps a typed payload with header fields. Every
 * constructor delegates to the three-argument one, so each instance is stamped at creation. It
 * gets a serial number derived from the interface code, the fixed system code CCMP_PORTAL, and the
 * current time as a 14-digit yyyyMMddHHmmss string. Setters can still overwrite any field
 * afterwards.
 */
package pritania.ccmp.portal.common.client.ctboss.model;

import pritania.ccmp.portal.common.utils.DateUtil;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class CTBossRequest<T> {
    /**
     * ccmp请求流水
     */
    private String ccmpSeq;
    /**
     * 请求时间 yyyyMMddHHmmss
     */
    private String requestTime;
    /**
     * 访问系统标识，默认为CCMP_PORTAL
     */
    private String accessSysCode;
    /**
     * beId
     */
    private String beId;
    /**
     * 数据
     */
    private T data;


    /**
     * Passes a null interface code on to SerialNumUtil.
     */
    public CTBossRequest() {
        this(null);
    }

    public CTBossRequest(String interfaceCode) {
        this(interfaceCode, null);
    }

    public CTBossRequest(String interfaceCode, String beId) {
        this(interfaceCode, beId, null);
    }

    public CTBossRequest(String interfaceCode, String beId, T data) {
        this.ccmpSeq = SerialNumUtil.getCcmpOrderId(interfaceCode);
        this.beId = beId;
        this.accessSysCode = "CCMP_PORTAL";
        // The time is fixed when the object is constructed, not when it is sent.
        this.requestTime = DateUtil.formateCurrentDate("yyyyMMddHHmmss");
        this.data = data;
    }
}
