/*
 * MyBatis query interface over ordered offering instances. It reads a group's attribute value,
 * lists a card's instances filtered by offering IDs, and runs paged and counted group searches.
 */
package pritania.ccmp.portal.module.order.mapper.crm;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.cm.model.CmGroup;
import pritania.ccmp.portal.module.order.model.OmOfferingInst;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OmOfferingInstMapper {

    /**
     * 群组订购实例的属性propId的值
     */
    String getGroupType(@Param("groupId") BigDecimal groupId, @Param("propId") String propId);

    /**
     * 卡订购的、商品ID在offeringIds中的实例
     */
    List<OmOfferingInst> getOrderedDataOfferingsBySubsId(@Param("subsId") String subsId,
            @Param("offeringIds") List<String> offeringIds);

    /**
     * 客户的群组及其订购实例，实例属性匹配entity.omOfferingInst.omOfferingAttrs中任一项
     */
    List<CmGroup> getGroupOfferingInstList(SearchBean<CmGroup> searchBean);

    /**
     * 每个匹配的群组一行，值为其匹配的实例数
     */
    List<Integer> getGroupOfferingInstCount(CmGroup cmGroup);
}
