/*
 * Describes one offering to order for group members: its code, effect type, whether it is the
 * primary offering, and optional nested attribute and product lists. Each ProductInfo in turn
 * carries its own ProductInstAttrList entries. operType is preset to "1" and hidden from the API
 * docs, so clients normally leave it out. Apart from accessors, the only logic is a toString that
 * limits how much of each list it prints.
 */
package pritania.ccmp.portal.module.offering.model.groupmemberbatchadd;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @description  成员订购成员资费列表
 *
 */
public class MemOfferingInfo {
	
	/**
	 * The default holds only for objects built through the no-argument constructor and never given
	 * another value. The six-argument constructor and setOperType overwrite it, with null if null
	 * is passed.
	 */
	@ApiModelProperty(hidden = true)
	private String operType = "1";
	
	@ApiModelProperty(value = "商品编码",required = true,example = "123")
	private String offeringId;
	
	@ApiModelProperty(value = "生效方式",required = true,example = "1")
	private String effType;	
	
	@ApiModelProperty(value = "是否主资费",required = true,example = "Y")
	private String primaryOfferingFlag;
	
	@ApiModelProperty(value = "商品属性列表",required = false)
	private List<OfferingAttrInfoList> offeringAttrInfoList;
	
	@ApiModelProperty(value = "产品信息",required = false)
	private List<ProductInfo> productInfo;

	public MemOfferingInfo() {
		super();
	}
	

	/**
	 * Assigns every argument as given, with no defaults applied, so the preset operType is lost
	 * unless the caller passes "1".
	 */
	public MemOfferingInfo(String operType, String offeringId, String effType, String primaryOfferingFlag,
			List<OfferingAttrInfoList> offeringAttrInfoList, List<ProductInfo> productInfo) {
		super();
		this.operType = operType;
		this.offeringId = offeringId;
		this.effType = effType;
		this.primaryOfferingFlag = primaryOfferingFlag;
		this.offeringAttrInfoList = offeringAttrInfoList;
		this.productInfo = productInfo;
	}


	public String getOperType() {
		return operType;
	}



	public void setOperType(String operType) {
		this.operType = operType;
	}



	public String getOfferingId() {
		return offeringId;
	}

	public void setOfferingId(String offeringId) {
		this.offeringId = offeringId;
	}

	public String getEffType() {
		return effType;
	}

	public void setEffType(String effType) {
		this.effType = effType;
	}

	public String getPrimaryOfferingFlag() {
		return primaryOfferingFlag;
	}

	public void setPrimaryOfferingFlag(String primaryOfferingFlag) {
		this.primaryOfferingFlag = primaryOfferingFlag;
	}


	public List<OfferingAttrInfoList> getOfferingAttrInfoList() {
		return offeringAttrInfoList;
	}


	public void setOfferingAttrInfoList(List<OfferingAttrInfoList> offeringAttrInfoList) {
		this.offeringAttrInfoList = offeringAttrInfoList;
	}


	public List<ProductInfo> getProductInfo() {
		return productInfo;
	}

	public void setProductInfo(List<ProductInfo> productInfo) {
		this.productInfo = productInfo;
	}


	@Override
	public String toString() {
		// Each nested list is cut to its first ten entries in the text, so 12 products print as
		// 10. Null lists print as null.
		final int maxLen = 10;
		return "MemOfferingInfo [operType=" + operType + ", offeringId=" + offeringId + ", effType=" + effType
				+ ", primaryOfferingFlag=" + primaryOfferingFlag + ", offeringAttrInfoList="
				+ (offeringAttrInfoList != null ? offeringAttrInfoList.subList(0, Math.min(offeringAttrInfoList.size(), maxLen)) : null)
				+ ", productInfo=" + (productInfo != null ? productInfo.subList(0, Math.min(productInfo.size(), maxLen)) : null) + "]";
	}

}
