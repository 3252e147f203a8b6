/*
 * Describes one named property of a group member, with its code, string value, creating order id
 * and validity dates.
 */
package pritania.ccmp.portal.module.communication.dto.group;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class GroupMemberAttribute {
    private BigDecimal propertyId;
    private BigDecimal propertyCode;
    private String propertyName;
    private String propertyValue;
    private String createOrderId;
    private Date effectDate;
    private Date expiryDate;
    private Date modifyDate;
}
