/*
 * Wraps a list of MemberInfoDTO, with an empty constructor and a list-taking constructor.
 */
package pritania.ccmp.portal.module.offering.model.querymemberinfo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class MemberInfoListVO {
    private List<MemberInfoDTO> memberInfo;
}
