/*
 * Builds the two-slot APN summary for one card: slot 1 holds the special APN and slot 2 the
 * general APN. It first fetches the card's GGSN session list through the ApnInfoService client,
 * then reads the card's special and general product subscriptions from QueryBasicInfoService. A
 * slot is flagged as existing only when its subscription list is non-empty. Its APN id and
 * formatted status date then come from the entry GgsnUtils picks out of the session list, or stay
 * empty when it picks none.
 */
package pritania.ccmp.portal.module.diag.service.impl;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.client.ggsn.model.GgsnStatus;
import pritania.ccmp.portal.common.client.ggsn.model.GgsnResponse;
import pritania.ccmp.portal.module.diag.model.CommProductDTO;
import pritania.ccmp.portal.module.diag.model.interactinfo.InteractResultApnInfo;
import pritania.ccmp.portal.module.diag.service.ApnInfoService;
import pritania.ccmp.portal.module.diag.utils.ConfigConstant;
import pritania.ccmp.portal.module.diag.utils.DateTimeUtils;
import pritania.ccmp.portal.module.diag.utils.GgsnUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ApnInfoServiceImpl {

    @Autowired
    private ApnInfoService apnInfoService;

    @Autowired
    private QueryBasicInfoService queryBasicInfoService;

    /**
     * 查询APN两条数据
     *
     * @param msisdn
     * @return
     */
    public InteractResultApnInfo getApnInfo(String msisdn) {
        InteractResultApnInfo apnInfoNode = new InteractResultApnInfo();
        GgsnResponse<GgsnStatus> list;
        // Only the remote session lookup is wrapped here, as CARD_SESSION_FAIL; if it fails, the
        // subscription queries below never run.
        try {
            list = apnInfoService.getApnInfo(msisdn);
        } catch (Exception e) {
            throw new ServiceException(ErrorCode.CARD_SESSION_FAIL, e);
        }
        // Both lists are fetched before either slot is built, and their own failures already
        // arrive as CARD_DATA_FAIL ServiceExceptions.
        List<CommProductDTO> specialProList = queryBasicInfoService.querySpecialCommProduct(msisdn);
        List<CommProductDTO> generalProList = queryBasicInfoService.queryGeneralCommProduct(msisdn);
        // 专用APN
        GgsnStatus specialApn = GgsnUtils.getSpecialApn(list);
        // Existence follows the subscription, not the session list: with no special subscription
        // the slot is blank even if a special APN entry exists.
        if (specialProList.size() == 0) {
            apnInfoNode.setApn1Exist(ConfigConstant.APN_NOT_EXIST_VALUE);
            apnInfoNode.setApn1Name("专用APN");
            apnInfoNode.setApn1Value("");
            apnInfoNode.setApn1Date("");
        } else {
            apnInfoNode.setApn1Exist(ConfigConstant.APN_EXIST_VALUE);
            apnInfoNode.setApn1Name("专用APN");
            // When a subscription exists but no entry is selected, the slot is still marked
            // existing, with empty value and date.
            if (specialApn != null) {
                apnInfoNode.setApn1Value(specialApn.getApnid());
                apnInfoNode.setApn1Date(DateTimeUtils.getFormatDate("yyyy.MM.dd HH:mm", specialApn.getStatusDate()));
            } else {
                apnInfoNode.setApn1Value("");
                apnInfoNode.setApn1Date("");
            }
        }

        // 通用APN
        GgsnStatus generalApn = GgsnUtils.getGeneralApn(list);
        if (generalProList.size() == 0) {
            apnInfoNode.setApn2Exist(ConfigConstant.APN_NOT_EXIST_VALUE);
            apnInfoNode.setApn2Name("通用APN");
            apnInfoNode.setApn2Value("");
            apnInfoNode.setApn2Date("");
        } else {
            apnInfoNode.setApn2Exist(ConfigConstant.APN_EXIST_VALUE);
            apnInfoNode.setApn2Name("通用APN");
            if (generalApn != null) {
                apnInfoNode.setApn2Value(generalApn.getApnid());
                apnInfoNode.setApn2Date(DateTimeUtils.getFormatDate("yyyy.MM.dd HH:mm", generalApn.getStatusDate()));
            } else {
                apnInfoNode.setApn2Value("");
                apnInfoNode.setApn2Date("");
            }
        }
        return apnInfoNode;
    }
}
