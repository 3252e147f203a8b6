/*
 * Response bean describing one application in a list query result, together with its provider
 * customer. Lombok supplies a no-argument constructor and an all-argument constructor whose
 * parameters follow field declaration order, so reordering or adding fields changes every call to
 * that constructor.
 */
package pritania.ccmp.service.module.appinfo.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@ApiModel(value = "查询应用列表信息请求类",description = "查询应用列表信息请求类")
@AllArgsConstructor
@NoArgsConstructor
@Data
public class OMAppInfoListResponse implements Serializable {
    private static final long serialVersionUID = 5774065278980683293L;

    @ApiModelProperty("应用ID")
    private String appId;

    @ApiModelProperty("应用名称")
    private String appName;

    @ApiModelProperty("服务类型\n业务属性是自有业务还是第三方业务类型（用于判断是否对该业务消息作白名单的鉴权）1—自有业务；\n2—第三方业务 一期只做2")
    private String serviceType;

    @ApiModelProperty("应用类型 1：集成应用类，采用标准的WMMP协议；\n2：企业自建应用，使用WMMP协议；一期只做2")
    private String appType;

    @ApiModelProperty("短信接入码")
    private String smsAccessNo;

    @ApiModelProperty("客户名称（提供商名称）")
    private String custName;

    @ApiModelProperty("客户编码（提供商编码）")
    private String custId;

    @ApiModelProperty("客户类型（提供商类型） 01:省公司\n" +
            "02：集团客户\n" +
            "默认01")
    private String custType;

    /**
     * Codes are kept as strings: per the annotation, 0 means not deleted and still editable, and 1
     * means deleted and read-only.
     */
    @ApiModelProperty("应用状态 0 未删除可编辑 1已删除 不可编辑")
    private String status;
}
