/*
 * Holds one role permission as a tree node whose authList nests child permissions of the same
 * type; unlike AuthVO it has no authType.
 */
package pritania.ccmp.service.module.account.model.response.vo.rolesquery;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.List;

/**
 * @Description: 查询角色权限VO
 */
@Data
@ApiModel(value = "查询角色权限")
public class SubAuthVO {
    private String authId;
    private String authName;
    private String authCode;
    private String disNo;
    private String createTime;
    private String remark;
    private List<SubAuthVO> authList;
}
