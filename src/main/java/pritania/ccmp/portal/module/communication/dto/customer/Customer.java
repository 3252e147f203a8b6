/*
 * Lombok-generated data holder for a customer id, which is kept as a BigDecimal.
 */
package pritania.ccmp.portal.module.communication.dto.customer;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class Customer {
    private BigDecimal custId;
}
