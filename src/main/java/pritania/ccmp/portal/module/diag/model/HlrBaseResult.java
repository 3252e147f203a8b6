/*
 * Result code and description returned by an HLR proxy operation.
 */
package pritania.ccmp.portal.module.diag.model;

import lombok.Data;

/**
 * HLR代理操作结果，resultCode为0时成功
 */
@Data
public class HlrBaseResult {

    private String resultCode;

    private String resultDesc;
}
