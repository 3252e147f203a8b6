/*
 * Describes one product inside an offering, with its id and an optional list of
 * ProductInstAttrList attributes. operType is preset to "1" and hidden from the API docs.
 */
package pritania.ccmp.portal.module.offering.model.groupmemberbatchadd;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @description  产品信息
 *
 */
public class ProductInfo {
	
	/**
	 * Stays "1" unless the three-argument constructor or setOperType replaces it, null included.
	 */
	@ApiModelProperty(hidden = true)
	private String operType = "1";
	
	@ApiModelProperty(value = "产品Id",required = false,example = "123456")
	private String productId;
	
	@ApiModelProperty(value = "产品属性列表",required = false)
	private List<ProductInstAttrList> productInstAttrList;

	public ProductInfo() {
		super();
	}

	/**
	 * Assigns all three arguments directly, so passing null for operType removes the default.
	 */
	public ProductInfo(String operType, String productId, List<ProductInstAttrList> productInstAttrList) {
		super();
		this.operType = operType;
		this.productId = productId;
		this.productInstAttrList = productInstAttrList;
	}


    public String getOperType() {
		return operType;
	}
	
	public void setOperType(String operType) {
		this.operType = operType;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public List<ProductInstAttrList> getProductInstAttrList() {
		return productInstAttrList;
	}

	public void setProductInstAttrList(List<ProductInstAttrList> productInstAttrList) {
		this.productInstAttrList = productInstAttrList;
	}

	@Override
	public String toString() {
		// At most ten attribute entries appear in the text, and a null list prints as null.
		final int maxLen = 10;
		return "ProductInfo [operType=" + operType + ", productId=" + productId + ", productInstAttrList="
				+ (productInstAttrList != null ? productInstAttrList.subList(0, Math.min(productInstAttrList.size(), maxLen))
						: null)
				+ "]";
	}

}
