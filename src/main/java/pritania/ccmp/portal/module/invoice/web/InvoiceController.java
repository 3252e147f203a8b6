/*
 * Exposes invoice endpoints under /invoice that read the logged-in user from the HTTP session,
 * fill in or check request parameters, and hand all real work to InvoiceBusService. The list and
 * issue endpoints validate the request body first, then overwrite its beId and custId with the
 * session user's values before calling the service. The download endpoint interprets the service
 * result according to the request type. The file endpoint writes directly to the servlet response
 * instead of returning a Result.
 */
package pritania.ccmp.portal.module.invoice.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.invoice.InvoiceConstants;
import pritania.ccmp.portal.module.invoice.model.RequestInvoiceDownDTO;
import pritania.ccmp.portal.module.invoice.model.RequestInvoiceDrawDTO;
import pritania.ccmp.portal.module.invoice.model.RequestInvoiceListDTO;
import pritania.ccmp.portal.module.invoice.service.InvoiceBusService;
import pritania.ccmp.portal.module.invoice.vaildate.Invoice;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 *发票接口
 */
@RestController
@RequestMapping("/invoice")
public class InvoiceController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(InvoiceController.class);
    @Autowired
    private InvoiceBusService invoiceBusService;

    /**
     *  发票-获取发票列表
     */

    @RequestMapping(value = "/getInvoiceList",produces = MediaType.APPLICATION_JSON_VALUE)
    public Result getInvoiceList(@RequestBody Request<RequestInvoiceListDTO> request, HttpSession session) {
        // Validates only against the getInvoiceList group, so constraints assigned to other groups
        // are not applied here.
        ValidatorUtils.validate(request, Invoice.getInvoiceList.class);
        User user=getUser(session);
        String beId = user.getBeId();
        String custId = user.getCustId();
        String custCode = user.getCustCode();
        // Session values replace any beId and custId sent by the client; custCode is not stored in
        // the params but passed to the service as a separate argument.
        request.getParams().setBeId(beId);
        request.getParams().setCustId(custId);
        return invoiceBusService.getInvoiceList(request,beId,custCode);
    }

    /**
     * 发票开具
     */
    @RequestMapping(value = "/issueInvoice",
            produces = MediaType.APPLICATION_JSON_VALUE)
    public Result issueInvoice(@RequestBody Request<RequestInvoiceDrawDTO> request, HttpSession session) {
        // Called without a group class, unlike the list endpoint.
        ValidatorUtils.validate(request);
        User user = getUser(session);
        String beId = user.getBeId();
        String custId = user.getCustId();
        request.getParams().setBeId(beId);
        request.getParams().setCustId(custId);
        return invoiceBusService.issueInvoice(request,user);
    }



    /**
     * 发票下载，type为"0"时推送邮件
     */
    @RequestMapping( "/invoiceDownload")
    public Result invoiceDownload(@RequestBody Request<RequestInvoiceDownDTO> request, HttpSession session) {
        User user=getUser(session);

        // Returns an unknown-session error right away when no user is bound to the session, before
        // any parameter is read.
        if(null==user){
            log.error("---->> user info is null");
            return Result.error(ErrorCode.UNKNOWN_SESSION_ID);
        }
        Assert.notNull(request.getParams().getOrderSeq(), "${invoice.InvoiceController.nullOrderSeq}");
        Object mail = invoiceBusService.invoiceDownload(request);
        // Any type other than "1", including null, is handled as a mail push and only its outcome
        // is reported; type "1" returns the service result itself as data.
        if(!"1".equals(request.getParams().getType())) {
            if (InvoiceConstants.MAIL_SUCCESS.equals(mail)) {

                // A push counts as successful only when the service returns exactly
                // InvoiceConstants.MAIL_SUCCESS; any other value, including null, yields
                // PARTIAL_SUCCESS at the next line.
                return Result.error(ErrorCode.SUCCESS,"${invoice.InvoiceController.pushSuccess}");
            }
            return Result.error(ErrorCode.PARTIAL_SUCCESS, "${invoice.InvoiceController.pushFailed}");
        }else{
            return Result.ok(mail);
        }
    }


    /**
     * 文件下载
     * @param response
     * @param fileName
     */
    @RequestMapping("/fileDownLoad")
    public void fileDownLoad(HttpServletResponse response, String fileName) {
        // Null or empty names are rejected with a ServiceException before the service touches the
        // response.
        if(null==fileName||"".equals(fileName)){
            log.error("/fileDownLoad --> fileName is null");
            throw new ServiceException("${invoice.InvoiceController.nullFileName}");
        }

        invoiceBusService.fileDownLoad(fileName,response);

    }
    /**
     * 发票查询下载
     */
    @RequestMapping("/queryDownloadEmail")
    public Result queryDownloadEmail(@RequestBody Request<RequestInvoiceDownDTO> request, HttpSession session) {
        User user=getUser(session);
        return invoiceBusService.queryDownloadEmail(request,user);
    }


}
