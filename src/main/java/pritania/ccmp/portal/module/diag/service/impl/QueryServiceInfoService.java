/*
 * Reads a card's data and SMS service configuration through the CRM mapper and turns any mapper
 * exception into a ServiceException with CARD_CONFIGURE_FAIL.
 */
package pritania.ccmp.portal.module.diag.service.impl;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.module.diag.mapper.crm.QueryServiceInfoMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 查询业务具体配置服务类
 * 
 */
@Service
public class QueryServiceInfoService {

    @Autowired
    private QueryServiceInfoMapper queryServiceInfoMapper;

    /**
     * @Description 查询数据业务配置
     * @param msisdn
     * @return
     */
    public Integer queryDataDeploy(String msisdn) {
        try {
            // The Integer comes back exactly as the mapper returns it, null included. Callers
            // interpret its value.
            return queryServiceInfoMapper.queryDataDeploy(msisdn);
        } catch (Exception e) {
            throw new ServiceException(ErrorCode.CARD_CONFIGURE_FAIL, e);
        }
    }

    /**
     * @Description 查询短信业务配置
     * @param msisdn
     * @return
     */
    public Integer querySmsDeploy(String msisdn) {
        try {
            // Fails with the same error code as the data query, so the code alone does not tell
            // which lookup failed.
            return queryServiceInfoMapper.querySmsDeploy(msisdn);
        } catch (Exception e) {
            throw new ServiceException(ErrorCode.CARD_CONFIGURE_FAIL, e);
        }
    }

}
