/*
 * Lookups of a card's basic information and of its special and general APN product subscriptions,
 * each delegating to QueryBasicInfoMapper and turning any failure into a CARD_DATA_FAIL
 * ServiceException. ApnInfoServiceImpl calls both subscription queries and treats an empty list as
 * not subscribed.
 */
package pritania.ccmp.portal.module.diag.service.impl;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.module.diag.mapper.crm.QueryBasicInfoMapper;
import pritania.ccmp.portal.module.diag.model.CommProductDTO;
import pritania.ccmp.portal.module.diag.model.QueryCardInfoDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 诊断查询接口分离——查询卡基本信息 服务实现类
 * </p>
 */
@Service
public class QueryBasicInfoService {
    @Autowired
    private QueryBasicInfoMapper queryBasicInfoMapper;

    /**
     * 查询CRM卡基本信息
     *
     * @param cardNum
     * @param custId
     * @return
     */
    public QueryCardInfoDTO queryBasicInfo(String cardNum, String custId) {
        try {
            // The mapper's result, null included, is returned as is.
            return queryBasicInfoMapper.queryBasicInfo(cardNum, custId);
        } catch (Exception e) {
            throw new ServiceException(ErrorCode.CARD_DATA_FAIL, e);
        }
    }

    /**
     * 专用APN订购关系
     *
     * @param msisdn
     * @return
     */
    public List<CommProductDTO> querySpecialCommProduct(String msisdn) {
        try {
            return queryBasicInfoMapper.querySpecialCommProduct(msisdn);
        } catch (Exception e) {
            // Both subscription queries add a ${...} message string that tells their failure apart
            // from a basic-info failure, since all three share CARD_DATA_FAIL.
            throw new ServiceException(ErrorCode.CARD_DATA_FAIL, "${diag.cardinfo.cardSpecialServiceError}", e);
        }
    }

    /**
     * 通用APN订购关系
     *
     * @param msisdn
     * @return
     */
    public List<CommProductDTO> queryGeneralCommProduct(String msisdn) {
        try {
            return queryBasicInfoMapper.queryGeneralCommProduct(msisdn);
        } catch (Exception e) {
            // Same handling as the special query, with its own message string.
            throw new ServiceException(ErrorCode.CARD_DATA_FAIL, "${diag.cardinfo.cardGeneralServiceError}", e);
        }
    }
}
