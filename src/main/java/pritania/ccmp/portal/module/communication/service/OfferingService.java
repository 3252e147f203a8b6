/*
 * Looks up main offering instances: each method builds an OfferingInstConditon with primaryFlag Y
 * plus either a group id or a subscriber id, and returns the single row the mapper finds.
 */
package pritania.ccmp.portal.module.communication.service;

import pritania.ccmp.portal.module.communication.dto.offering.OfferingInstConditon;
import pritania.ccmp.portal.module.communication.dto.offering.OfferingInstance;
import pritania.ccmp.portal.module.communication.dto.offering.enums.PrimaryFlag;
import pritania.ccmp.portal.module.communication.mapper.crm.OfferingInstMapper;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OfferingService {

    @Autowired
    private OfferingInstMapper offeringInstMapper;

    /**
     * 获取群组主产品
     *
     * @param groupId groupId
     * @return OfferingInst
     */
    public OfferingInstance getGroupMainOfferingInst(BigDecimal groupId) {
        // Only the primary offering counts; GroupInfoService reads the group type from its
        // attributes.
        OfferingInstConditon conditon =
                OfferingInstConditon.builder().groupId(groupId).primaryFlag(PrimaryFlag.Y).build();

        return offeringInstMapper.getOne(conditon);
    }

    public OfferingInstance getSubsMainOfferingInst(BigDecimal subsId) {
        // Same lookup keyed by subscriber instead of by group.
        OfferingInstConditon conditon =
                OfferingInstConditon.builder().subsId(subsId).primaryFlag(PrimaryFlag.Y).build();

        return offeringInstMapper.getOne(conditon);
    }
}
