/*
 * Holds an access platform's appid, secret key and client IP.
 */
package pritania.ccmp.service.module.platform.model;

import lombok.Data;

/**
 * 接入平台的密钥与来源IP
 */
@Data
public class PlatformKey {

    private String appid;

    private String secretKey;

    private String clientIp;
}
