/*
 * Customer, business entity and group ids, plus the new group name.
 */
package pritania.ccmp.portal.module.offering.model.changegroupname;

import lombok.Data;

/**
 * 修改群组名称入参
 */
@Data
public class ChangeGroupNameVo {
    private String custId;
    private String beId;
    private String groupId;
    private String groupCname;
}
