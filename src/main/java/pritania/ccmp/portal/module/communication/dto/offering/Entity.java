package pritania.ccmp.portal.module.communication.dto.offering;

import lombok.Data;

/**
 * 商品所有者 (only held as a field of Offering)
 */
@Data
public class Entity {
}
