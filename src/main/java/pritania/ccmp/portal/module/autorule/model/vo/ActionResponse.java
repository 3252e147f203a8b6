/*
 * Returns one action's type and code to API clients, described by Swagger annotations in the
 * generated API docs.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@ApiModel(value = "查询总规则信息里的动作返回类", description = "查询总规则信息里的动作返回类")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ActionResponse implements Serializable {

    /**
     * The Lombok all-arguments constructor takes actionType first, then actionCode, following
     * declaration order.
     */
    @ApiModelProperty(value = "1：发送短信 2：发送邮件 3：推送一条API消息 4：变更卡服务")
    private String actionType;

    @ApiModelProperty(value = "动作编码")
    private String actionCode;

}
