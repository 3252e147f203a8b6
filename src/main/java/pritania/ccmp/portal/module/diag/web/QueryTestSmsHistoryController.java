/*
 * Exposes a POST endpoint that pages through sent test SMS records for one MSISDN on a given query
 * date. The query condition combines those two request fields with the test SMS template code read
 * from CommonProperties. It goes with the request's page to the history service, and that
 * service's Result is returned as is.
 */
package pritania.ccmp.portal.module.diag.web;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.config.diag.CommonProperties;
import pritania.ccmp.portal.module.diag.model.QueryTestSmsCondition;
import pritania.ccmp.portal.module.diag.model.TestSmsHistoryInfoDTO;
import pritania.ccmp.portal.module.diag.model.requestvo.MsisdnQuerydateVO;
import pritania.ccmp.portal.module.diag.service.impl.QuerySendSmsHistoryService;
import pritania.ccmp.portal.module.diag.validate.GroupDiag;

import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = {"/diag/"})
public class QueryTestSmsHistoryController {

    @Autowired
    private CommonProperties commonProperties;
    @Autowired
    private QuerySendSmsHistoryService querySendSmsHistory;
    @ApiOperation(value = "查询发送测试短信记录", notes = "查询发送测试短信记录")
    @PostMapping(value = "queryTestSmsHistory")
    public Result<TestSmsHistoryInfoDTO> queryTestSmsHistory(@RequestBody Request<MsisdnQuerydateVO> request){
        ValidatorUtils.validate(request, GroupDiag.queryTestSmsHistory.class);
        String msisdn = request.getParams().getMsisdn();
        String queryDate = request.getParams().getQueryDate();
        // The template code is read from configuration on every call rather than from the request,
        // so a client cannot choose another template through this endpoint.
        String smsTemplateCode = commonProperties.getTestSmsTemplateCode();
        QueryTestSmsCondition queryTestSmsCondition = new QueryTestSmsCondition();
        queryTestSmsCondition.setMsisdn(msisdn);
        queryTestSmsCondition.setQueryDate(queryDate);
        queryTestSmsCondition.setSmsTemplateCode(smsTemplateCode);
        SearchBean<QueryTestSmsCondition> searchBean = new SearchBean<>();
        searchBean.setPage(request.getPage());
        searchBean.setEntity(queryTestSmsCondition);
        Result<TestSmsHistoryInfoDTO> testSmsHistoryInfoDTOResult = querySendSmsHistory.querySendSmsHistory(searchBean);
        return testSmsHistoryInfoDTOResult;
    }
}
