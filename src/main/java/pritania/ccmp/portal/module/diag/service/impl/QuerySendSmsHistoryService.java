/*
 * Returns one page of the SMS history sent to devices, with the total number of matching records,
 * as a Result. The count runs only when the caller asks for it. Each of the two mapper calls has
 * its own message key under QUERY_TEST_SMS_FAIL, so a count failure can be told apart from a list
 * failure.
 */
package pritania.ccmp.portal.module.diag.service.impl;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.diag.mapper.common.QueryTestSmsHistoryMapper;
import pritania.ccmp.portal.module.diag.model.QueryTestSmsCondition;
import pritania.ccmp.portal.module.diag.model.TestSmsHistoryInfoDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 查询向设备发送的历史短信的接口
 * 
 */
@Service
public class QuerySendSmsHistoryService {

    @Autowired
    private QueryTestSmsHistoryMapper queryTestSmsHistoryMapper;

    public Result<TestSmsHistoryInfoDTO> querySendSmsHistory(SearchBean<QueryTestSmsCondition> searchBean) {

        // total=-1需要查询总记录数
        Long total = searchBean.getPage().getTotal();

        // Only -1 triggers the count query, which receives the condition entity rather than the
        // whole search bean. Any other total is echoed back.
        if (total == -1l) {
            Integer count;
            try {
                count = queryTestSmsHistoryMapper.querySmsHistoryCount(searchBean.getEntity());
            } catch (Exception e) {
                throw new ServiceException(ErrorCode.QUERY_TEST_SMS_FAIL, "${diag.querytestsms.smsTotalError}", e);
            }
            total = (long) count;
        }

        // 开始查询
        List<TestSmsHistoryInfoDTO> querySmsHistory;
        try {
            // Paging parameters travel inside the search bean, so the mapper picks which slice of
            // rows comes back.
            querySmsHistory = queryTestSmsHistoryMapper.querySmsHistory(searchBean);
        } catch (Exception e) {
            throw new ServiceException(ErrorCode.QUERY_TEST_SMS_FAIL, "${diag.querytestsms.querytestsmsError}", e);
        }

        Result<TestSmsHistoryInfoDTO> result = Result.ok();
        result.setTotal(total.longValue());
        // Count is the number of rows actually returned, which can be smaller than the total.
        result.setCount(querySmsHistory.size());
        result.setRows(querySmsHistory);
        return result;
    }
}
