/*
 * Bundles the filters and paging values of a general enterprise-application query into one
 * serializable request. Lombok supplies the accessors, equals, hashCode, toString and both
 * constructors. The all-arguments constructor takes the seven fields in declaration order.
 */
package pritania.ccmp.service.module.appinfo.model.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.io.Serializable;

/**
 * 企业应用接口通用请求对象
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
@ToString
public class AppInfoGeneralReq implements Serializable {

    /**
     * Fixed, so serialized forms stay compatible while the fields are unchanged.
     */
    private static final long serialVersionUID = 5200668791180196612L;

    /**
     * 应用名称
     */
    private String appName;
    /**
     * 应用地市：集团企管号01
     */
    private String areaCode;
    /* *
     * 地市标识汇总模式：01 集团企管归属地 02:集团客户归属地
     */
    private String areaCodeType;
    /**
     * 应用短信接入号
     *
     */
    private String smsAccessNo;
    /**
     * 分页开始页数
     */
    private Long startNum;
    /**
     * 分页结束页数
     */
    private Long endNum;
    /**
     * 企业客户名称
     */
    private String custName;
}
