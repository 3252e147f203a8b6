/*
 * Holds one subscriber's APN record, linking subscriber id, MSISDN, customer and offering to an
 * APN with its status and type; Lombok generates the accessors.
 */
package pritania.ccmp.portal.module.communication.dto.subscriber;

import pritania.ccmp.portal.module.communication.dto.subscriber.enums.ApnType;
import pritania.ccmp.portal.module.communication.dto.subscriber.enums.ServiceStatus;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class SubscriberApnInfo {

	private BigDecimal subsId;

	private String msisdn;

	private String custId;

	private String offeringId;

	private String apnId;

	private ServiceStatus status;

	private ApnType apnType;
}
