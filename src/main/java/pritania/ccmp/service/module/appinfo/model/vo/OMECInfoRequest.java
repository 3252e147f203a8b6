/*
 * Request bean with filters for querying ec customer information. Lombok @Data generates its
 * accessors.
 */
package pritania.ccmp.service.module.appinfo.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@ApiModel(value = "运管平台ec信息查询请求对象",description = "运管平台ec信息查询请求对象")
@Data
public class OMECInfoRequest implements Serializable {
    private static final long serialVersionUID = 8072491967035756977L;

    @ApiModelProperty("集团客户编码")
    private String custId;

    @ApiModelProperty("集团客户名称")
    private String custName;

    @ApiModelProperty("区域编码\t操作员所属省份编码/操作员所属地市编码")
    private String areaCode;

    /**
     * Tells how to read areaCode: the annotation gives 1 for province and 2 for city.
     */
    @ApiModelProperty("区域编码类型\t1：省\n2：市")
    private String areaCodeType;

}
