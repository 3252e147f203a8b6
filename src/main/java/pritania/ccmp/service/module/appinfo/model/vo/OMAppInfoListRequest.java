/*
 * Request bean holding optional filters for an application list query. Lombok @Data generates its
 * accessors, equals, hashCode and toString, and the Swagger annotations describe each field in the
 * API docs.
 */
package pritania.ccmp.service.module.appinfo.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@ApiModel(value = "查询应用列表信息请求类",description = "查询应用列表信息请求类")
@Data
public class OMAppInfoListRequest implements Serializable {
    private static final long serialVersionUID = 1334518815926236615L;

    @ApiModelProperty("应用名称")
    private String appName;

    @ApiModelProperty("区域编码\t操作员所属省份编码/操作员所属地市编码")
    private String areaCode;

    /**
     * Tells how to read areaCode: the annotation documents 1 for a province code and 2 for a city
     * code, kept as a string.
     */
    @ApiModelProperty("区域编码类型\t1：省\n2：市")
    private String areaCodeType;

    @ApiModelProperty("短信接入码")
    private String smsAccessNo;

    @ApiModelProperty("集团名称")
    private String custName;
}
