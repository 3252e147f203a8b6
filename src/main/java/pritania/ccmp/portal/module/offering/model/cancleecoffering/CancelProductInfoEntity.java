package pritania.ccmp.portal.module.offering.model.cancleecoffering;

import lombok.Data;

/**
 * <p>退订的产品信息</p>
 */
@Data
public class CancelProductInfoEntity {
}
