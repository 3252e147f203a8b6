/*
 * Thin service over the CardUsageInfoService client. getCardUsagenInfo posts the query and returns
 * the AccmUsageResult as received, turning any failure into a CARD_USAGE_FAIL ServiceException.
 * makeCardUsageInfo only packs already-extracted data and SMS usage strings into a CardUsageInfo.
 */
package pritania.ccmp.portal.module.diag.service.impl;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.module.diag.model.CardUsageInfo;
import pritania.ccmp.portal.module.diag.model.accmusage.AccmUsageQuery;
import pritania.ccmp.portal.module.diag.model.accmusage.AccmUsageResult;
import pritania.ccmp.portal.module.diag.service.CardUsageInfoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CardUsageInfoServiceImpl {
    @Autowired
    CardUsageInfoService cardUsageInfoService;

    /**
     * 查询流量短信
     *
     * @param queryParam
     * @return
     */
    public AccmUsageResult getCardUsagenInfo(AccmUsageQuery queryParam) {
        try {
            return cardUsageInfoService.getCardUsagenInfo(queryParam);
        } catch (Exception e) {
            throw new ServiceException(ErrorCode.CARD_USAGE_FAIL, e);
        }
    }

    /**
     * 组查询接口的返回值
     *
     * @param
     * @return
     */
    public CardUsageInfo makeCardUsageInfo(String dataUsage, String smsUsage) {
        // No parsing or unit conversion happens here; both strings go to the setters exactly as
        // passed, null included.
        CardUsageInfo cardUsageInfo = new CardUsageInfo();
        cardUsageInfo.setSmsUsage(smsUsage);
        cardUsageInfo.setDataUsage(dataUsage);
        return cardUsageInfo;
    }
}
