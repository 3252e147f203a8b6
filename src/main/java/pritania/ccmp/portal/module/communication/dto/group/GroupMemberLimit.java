/*
 * Holds one member's limit settings within a group: subscriber, group, customer and beId
 * identifiers, a limit value kept as a string, effect and expiry dates each paired with a mode,
 * and status, flow type and over-step action as enums whose getValue yields their code strings.
 */
package pritania.ccmp.portal.module.communication.dto.group;

import pritania.ccmp.portal.module.communication.dto.group.enums.EffetMode;
import pritania.ccmp.portal.module.communication.dto.group.enums.ExpiryMode;
import pritania.ccmp.portal.module.communication.dto.group.enums.FlowType;
import pritania.ccmp.portal.module.communication.dto.group.enums.LimitStatus;
import pritania.ccmp.portal.module.communication.dto.group.enums.OverStep;
import lombok.Data;

import java.util.Date;

@Data
public class GroupMemberLimit {

    private String msisdn;

    private String groupId;

    private String custId;

    private String beId;

    private LimitStatus status;

    private OverStep overStep;

    private FlowType flowType;

    private String limitVal;

    private Date effectDate;

    private EffetMode effetMode;

    private Date expiryDate;

    private ExpiryMode expiryMode;
}
