/*
 * MyBatis mapper for customer lookups: a filtered list of customer records within an authorization
 * scope, the count for the same filter, and names for a list of customer ids.
 */
package pritania.ccmp.service.module.appinfo.mapper.crm;

import pritania.ccmp.service.module.appinfo.model.dto.OMCustomerDTo;
import pritania.ccmp.service.module.appinfo.model.vo.CmCustomerReq;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis binds each method to the mapped statement with the same id. The list and count methods
 * take the same request type, so one filter object can serve both.
 */
@Mapper
public interface OMCmCustomerMapper {
    /**
     * 根据授权码权限和查询情况获取公客信息
     *
     * @param cmCustomerReq
     * @return
     */
    List<OMCustomerDTo> getECInfoUnderAuth(CmCustomerReq cmCustomerReq);

    /**
     * 根据条件获取公客的数量
     *
     * @param cmCustomerReq
     * @return
     */
    Long getECInfoUnderAuthNum(CmCustomerReq cmCustomerReq);

    /**
     * 获取公客名称
     *
     * @param ecIdList
     * @return
     */
	List<OMCustomerDTo> getECInfoNameByEcId(List<String> ecIdList);
}
