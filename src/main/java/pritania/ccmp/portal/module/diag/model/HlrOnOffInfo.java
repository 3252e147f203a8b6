/*
 * Holds the single status string from an HLR on/off query.
 */
package pritania.ccmp.portal.module.diag.model;

import lombok.Data;

/**
 * HLR代理查询的网络注册/开关机状态
 */
@Data
public class HlrOnOffInfo {

    private String status;
}
