/*
 * Generic wrapper for a POST body whose params field must be present and is itself validated by
 * cascade through @Valid.
 */
package pritania.ccmp.portal.common.web;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * 包装Request对象只对Post请求中，使body能够携带复杂的数据结构使用
 */
@ApiModel("普通请求对象")
public class RequestDTO<T> {

    @ApiModelProperty(value = "详细请求参数对象", required = true)
    @NotNull(message = "params参数不能为空")
    @Valid
    private T params;

    public T getParams() {
        return params;
    }

    public void setParams(T params) {
        this.params = params;
    }

    @Override
    public String toString() {
        // Delegates to Object.toString, so it shows the class name and hash, not params.
        return super.toString();
    }
}
