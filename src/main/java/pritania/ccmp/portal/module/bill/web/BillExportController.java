/*
 * Exposes a POST endpoint that starts bill exports for the session user. A single bill ID goes to
 * an asynchronous export, and the file ID it returns goes back to the caller. A list of IDs is
 * cleaned and passed to a download-manager export, which answers with a task result. A request
 * with neither gets a parameter error.
 */
package pritania.ccmp.portal.module.bill.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.RequestDTO;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.bill.model.BillExportDTO;
import pritania.ccmp.portal.module.bill.service.BillManagerService;

import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.stream.Collectors;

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
 * 账单导出Controller
 * 
 */
@RestController
@RequestMapping("/bill")
public class BillExportController extends BaseController {

	private static final Logger log = LoggerFactory.getLogger(BillExportController.class);

	@Autowired
	private BillManagerService billManagerService;

	/**
	 * 企业账单下载-异步下载
	 */
	@ApiOperation(value = "企业账单导出接口", notes = "企业账单导出接口")
	@PostMapping("/exportBill")
	public Result exportBill(@RequestBody RequestDTO<BillExportDTO> dto, HttpSession session) {
		BillExportDTO params = dto.getParams();
		// A non-empty single billId takes precedence, so billIds is ignored even when it is also
		// sent.
		if (StringUtils.isNotEmpty(params.getBillId())) {
			BigDecimal fileId = billManagerService.asyncExportBill(params.getBillId(), getUser(session));
			return Result.ok(1L, 1, fileId);
		} else if (params.getBillIds() != null && params.getBillIds().size() > 0) {
			// Blank and repeated IDs are dropped before delegating, so ["a", " ", "a"] becomes
			// ["a"]. A list holding only blanks still reaches the service, as an empty list.
			billManagerService.exportBillByDownloadManager(
					params.getBillIds().stream().filter(StringUtils::isNotBlank).distinct().collect(Collectors.toList()),
					getUser(session));
			return Result.taskOk();
		}
		// Reached only when billId is empty and billIds is null or empty.
		log.error("bill id can't find the available");
		return Result.error(ErrorCode.ERROR_PARAMS, "${bill.info.billNotExists}");
	}

}
