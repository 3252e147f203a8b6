/*
 * Describes one offering in a group initialisation request, with its attribute list and product
 * list. operType and quantity fall back to "1" and 1 when never set, while offeringId, effType and
 * primaryOfferingFlag are checked in the default validation group.
 */
package pritania.ccmp.portal.module.offering.model.groupopen;

import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class GroupInitOfferingInfo {
    @NotNull(message = "offeringId缺失")
    @Size(min = 1, max = 32)
    private String offeringId;

    @NotNull(message = "effType缺失")
    @Size(min = 1, max = 32)
    private String effType;

    //- 0: 新增
    //- 1: 删除
    //- 2：变更
    //- 3：状态变更
    //- 非必填，默认为：“1”
    private String operType = "1";

    //- 非必填，默认为 1
    private long quantity = 1;

    //- 0 普通商品
    //- 1 主商品
    @NotNull(message = "primaryOfferingFlag缺失")
    @Size(min = 1, max = 32)
    private String primaryOfferingFlag;

    //- 成员所属的集团政企融合套餐商品订购接口中，其 OffInfo[] 列表中的主商品编码
    private String pkgOfferingId;

    /**
     * Entries here are not cascaded into validation, because this list has no Valid annotation.
     */
    private List<GroupInitOfferingAttr> offeringAttrInfoList;

    private List<GroupInitProductInfo> productInfo;
}
