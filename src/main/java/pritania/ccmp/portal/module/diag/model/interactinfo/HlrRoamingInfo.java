/*
 * Result code, description and odbroam value from an HLR subscription query.
 */
package pritania.ccmp.portal.module.diag.model.interactinfo;

import lombok.Data;

/**
 * HLR签约信息（键名小写后绑定）
 */
@Data
public class HlrRoamingInfo {

    private String resultcode;

    private String resultdesc;

    private String odbroam;
}
