/*
 * Top-level group initialisation request in which accountId, groupName and mainOfferingId are
 * checked in the default group.
 */
package pritania.ccmp.portal.module.offering.model.groupopen;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class GroupInitReqVO {

    /**
     * custId, beId, groupType and cmpOrderId carry no constraints, so null passes validation.
     */
    private String custId;

    private String beId;

    @NotNull(message = "accountId缺失")
    @Size(min = 1, max = 32)
    private String accountId;

    // 01 行业标签集团
    // 04 统付集团
    // 05 标准集团
    // 11 MAS 集团
    private String groupType;

    @NotNull(message = "groupName缺失")
    @Size(min = 1, max = 32)
    private String groupName;

    @NotNull(message = "mainOfferingId缺失")
    @Size(min = 1, max = 32)
    private String mainOfferingId;

    /**
     * Valid makes the validator also check each nested offering's own constraints.
     */
    @Valid
    private List<GroupInitOfferingInfo> offeringInfo;

    private String cmpOrderId;

    /**
     * Relations are not validated, since neither this list nor its element type carries
     * constraints.
     */
    private List<GroupInitOfferingInfoRelation> offeringInfoRelation;


}
