/*
 * Spring service over OmOfferingInstMapper. It reads a group's type from one fixed instance
 * property and maps that type to the APN set the group uses. It also passes paged and counted
 * group searches through to the mapper.
 */
package pritania.ccmp.portal.module.order.service;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.cm.CmConstants;
import pritania.ccmp.portal.module.cm.model.CmGroup;
import pritania.ccmp.portal.module.order.mapper.crm.OmOfferingInstMapper;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 商品订购实例Service
 */
@Service
public class OmOfferingInstService {

    /**
     * 群组类型(流量池类型)的产品属性
     */
    public static final String PROP_ID_GROUP_TYPE = "3500000049";

    @Autowired
    private OmOfferingInstMapper omOfferingInstMapper;

    /**
     * 群组使用的APN：定向为APN1，公共为APN2，融合为两者
     */
    public enum groupApn {
        APN1, APN2, BOTH
    }

    /**
     * 群组类型，即群组订购实例属性3500000049的值
     */
    public String getGroupType(BigDecimal groupId) {
        // Returns whatever the mapper gives, which is null when no row holds this attribute for
        // the group.
        return omOfferingInstMapper.getGroupType(groupId, PROP_ID_GROUP_TYPE);
    }

    /**
     * 按群组类型得到APN，类型未知时为null
     */
    public groupApn getGroupApn(BigDecimal groupId) {
        // A type value that getTypeByValue does not match ends in null through the check below, as
        // does a group with no type row.
        CmConstants.GroupType type = CmConstants.GroupType.getTypeByValue(getGroupType(groupId));
        if (null == type) {
            return null;
        }
        // Each pool type and its shared variant map to the same APN. For example, COMMON_POOL and
        // COMMON_SHARE_POOL both give APN2, and FUSE_SHARE_POOL gives BOTH.
        switch (type) {
            case ORIENT_POOL:
            case ORIENT_SHARE_POOL:
                return groupApn.APN1;
            case COMMON_POOL:
            case COMMON_SHARE_POOL:
                return groupApn.APN2;
            case FUSE_POOL:
            case FUSE_SHARE_POOL:
                return groupApn.BOTH;
            // Any other GroupType constant has no APN, so callers must handle null for this case
            // as well as for an unknown type.
            default:
                return null;
        }
    }

    public List<CmGroup> getGroupOfferingInstList(CmGroup cmGroup, Page page) {
        // The page and the criteria travel together in one SearchBean, the single parameter the
        // mapper's paged query takes.
        return omOfferingInstMapper.getGroupOfferingInstList(new SearchBean<>(page, cmGroup));
    }

    public List<Integer> getGroupOfferingInstCount(CmGroup cmGroup) {
        return omOfferingInstMapper.getGroupOfferingInstCount(cmGroup);
    }
}
