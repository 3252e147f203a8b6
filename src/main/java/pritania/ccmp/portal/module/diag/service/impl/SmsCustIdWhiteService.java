/*
 * Lists the SMS whitelist entries for a customer ID page by page and returns them with the total
 * count in a Result. Any failure in the count step or the page step becomes SMS_WHITE_STATUS_FAIL.
 */
package pritania.ccmp.portal.module.diag.service.impl;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.diag.mapper.common.CustIdSmsWhiteMapper;
import pritania.ccmp.portal.module.diag.model.CustIdCondition;
import pritania.ccmp.portal.module.diag.model.CustIdSmsWhiteDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 按客户ID查询短信白名单
 *
 */
@Service
public class SmsCustIdWhiteService {

    @Autowired
    private CustIdSmsWhiteMapper custIdsmsWhiteMapper;

    public Result<CustIdSmsWhiteDTO> getCustIdSmsWhiteStatus(SearchBean<CustIdCondition> searchBean) {

        Long total = searchBean.getPage().getTotal();

        // -1 asks for a recount. Any other value is returned as the total without checking.
        if (total == -1l) {
            Integer count;
            try {
                // The count filters by customer ID only, whereas the page query gets the whole
                // search bean. A null entity throws inside the try and so also surfaces as
                // SMS_WHITE_STATUS_FAIL.
                count = custIdsmsWhiteMapper.queryCustIdSmsWhiteCount(searchBean.getEntity().getCustId());
            } catch (Exception e) {
                throw new ServiceException(ErrorCode.SMS_WHITE_STATUS_FAIL, e);
            }
            total = (long) count;
        }

        // 开始查询
        List<CustIdSmsWhiteDTO> queryCustIdSmsWhiteList;
        try {
            queryCustIdSmsWhiteList = custIdsmsWhiteMapper.queryCustIdSmsWhite(searchBean);
        } catch (Exception e) {
            throw new ServiceException(ErrorCode.SMS_WHITE_STATUS_FAIL, e);
        }
        Result<CustIdSmsWhiteDTO> result = Result.ok();
        result.setTotal(total.longValue());
        // Count is the number of rows in this page, not the total.
        result.setCount(queryCustIdSmsWhiteList.size());
        result.setRows(queryCustIdSmsWhiteList);
        return result;
    }
}
