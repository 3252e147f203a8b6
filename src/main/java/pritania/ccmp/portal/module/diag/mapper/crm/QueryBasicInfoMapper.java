/*
 * Reads CRM data for a card. It returns one basic-info record looked up by card number and
 * customer ID, plus two product lists keyed by msisdn: special-tariff products and general
 * products.
 */
package pritania.ccmp.portal.module.diag.mapper.crm;

import pritania.ccmp.portal.module.diag.model.CommProductDTO;
import pritania.ccmp.portal.module.diag.model.QueryCardInfoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * queryBasicInfo returns a single QueryCardInfoDTO, so the statement must match at most one row.
 * The two product queries return lists, which can be empty.
 */
@Mapper
public interface QueryBasicInfoMapper {

	/**
	 * 查询CRM基本信息
	 *
	 * @param cardNum
	 * @param custId
	 */
	QueryCardInfoDTO queryBasicInfo(@Param("cardNum") String cardNum, @Param("custId") String custId);
	
	/**
	 * 特殊资费类型套餐
	 *
	 * @param msisdn
	 */
	List<CommProductDTO> querySpecialCommProduct(@Param("msisdn") String msisdn);
	
	/**
	 * 通用套餐
	 *
	 * @param msisdn
	 */
	List<CommProductDTO> queryGeneralCommProduct(@Param("msisdn") String msisdn);

}
