/*
 * Returns a page of GPRS call detail records for an msisdn to a logged-in user. It takes paging
 * from the request envelope, a time window from DateTimeUtils and the configured logDetail and
 * ccmpCode, packs them into an AllGprsCdrQuery through CcmpInvokeUtils, and hands that to
 * DataRecordServiceImpl.getRecord, whose Result is returned unchanged. A missing user or empty
 * operId yields AUTHRIZATION_REJECTED.
 */
package pritania.ccmp.portal.module.diag.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.config.diag.CommonProperties;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.diag.model.DataRecord;
import pritania.ccmp.portal.module.diag.model.gprscdr.AllGprsCdrQuery;
import pritania.ccmp.portal.module.diag.model.requestvo.MsisdnVO;
import pritania.ccmp.portal.module.diag.service.impl.DataRecordServiceImpl;
import pritania.ccmp.portal.module.diag.utils.CcmpInvokeUtils;
import pritania.ccmp.portal.module.diag.utils.DateTimeUtils;
import pritania.ccmp.portal.module.diag.validate.GroupDiag;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 数据通信记录
 */
@RequestMapping("/diag/")
@RestController
public class DataRecordController extends BaseController {
	
	@Autowired
	private DataRecordServiceImpl dataRecordService;

	@Autowired
	private CommonProperties commonProperties;
	
	private Logger log = LoggerFactory.getLogger(DataRecordController.class);
	   

     @ApiOperation(value = "查询数据通信记录", notes = "根据卡号来获取数据通信记录")
     @PostMapping("queryAllCDR")
    public Result<DataRecord> queryDataRecord(@RequestBody Request<MsisdnVO> request, HttpSession session) {

    //参数校验
    ValidatorUtils.validate(request,GroupDiag.queryDataRecord.class);
    
    // Parameter validation above runs before the session check, so malformed input is rejected
    // even for users who are not logged in.
    User loginUser = this.getUser(session);
    // 用户的登录态判断
    if (null != loginUser && !StringUtils.isEmpty(loginUser.getOperId())) {
    	
    	String msisdn = request.getParams().getMsisdn();
    	// Paging comes from the request envelope, not from params; size, index and the
    	// client-supplied total are all forwarded into the query request.
    	Page page = request.getPage();
    	int pageSize = page.getSize();
    	int index = page.getIndex();
    	long totalNum = page.getTotal();
		// The time window list is produced per call and passed into the request without further
		// checks here.
		List<String> timeParams = DateTimeUtils.getLastestSevenDayTime();
    	AllGprsCdrQuery ccmpRequest = CcmpInvokeUtils.makeAllGprsCdrQueryRequest(loginUser,msisdn,
																				totalNum,pageSize,index,
																				timeParams,commonProperties.getLogDetail(),
																				commonProperties.getCcmpCode());

		// Only the outgoing request is logged here; the response is returned without logging.
		log.info("请求反向接口查询流量详单:" + ccmpRequest.toString());
    	
    	return dataRecordService.getRecord(ccmpRequest);
        
    } else {
            // 未登录
            this.log.error("user is not login or login timeout !");
            return Result.error(ErrorCode.AUTHRIZATION_REJECTED);
    }
 }
 
}
