/*
 * Request wrapper for account and role calls: it adds a sequence number, a request time and
 * optional paging to the parent's params, and its Lombok equality also compares the parent's
 * fields.
 */
package pritania.ccmp.service.module.account.model.request;

import pritania.ccmp.portal.common.page.Page;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 运管平台账号/角色接口请求对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel("运管平台请求对象")
public class RequestDTO<T> extends pritania.ccmp.portal.common.web.RequestDTO<T> {

    @ApiModelProperty(value = "流水号：接口编码_流水号", required = true)
    private String ccmpSeq;

    @ApiModelProperty(value = "请求时间", required = true)
    private String requestTime;

    @ApiModelProperty(value = "分页信息")
    private Page page;

    @Override
    public String toString() {
        // Lists the inherited params alongside this class's own fields, which Lombok's generated
        // toString would leave out.
        return "RequestDTO(ccmpSeq=" + ccmpSeq + ", requestTime=" + requestTime + ", page=" + page
                + ", params=" + getParams() + ")";
    }
}
