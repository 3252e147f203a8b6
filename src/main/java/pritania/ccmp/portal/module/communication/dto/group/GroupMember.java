/*
 * Holds one group member: a numeric id, the linked customer and subscriber, two BigDecimal
 * amounts, a status, one attribute record and five dates. Lombok @Data generates accessors,
 * equals, hashCode and toString.
 */
package pritania.ccmp.portal.module.communication.dto.group;

import pritania.ccmp.portal.module.communication.dto.customer.Customer;
import pritania.ccmp.portal.module.communication.dto.group.enums.GroupMemberStatus;
import pritania.ccmp.portal.module.communication.dto.subscriber.Subscriber;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class GroupMember {
    private BigDecimal memberId;
    private Customer customer;
    private BigDecimal usage;
    private BigDecimal total;
    private Subscriber subscriber;
    private GroupMemberStatus status;
    /**
     * A member carries a single attribute object, not a collection.
     */
    private GroupMemberAttribute groupMemberAttribute;
    private Date createDate;
    private Date effectDate;
    private Date expiryDate;
    private Date modifyDate;
    private Date statusDate;
}
