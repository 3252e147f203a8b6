/*
 * Generic request body pairing required params with optional paging.
 */
package pritania.ccmp.portal.common.web;

import pritania.ccmp.portal.common.page.Page;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 包装Post请求：详细请求参数与分页信息
 */
@ApiModel("分页请求对象")
@Data
public class Request<T> {

    @ApiModelProperty(value = "详细请求参数对象", required = true)
    @NotNull(message = "params参数不能为空")
    @Valid
    public T params;

    @ApiModelProperty(value = "分页信息")
    public Page page;
}
