/*
 * Signed iotkf request wrapper: four caller fields sit beside the parent's params, and the Lombok
 * equality also compares the parent's fields.
 */
package pritania.ccmp.service.module.suggest.model.request;

import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.validation.constraints.NotNull;

/**
 * iotkf 签名请求：appid、timestamp（毫秒）、ip、sign 与业务参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RequestDTO<T> extends pritania.ccmp.portal.common.web.RequestDTO<T> {

    /**
     * NotNull rejects only null, so empty strings pass each of these four checks.
     */
    @NotNull(message = "appid can not be null.")
    private String appid;

    @NotNull(message = "timestamp can not be null.")
    private String timestamp;

    @NotNull(message = "ip can not be null.")
    private String ip;

    @NotNull(message = "sign can not be null.")
    private String sign;

    @Override
    public String toString() {
        // Written by hand so that the inherited params are printed too; the sign appears here as
        // it was sent.
        return "RequestDTO(appid=" + appid + ", timestamp=" + timestamp + ", ip=" + ip + ", sign=" + sign
                + ", params=" + getParams() + ")";
    }
}
