/*
 * Wraps a list of GroupInfoDTO, with an empty constructor and a list-taking constructor.
 */
package pritania.ccmp.portal.module.offering.model.querygroupinfo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class GroupInfoListVO {
	private List<GroupInfoDTO> groupInfo;
}
