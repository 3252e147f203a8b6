/*
 * Describes one enterprise permission as a tree node: authList holds child permissions of the same
 * type, nesting to any depth.
 */
package pritania.ccmp.service.module.account.model.response.vo.authquery;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.List;

/**
 * @Description: 查询该集团下权限
 */
@Data
@ApiModel(value = "查询企业权限")
public class AuthVO {
    private String authId;
    private String authName;
    private String authType;
    private String authCode;
    private String disNo;
    private String createTime;
    private String remark;
    private List<AuthVO> authList;
}
