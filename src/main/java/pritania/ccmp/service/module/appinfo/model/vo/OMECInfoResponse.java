/*
 * Response bean returning one ec customer record. Lombok provides accessors plus no-argument and
 * all-argument constructors, and the latter takes custId, custName, custType and beId in that
 * order.
 */
package pritania.ccmp.service.module.appinfo.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@ApiModel(value = "运管平台ec信息查询返回对象",description = "运管平台ec信息查询返回对象")
@AllArgsConstructor
@NoArgsConstructor
@Data
public class OMECInfoResponse implements Serializable {
    private static final long serialVersionUID = -614140738153333227L;

    @ApiModelProperty("集团客户编码")
    private String custId;

    @ApiModelProperty("集团客户名称")
    private String custName;

    /**
     * Held as a string; the annotation documents a fixed value of 1, the province company type.
     */
    @ApiModelProperty("客户类型\t1：省公司\n2：集团用户\n固定值1")
    private String custType;

    @ApiModelProperty("省份id")
    private String beId;

}
