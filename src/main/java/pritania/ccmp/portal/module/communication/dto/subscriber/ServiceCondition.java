/*
 * Carries filter values for looking up a subscriber's services; callers outside the package create
 * it through the builder.
 */
package pritania.ccmp.portal.module.communication.dto.subscriber;

import pritania.ccmp.portal.module.communication.dto.subscriber.enums.DeleteStatus;
import pritania.ccmp.portal.module.communication.dto.subscriber.enums.ServiceType;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

import java.beans.ConstructorProperties;
import java.math.BigDecimal;

/**
 * ConstructorProperties names must match the field order, because they tie each constructor
 * argument to its bean property.
 */
@AllArgsConstructor(access = AccessLevel.PACKAGE, onConstructor = @__(@ConstructorProperties({"beId", "custId", "subsId", "msisdn", "serviceType", "deleteStatus"})))
@Builder
@Data
public class ServiceCondition {
    private String beId;
    private String custId;
    private BigDecimal subsId;
    private String msisdn;
    private ServiceType serviceType;
    private DeleteStatus deleteStatus;
}
