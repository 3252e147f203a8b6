/*
 * Holds a quota query request made of a customer ID, a province code and a configuration key, with
 * Swagger annotations giving each field its documented name and sample value.
 */
package pritania.ccmp.portal.module.offering.model.queryquotainfo;

import io.swagger.annotations.ApiModelProperty;

public class QueryQuotaInfoReqVO {
	/**
	 * 客户ID
	 */
	@ApiModelProperty(value = "custId", example = "4001")
	private String custId;
	/**
	 * 省代码ID
	 */
	@ApiModelProperty(value = "beId", example = "230")
	private String beId;
	/**
	 * 配置ID
	 */
	@ApiModelProperty(value = "rscRelationKey", example = "12")
	private String rscRelationKey;

	public String getCustId() {
		return custId;
	}

	/**
	 * Surrounding whitespace is trimmed before storing, so a null argument throws
	 * NullPointerException; setBeId behaves the same way, while rscRelationKey is stored as given.
	 */
	public void setCustId(String custId) {
		this.custId = custId.trim();
	}

	public String getBeId() {
		return beId;
	}

	public void setBeId(String beId) {
		this.beId = beId.trim();
	}

	public String getRscRelationKey() {
		return rscRelationKey;
	}

	public void setRscRelationKey(String rscRelationKey) {
		this.rscRelationKey = rscRelationKey;
	}

	@Override
	public String toString() {
		return "QueryQuotaInfoReqVO [custId=" + custId + ", beId=" + beId + ", rscRelationKey=" + rscRelationKey + "]";
	}

}
