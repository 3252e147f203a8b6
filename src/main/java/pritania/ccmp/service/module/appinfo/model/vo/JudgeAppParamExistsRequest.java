/*
 * Wraps the application parameters whose combination is checked for existence. Validation rejects
 * a null or empty list and, through @Valid, also checks each element.
 */
package pritania.ccmp.service.module.appinfo.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

import javax.validation.Valid;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * 查询应用参数是否存在的请求类
 *
 */
@Data
@ApiModel(value = "查询应用参数是否存在的请求类", description = "查询应用参数是否存在的请求类")
public class JudgeAppParamExistsRequest implements Serializable {
    private static final long serialVersionUID = 1347146115091428349L;
    /**
     * Several entries together form a single uniqueness condition, not separate lookups.
     */
    @ApiModelProperty("具体应用参数，支持传入多个，多个就是多个条件确定唯一性")
    @NotEmpty(message = "应用参数不能为空")
    @Valid
    private List<JudgeAppParamRequest> appParams;

}
