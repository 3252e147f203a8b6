/*
 * Request body for a notify setting, checked by bean validation. Field annotations require id and
 * sendAddress and keep sendWay in 0..2. A class-level script calls checkRemindType to tie
 * remindType to sendWay, and only in the NextStep group.
 */
package pritania.ccmp.portal.module.securcontrol.model.dto;

import pritania.ccmp.portal.module.lpwa.validate.NextStep;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.validator.constraints.NotBlank;
import org.hibernate.validator.constraints.Range;
import org.hibernate.validator.constraints.ScriptAssert;

@Data
//使用js脚本实现跨字段的校验
@ScriptAssert(lang = "javascript", script = "_this.checkRemindType()", message = "发送方式为短信时，提醒推送类别为0：全天，1：日间", groups = NextStep.class)
public class NotifySetDTO {

    @ApiModelProperty("ID")
    @NotBlank(message = "id不能为空")
    private String id; // id


    @ApiModelProperty("发送方式,0：短信，1：邮件，2：api")
    @NotNull(message = "发送方式不能为空")
    @Range(min = 0, max = 2, message = "发送方式有误，0：短信，1：邮件，2：api")
    private Integer sendWay; // 发送方式, （0：短信，1：邮件，2：api）


    @ApiModelProperty("发送地址")
    @NotBlank(message = "发送地址不能为空")
    private String sendAddress; // 发送地址


    @ApiModelProperty("提醒推送类别，0：全天，1：日间")
    private Integer remindType; // 提醒推送类别, （0：全天，1：日间）


    @ApiModelProperty(hidden = true)
    private String custId; // 客户id


    /**
     * Passes for any sendWay other than SMS (0). For SMS, remindType must be 0 or 1, so sendWay 0
     * with remindType null or 2 fails. sendWay is unboxed here, so it must be non-null when this
     * runs.
     */
    public boolean checkRemindType() {

        return (sendWay != 0) || (remindType != null && (remindType == 0 || remindType == 1));
    }


}
