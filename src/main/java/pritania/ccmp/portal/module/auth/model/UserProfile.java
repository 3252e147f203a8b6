/*
 * Holds a user's detailed profile: contact details, remarks, creation and change times, and the
 * organisation the user belongs to. Lombok's @Data generates getters, setters, equals, hashCode
 * and toString for every field, so adding a field changes equality and the printed form.
 */
package pritania.ccmp.portal.module.auth.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description : 用户详细信息
 */
@Data
@ApiModel(value = "用户详细信息", description = "用户详细信息")
public class UserProfile implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "账号", required = false)
    private String operId;

    @ApiModelProperty(value = "办公电话", required = false)
    private String officePhone;

    @ApiModelProperty(value = "传真", required = false)
    private String operFax;

    @ApiModelProperty(value = "地址", required = false)
    private String address;

    @ApiModelProperty(value = "备注", required = false)
    private String remark;

    @ApiModelProperty(value = "更改时间", required = false)
    private Date modifyDate;

    @ApiModelProperty(value = "创建时间", required = false)
    private Date createDate;

    @ApiModelProperty(value = "组织/企业编号", required = false)
    private String oragCode;

    @ApiModelProperty(value = "组织/企业名称", required = false)
    private String oragName;

    @ApiModelProperty(value = "主页", required = false)
    private String homePageUrl;

    /**
     * Holds the domain as a plain value, while the field below carries a SysDictionary object for
     * it; both share the same label, and nothing here keeps them in step.
     */
    @ApiModelProperty(value = "行业领域", required = false)
    private String oragDomain;

    @ApiModelProperty(value = "行业领域", required = false)
    private SysDictionary oragDomainDictionary;

    @ApiModelProperty(value = "LOGO", required = false)
    private String oragLogo;

    private String oragAddress;
}
