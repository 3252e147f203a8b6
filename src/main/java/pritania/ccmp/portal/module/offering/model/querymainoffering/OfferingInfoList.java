/*
 * Wraps the offeringInfo list of main offerings. Unknown JSON fields are ignored on read.
 */
package pritania.ccmp.portal.module.offering.model.querymainoffering;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class OfferingInfoList {
    private List<OfferingInfo> offeringInfo;
}
