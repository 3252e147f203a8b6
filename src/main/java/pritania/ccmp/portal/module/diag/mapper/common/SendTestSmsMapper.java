/*
 * Counts test SMS for one number and one template code in two ways: how many are configured and
 * how many have already been sent.
 */
package pritania.ccmp.portal.module.diag.mapper.common;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Both methods take the same msisdn and smsTemplateCode pair, so a caller can put the configured
 * count beside the sent count for one target.
 */
@Mapper
public interface SendTestSmsMapper {

	/**
	 * 查询调测短信的配置数量
	 *
	 * @param msisdn
	 * @param smsTemplateCode
	 */
	Integer getTestSmsTaskCount(@Param("msisdn") String msisdn, @Param("smsTemplateCode")String smsTemplateCode);
	
	/**
	 * 查询调测短信已经发送的数量
	 *
	 * @param msisdn
	 * @param smsTemplateCode
	 */
	Integer getTestSmsHisCount(@Param("msisdn")String msisdn, @Param("smsTemplateCode")String smsTemplateCode);
}
