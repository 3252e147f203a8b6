/*
 * Holds one group's status, member counts, dates, type, owning account and customer, and offering
 * instances, with Lombok @Data generating the accessors, equals, hashCode and toString. Static
 * helpers sort a GroupType into the pool or share family and map it to an ApnType.
 */
package pritania.ccmp.portal.module.communication.dto.group;

import pritania.ccmp.portal.module.communication.dto.account.Account;
import pritania.ccmp.portal.module.communication.dto.customer.Customer;
import pritania.ccmp.portal.module.communication.dto.group.enums.GroupStatus;
import pritania.ccmp.portal.module.communication.dto.group.enums.GroupType;
import pritania.ccmp.portal.module.communication.dto.offering.OfferingInstance;
import pritania.ccmp.portal.module.communication.dto.subscriber.enums.ApnType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class Group {
    private String groupName;
    private BigDecimal groupId;
    private String groupCustomName;
    private GroupStatus status;
    private BigDecimal currentGroupMemberNumber;
    private BigDecimal maxGroupMemberNumber;
    private Date statusDate;

    private Date effectDate;
    private Date expiryDate;
    private GroupType groupType;

    private Account account;
    private Customer customer;
    private List<OfferingInstance> offeringInst;


    /**
     * True only for the three pool types. Because each comparison starts from the constant, a null
     * type simply gives false.
     */
    public static final boolean isFlowPool(GroupType groupType) {

        return GroupType.FUSE_POOL.equals(groupType)
                || GroupType.GENERAL_POOL.equals(groupType)
                || GroupType.PRIVATE_POOL.equals(groupType);
    }


    /**
     * True only for the three share types, and false for null.
     */
    public static boolean isFlowShare(GroupType groupType) {
        return GroupType.FUSE_SHARE.equals(groupType)
                || GroupType.PRIVATE_SHARE.equals(groupType)
                || GroupType.GENERAL_SHARE.equals(groupType);
    }

    /**
     * GENERAL and PRIVATE are returned for their pool and share types. Every other value,
     * including FUSE_POOL, FUSE_SHARE and null, falls through to FUSE.
     */
    public static ApnType getGroupApnType(GroupType groupType) {
        if (GroupType.GENERAL_POOL.equals(groupType) || GroupType.GENERAL_SHARE.equals(groupType))
            return ApnType.GENERAL;
        if (GroupType.PRIVATE_POOL.equals(groupType) || GroupType.PRIVATE_SHARE.equals(groupType))
            return ApnType.PRIVATE;
        return ApnType.FUSE;

    }

}
