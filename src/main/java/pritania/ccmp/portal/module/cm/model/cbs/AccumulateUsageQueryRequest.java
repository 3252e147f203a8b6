/*
 * Holds the subscriber number and accumulation type code for an accumulated-usage query, with
 * Lombok generating the getters, setters, equals, hashCode and toString.
 */
package pritania.ccmp.portal.module.cm.model.cbs;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@ApiModel(value = "查询累计量请求对象", description = "查询累计量请求对象")
@Data
public class AccumulateUsageQueryRequest {
	
	/**
	 * -1查询所有类型累计量
	 */
	public static final String ACCM_TYPE_CODE_ALL = "-1";
	
	/**
	 * 用户号码
	 */
	private String msisdn;
	
	/**
	 * 累计量类型编码
	 */
	private String accmTypeCode;
}
