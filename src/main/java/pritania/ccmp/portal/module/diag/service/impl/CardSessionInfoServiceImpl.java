/*
 * Fetches a card's GGSN session list and turns it into the CardSessionInfo view. getCardSession
 * only calls the client and maps failures to CARD_SESSION_FAIL. makeCardSession makes no remote
 * call; it takes that list plus the caller's subscription counts and usage figures, so the list
 * must be fetched first. Each APN slot's existence follows its subscription count, while its APN
 * id and status come from the entry GgsnUtils selects, and the IMEI from the entry getNewApn
 * selects.
 */
package pritania.ccmp.portal.module.diag.service.impl;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.module.diag.model.CardSessionInfo;
import pritania.ccmp.portal.common.client.ggsn.model.GgsnStatus;
import pritania.ccmp.portal.common.client.ggsn.model.GgsnResponse;
import pritania.ccmp.portal.module.diag.service.CardSessionInfoService;
import pritania.ccmp.portal.module.diag.utils.ConfigConstant;
import pritania.ccmp.portal.module.diag.utils.GgsnUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CardSessionInfoServiceImpl {
    @Autowired
    CardSessionInfoService cardSessionInfoService;

    /**
     * 查询会话状态
     *
     * @param msisdn
     * @return
     */
    public GgsnResponse<GgsnStatus> getCardSession(String msisdn) {
        try {
            return cardSessionInfoService.getCardSessionInfo(msisdn);
        } catch (Exception e) {
            throw new ServiceException(ErrorCode.CARD_SESSION_FAIL, e);
        }
    }

    /**
     * 会话状态
     *
     * @param
     * @return
     */
    public CardSessionInfo makeCardSession(int specialSize, int generalSize, GgsnResponse<GgsnStatus> list, long apn1Usage, long apn2Usage) {
        CardSessionInfo cardSessionInfo = new CardSessionInfo();
        // 专用APN
        GgsnStatus specialApn = GgsnUtils.getSpecialApn(list);
        // A zero count blanks the whole slot, usage included: specialSize 0 with apn1Usage 2048
        // still yields an empty apn1Usage.
        if (specialSize == 0) {
            cardSessionInfo.setApn1Exist(ConfigConstant.APN_NOT_EXIST_VALUE);
            cardSessionInfo.setApn1Value("");
            cardSessionInfo.setApn1Status("");
            cardSessionInfo.setApn1Usage("");
        } else {
            cardSessionInfo.setApn1Exist(ConfigConstant.APN_EXIST_VALUE);
            // Usage is written whenever subscribed, even without a selected entry, so a slot can
            // show usage 2048 with an empty value and status.
            cardSessionInfo.setApn1Usage(String.valueOf(apn1Usage));
            if (specialApn != null) {
                cardSessionInfo.setApn1Value(specialApn.getApnid());
                cardSessionInfo.setApn1Status(specialApn.getStatus());
            } else {
                cardSessionInfo.setApn1Value("");
                cardSessionInfo.setApn1Status("");
            }
        }

        // 通用APN
        GgsnStatus generalApn = GgsnUtils.getGeneralApn(list);
        // Same rule as slot 1, driven by generalSize and apn2Usage.
        if (generalSize == 0) {
            cardSessionInfo.setApn2Exist(ConfigConstant.APN_NOT_EXIST_VALUE);
            cardSessionInfo.setApn2Value("");
            cardSessionInfo.setApn2Status("");
            cardSessionInfo.setApn2Usage("");
        } else {
            cardSessionInfo.setApn2Exist(ConfigConstant.APN_EXIST_VALUE);
            cardSessionInfo.setApn2Usage(String.valueOf(apn2Usage));
            if (generalApn != null) {
                cardSessionInfo.setApn2Value(generalApn.getApnid());
                cardSessionInfo.setApn2Status(generalApn.getStatus());
            } else {
                cardSessionInfo.setApn2Value("");
                cardSessionInfo.setApn2Status("");
            }
        }

        // IMEI
        GgsnStatus newApn = GgsnUtils.getNewApn(list);
        // The IMEI is taken independently of both slots and their counts, and is empty when no
        // entry is selected.
        if (newApn == null) {
            cardSessionInfo.setImei("");
        } else {
            cardSessionInfo.setImei(newApn.getImei());
        }
        return cardSessionInfo;
    }
}
