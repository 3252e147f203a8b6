/*
 * Exposes one POST endpoint that lists the SMS whitelist entries of an enterprise customer ID,
 * using the paging given in the request.
 */
package pritania.ccmp.portal.module.diag.web;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.diag.model.CustIdCondition;
import pritania.ccmp.portal.module.diag.model.CustIdSmsWhiteDTO;
import pritania.ccmp.portal.module.diag.model.requestvo.CustIdVO;
import pritania.ccmp.portal.module.diag.service.impl.SmsCustIdWhiteService;
import pritania.ccmp.portal.module.diag.validate.GroupDiag;

import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = {"/diag/"})
public class QueryCustIdSmsWhiteController {

    @Autowired
    private SmsCustIdWhiteService smsCustIdWhiteService;

    @ApiOperation(value = "企业下白名单列表", notes = "企业下白名单列表")
    @PostMapping(value = "queryCustIdSmsWhite")
    public Result<CustIdSmsWhiteDTO> querySmsWhilte(@RequestBody Request<CustIdVO> request) {
        // After validation, only custId is copied into a fresh condition, and the request's page
        // settings go into the SearchBean with it. The service's Result, including its code and
        // paging data, is returned unchanged.
        ValidatorUtils.validate(request, GroupDiag.queryCustIdSmsWhite.class);
        String custId = request.getParams().getCustId();
        CustIdCondition custIdCondition = new CustIdCondition();
        custIdCondition.setCustId(custId);
        SearchBean<CustIdCondition> searchBean = new SearchBean<>();
        searchBean.setEntity(custIdCondition);
        searchBean.setPage(request.getPage());
        Result<CustIdSmsWhiteDTO> custIdSmsWhiteStatus = smsCustIdWhiteService.getCustIdSmsWhiteStatus(searchBean);
        return custIdSmsWhiteStatus;
    }
}
