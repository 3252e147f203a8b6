/*
 * Generic response envelope for CT BOSS calls with a sequence number, response time, result code,
 * description and payload. The two static factories build raw-typed instances. ok() echoes the
 * request sequence, stamps the current time and sets code "000000". error() sets only code
 * "520013" and its description, leaving the sequence, time and data null.
 */
package pritania.ccmp.portal.common.client.ctboss.model;

import pritania.ccmp.portal.common.utils.DateUtil;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@EqualsAndHashCode
@ToString
public class CTBossResponse<T> {
    /**
     * ccmp请求流水
     */
    private String ccmpSeq;
    /**
     * 响应时间 yyyyMMddHHmmss
     */
    private String respTime;
    /**
     * 结果代码，成功时为000000
     */
    private String respCode;
    /**
     * 结果描述
     */
    private String respDesc;

    /**
     * 数据
     */
    private T data;

    public static CTBossResponse error() {
        CTBossResponse response = new CTBossResponse();
        response.setRespCode("520013");
        response.setRespDesc("外部接口通信失败");
        return response;
    }

    /**
     * The data is stored untyped, so callers cast it to the expected T.
     */
    public static CTBossResponse ok(String ccmpSeq, Object data) {
        CTBossResponse response = new CTBossResponse();
        response.setCcmpSeq(ccmpSeq);
        response.setRespTime(DateUtil.formateCurrentDate("yyyyMMddHHmmss"));
        response.setRespCode("000000");
        response.setRespDesc("success");
        response.setData(data);
        return response;
    }
}
