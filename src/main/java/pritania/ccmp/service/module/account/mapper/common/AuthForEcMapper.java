/*
 * MyBatis mapper for customer authority data. Four variants return AuthVO lists filtered by
 * map-supplied conditions (none, region, auth type, or both), and getAllAuthList returns another
 * AuthVO list. The write methods delete a customer's authorities by custId and insert single
 * AuthCust rows.
 */
package pritania.ccmp.service.module.account.mapper.common;

import pritania.ccmp.service.module.account.model.entity.AuthCust;
import pritania.ccmp.service.module.account.model.response.vo.authquery.AuthVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis generates the implementation of this interface at runtime.
 */
@Mapper
public interface AuthForEcMapper {

    List<AuthVO> getEcAuthList(Map<String, String> map);

    List<AuthVO> getEcAuthListWithRegion(Map<String,String> map);

    List<AuthVO> getEcAuthListWithRegionAuthType(Map<String,String> map);

    List<AuthVO> getEcAuthListWithAuthType(Map<String,String> evnMap);

    List<AuthVO> getAllAuthList(Map<String, String> map);

    void deleteCustAuth(String custId);

    List<AuthCust> queryAuthByMenuId(Map<String, String> map);

    void addCustAuth(AuthCust custAuth);


}
