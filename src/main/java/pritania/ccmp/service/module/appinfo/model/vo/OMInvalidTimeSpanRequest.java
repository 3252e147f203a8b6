/*
 * Holds one time span for an app: start and end times as strings plus a one-character sequence
 * value. The service turns each one into an IsmgRelationInvalidTimeSpan and also rebuilds a list
 * of them from stored JSON. Its validation constraints apply only when the AddGroup group is
 * validated.
 */
package pritania.ccmp.service.module.appinfo.model.vo;

import pritania.ccmp.service.module.appinfo.validate.OMAppInfoGroup;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.Size;

import lombok.Data;

import org.hibernate.validator.constraints.NotBlank;
import org.hibernate.validator.constraints.Range;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString that the service's
 * converters depend on.
 */
@Data
@ApiModel(value = "运管平台短彩不允许使用下发时间限制许下发时间段列表请求对象", description = "运管平台短彩不允许使用下发时间限制许下发时间段列表请求对象")
public class OMInvalidTimeSpanRequest implements Serializable {

    /**
     * A fixed serialization id keeps serialized instances compatible as long as the value stays
     * unchanged.
     */
    private static final long serialVersionUID = -3812812811283051593L;

    /**
     * 开始时间
     */
    @ApiModelProperty(value = "开始时间 格式:20171108121212")
    @NotBlank(message = "开始时间不能为空", groups = {OMAppInfoGroup.AddGroup.class})
    private String startTime;
    /**
     * 结束时间
     */
    @ApiModelProperty(value = "结束时间 格式:20171108121212")
    @NotBlank(message = "结束时间不能为空", groups = {OMAppInfoGroup.AddGroup.class})
    private String endTime;
    /**
     * 序号
     */
    @ApiModelProperty(value = "序号")
    @Range(min = 1, max = 4, message = "序号最大只能为4", groups = {OMAppInfoGroup.AddGroup.class})
    @NotBlank(message = "序号不能为空", groups = {OMAppInfoGroup.AddGroup.class})
    @Size(min = 1, max = 1, message = "序号长度是1位", groups = {OMAppInfoGroup.AddGroup.class})
    private String invalidTimeSeq;

}
