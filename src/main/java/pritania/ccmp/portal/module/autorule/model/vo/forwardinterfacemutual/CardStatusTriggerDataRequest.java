/*
 * Request body describing a change to a user's card status, documented through Swagger annotations
 * and checked by Bean Validation wherever validation is applied to it. Subscriber ID, customer ID
 * and status code must be non-blank, and both timestamps must be non-null. Previous status, status
 * detail and reason carry no constraint and may be absent.
 */
package pritania.ccmp.portal.module.autorule.model.vo.forwardinterfacemutual;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.validator.constraints.NotBlank;

@ApiModel(value = "卡状态变更触发数据的请求类", description = "卡状态变更触发数据的请求类")
@Data
public class CardStatusTriggerDataRequest implements Serializable {

    private static final long serialVersionUID = 5736351575864337978L;

    /**
     * NotBlank rejects null, empty and whitespace-only values, which is stricter than the NotNull
     * used on the two dates.
     */
    @ApiModelProperty(value = "用户Id")
    @NotBlank(message = "用户Id不能为空")
    private String subsId;

    @ApiModelProperty(value = "客户Id")
    @NotBlank(message = "客户Id不能为空")
    private String custId;

    @ApiModelProperty(value = "变更前状态")
    private String oldStatus;

    @ApiModelProperty(value = "用户状态代码 ")
    @NotBlank(message = "用户状态代码不能为空")
    private String status;

    @ApiModelProperty(value = "用户状态变更的生效时间 时间戳 ")
    @NotNull(message = "用户状态变更的生效时间不能为空")
    private Date statusChangeTime;

    @ApiModelProperty(value = "用户状态变更（申请）的操作时间 时间戳 ")
    @NotNull(message = "用户状态变更（申请）的操作时间不能为空")
    private Date statusTime;

    /**
     * This field is unvalidated, so a missing detail passes; per its description, each character
     * position flags one suspension reason.
     */
    @ApiModelProperty(value = "状态明细原因,使用字符位来标识不同的状态原因用户子状态（停机位）如下，\n" +
            "0欠费停机\n" +
            "1强制停机\n" +
            "2\u00a0\u00a0主动申请停机\n" +
            "4信控停机\n" +
            "5 催缴停机\n" +
            "6 机卡分离停机 ")
    private String statusDetail;

    @ApiModelProperty(value = "备注原因描述")
    private String reason;

}
