package pritania.ccmp.portal.module.offering.model.queryofferingdetail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import lombok.Data;

/**
 * <p>产品信息</p>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class ProductDTO {

    /**
     * 产品ID
     */
    private String prodId;

    /**
     * 产品编码
     */
    private String prodCode;

    /**
     * 产品名称
     */
    private String prodName;

    /**
     * 产品属性
     */
    private List<AttributeDTO> attributeList;
}
