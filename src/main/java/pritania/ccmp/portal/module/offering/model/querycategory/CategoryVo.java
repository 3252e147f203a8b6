package pritania.ccmp.portal.module.offering.model.querycategory;

import lombok.Data;

/**
 * <p>资费目录查询参数</p>
 */
@Data
public class CategoryVo {
}
