/*
 * Holds one product attribute as a pair of code and target value, plus an operType preset to "1"
 * that is hidden from the API docs.
 */
package pritania.ccmp.portal.module.offering.model.groupmemberbatchadd;

import io.swagger.annotations.ApiModelProperty;

/**
 * @description  产品属性列表对象
 *
 */
public class ProductInstAttrList {
	
	/**
	 * Only objects built without arguments keep this default. The three-argument constructor
	 * assigns whatever operType it receives.
	 */
	@ApiModelProperty(hidden = true)
	private String operType = "1";
	
	@ApiModelProperty(value = "属性code",required = true,example = "123")
	private String propCode;
	
	@ApiModelProperty(value = "属性目标值",required = true,example = "123")
	private String propValue;
	
	public ProductInstAttrList() {
		super();
	}

	public ProductInstAttrList(String operType, String propCode, String propValue) {
		super();
		this.operType = operType;
		this.propCode = propCode;
		this.propValue = propValue;
	}
	
	public String getOperType() {
		return operType;
	}
	
	public void setOperType(String operType) {
		this.operType = operType;
	}
	
	public String getPropCode() {
		return propCode;
	}

	public void setPropCode(String propCode) {
		this.propCode = propCode;
	}

	public String getPropValue() {
		return propValue;
	}

	public void setPropValue(String propValue) {
		this.propValue = propValue;
	}

	/**
	 * All three fields are plain strings, so nothing needs truncating, unlike the list-holding
	 * ProductInfo and MemOfferingInfo.
	 */
	@Override
	public String toString() {
		return "ProductInstAttrList [operType=" + operType + ", propCode=" + propCode + ", propValue=" + propValue
				+ "]";
	}

}
