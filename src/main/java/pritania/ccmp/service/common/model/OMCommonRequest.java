/*
 * Carries the fields shared by every operations-management platform request on top of the generic
 * Request<T> payload: a caller-supplied sequence number, a request timestamp, and the access app
 * id and secret. Bean Validation rejects a blank ccmpSeq and a null requestTime, appid or
 * appsecret. Because the last two use NotNull rather than NotBlank, an empty appid or appsecret
 * passes. Lombok builds accessors, and equals and hashCode ignore the parent's fields because
 * callSuper is false.
 */
package pritania.ccmp.service.common.model;

import pritania.ccmp.portal.common.web.Request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 运管平台公共请求对象
 *
 */
@ApiModel(value = "运管平台公共请求对象", description = "运管平台公共请求对象")
@Data
@EqualsAndHashCode(callSuper = false)
public class OMCommonRequest<T> extends Request<T> implements Serializable {

    /**
     * Fixed serialization id; changing it makes instances serialized under the old id fail to
     * deserialize.
     */
    private static final long serialVersionUID = 6653042373688748201L;
    // 流水号
    @ApiModelProperty(value = "本次操作流水号:调用者提供, 交易流水号编码需要保证唯一性，可以不连续，最大64位。\n" +
            "编码规则：接口编码_流水号(14位时间戳（14位+6位数字），如：syncAppInfo_20171024101010000001")
    @NotBlank(message="ccmpSeq不能为空")
    @Valid
    public String ccmpSeq;

    // 请求时间
    @ApiModelProperty(value = "请求时间 时间戳")
    @NotNull(message="requestTime不能为空")
    @Valid
    public Long requestTime;

    // 平台接入标识
    @ApiModelProperty(value = "平台接入标识", required = true)
    @NotNull(message = "appid不能为空")
    @Valid
    private String appid;

    // 平台接入标识密码
    @ApiModelProperty(value = "平台接入标识密码", required = true)
    @NotNull(message = "appsecret不能为空")
    @Valid
    private String appsecret;
}
