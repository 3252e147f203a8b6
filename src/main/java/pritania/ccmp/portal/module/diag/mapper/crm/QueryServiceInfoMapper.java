/*
 * Declares two CRM lookups by msisdn, one for the data-service order and one for the SMS-service
 * order.
 */
package pritania.ccmp.portal.module.diag.mapper.crm;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Both lookups return a boxed Integer keyed only by msisdn, so a missing row gives null.
 */
@Mapper
public interface QueryServiceInfoMapper {

	/**
	 * 查询数据业务订购
	 *
	 * @param msisdn
	 */
	Integer queryDataDeploy(@Param("msisdn") String msisdn);
	
	/**
	 * 查询短信服务订购
	 *
	 * @param msisdn
	 */
	Integer querySmsDeploy(@Param("msisdn") String msisdn);
	
}
