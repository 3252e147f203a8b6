/*
 * Looks up one card's status row by MSISDN and adds two derived codes to it before wrapping it in
 * a Result. The raw status is first folded into a two-value description. Only cards folded to "1"
 * then get a finer error code, and for stopped cards that code is recoded from the error code the
 * row already carried. A found row yields SUCCESS with that single row, and no row yields
 * CARD_STATUS_FAIL with an empty list.
 */
package pritania.ccmp.portal.module.diag.service.impl;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.diag.mapper.crm.QueryCardStatusMapper;
import pritania.ccmp.portal.module.diag.model.QueryCardStatus;
import pritania.ccmp.portal.module.diag.utils.ConfigConstant;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 查询卡状态信息服务类
 */
@Service
public class QueryCardStatusInfoService {

    @Autowired
    private QueryCardStatusMapper queryCardStatusMapper;

    private Logger log = LoggerFactory.getLogger(QueryCardStatusInfoService.class);

    public Result<QueryCardStatus> queryStatus(String msisdn) {
        QueryCardStatus cardStatus;
        try {
            // Any mapper exception, whatever its cause, surfaces as CARD_STATUS_FAIL. A null
            // return is not an error here and is handled below.
            cardStatus = queryCardStatusMapper.queryStatus(msisdn);

        } catch (Exception e) {
            throw new ServiceException(ErrorCode.CARD_STATUS_FAIL, e);
        }
        List<QueryCardStatus> objList = new ArrayList<>();
        if (cardStatus != null) {
            // 状态6、1、2转为0，状态7、4、8、9转为1
            String status = cardStatus.getCardStatus();
            // A status in neither group leaves the description as the row supplied it, so the next
            // step sees that earlier value.
            if (ConfigConstant.CARD_ENABLE_TEST.equals(status) || ConfigConstant.CARD_WAIT_ACTIVE.equals(status) || ConfigConstant.CARD_ACTIVED.equals(status)) {
                cardStatus.setCardStatusDesc("0");
            } else if (ConfigConstant.CARD_STOCK.equals(status) || ConfigConstant.CARD_STOP.equals(status) || ConfigConstant.CARD_PRE_UNUSE.equals(status) || ConfigConstant.CARD_UNUSED.equals(status)) {
                cardStatus.setCardStatusDesc("1");
            }

            // 判断状态为1
            String cardStatusDesc = cardStatus.getCardStatusDesc();
            // Each branch requires the description "1". With any other description, the error code
            // is left untouched.
            if ("1".equals(cardStatusDesc) && ConfigConstant.CARD_STOCK.equals(status)) {
                cardStatus.setStatusErrorDesc("0");
            } else if ("1".equals(cardStatusDesc) && ConfigConstant.CARD_PRE_UNUSE.equals(status)) {
                cardStatus.setStatusErrorDesc("1");
            } else if ("1".equals(cardStatusDesc) && ConfigConstant.CARD_UNUSED.equals(status)) {
                cardStatus.setStatusErrorDesc("2");
            } else if ("1".equals(cardStatusDesc) && ConfigConstant.CARD_STOP.equals(status)) {
                // Here the stored error code is an input as well as the output: a stopped card
                // whose row carries "2" leaves with "5". Codes other than 0, 1, 2, 4, 5 and 6,
                // such as "3", stay as they were.
                String statusDetail = cardStatus.getStatusErrorDesc();
                if ("0".equals(statusDetail)) {
                    cardStatus.setStatusErrorDesc("3");
                } else if ("1".equals(statusDetail)) {
                    cardStatus.setStatusErrorDesc("4");
                } else if ("2".equals(statusDetail)) {
                    cardStatus.setStatusErrorDesc("5");
                } else if ("4".equals(statusDetail)) {
                    cardStatus.setStatusErrorDesc("6");
                } else if ("5".equals(statusDetail)) {
                    cardStatus.setStatusErrorDesc("7");
                } else if ("6".equals(statusDetail)) {
                    cardStatus.setStatusErrorDesc("8");
                }
            }
            objList.add(cardStatus);
            // Total and count are fixed at zero even though one row is returned.
            return new Result<QueryCardStatus>(ErrorCode.SUCCESS, 0L, 0, objList);
        } else {
            log.info("获取卡状态信息失败");
            return new Result<QueryCardStatus>(ErrorCode.CARD_STATUS_FAIL, 0L, 0, objList);
        }
    }
}
