/*
 * Serves the invoice pages of the portal: listing invoices, issuing one, and delivering an issued
 * invoice file by download or e-mail. getInvoiceList merges rows already stored locally with
 * charges reported by the remote invoice service, dropping duplicates, then sorts and pages the
 * combined list in memory. issueInvoice first records or reuses a local invoice row, then calls
 * the remote issue operation and writes the outcome back to that row through the same key map.
 * invoiceDownload either returns a URL that leads to fileDownLoad, which streams a file from the
 * configured voucher directory, or records the e-mail address and sends the file through the
 * platform mail service.
 */
package pritania.ccmp.portal.module.invoice.service;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.client.pltform.PlatformClientProxy;
import pritania.ccmp.portal.common.client.pltform.model.PltResponse;
import pritania.ccmp.portal.common.client.pltform.model.TaskRequest;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.cm.model.cbs.invoice.ChargeInfo;
import pritania.ccmp.portal.module.cm.model.cbs.invoice.InvoiceIssuedDTO;
import pritania.ccmp.portal.module.cm.model.cbs.invoice.InvoiceQuery;
import pritania.ccmp.portal.module.cm.model.cbs.invoice.InvoiceQueryResponse;
import pritania.ccmp.portal.module.cm.model.cbs.invoice.OrderInfo;
import pritania.ccmp.portal.module.cm.service.InvoiceService;
import pritania.ccmp.portal.module.common.service.ResourceService;
import pritania.ccmp.portal.module.invoice.InvoiceConstants;
import pritania.ccmp.portal.module.invoice.mapper.common.InvoiceInfoMapper;
import pritania.ccmp.portal.module.invoice.mapper.crm.AccountInfoMapper;
import pritania.ccmp.portal.module.invoice.model.RequestInvoiceDownDTO;
import pritania.ccmp.portal.module.invoice.model.RequestInvoiceDrawDTO;
import pritania.ccmp.portal.module.invoice.model.RequestInvoiceListDTO;
import pritania.ccmp.portal.module.invoice.model.vo.InvoiceEmailVO;
import pritania.ccmp.portal.module.invoice.model.vo.InvoiceInfoVO;
import pritania.ccmp.portal.module.orderpayment.mapper.crm.RechargePaymentMapper;
import pritania.ccmp.portal.module.orderpayment.util.OrderUtil;
import pritania.ccmp.portal.module.orderpayment.util.TimeUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 发票相关业务
 */
@Service
public class InvoiceBusService {

    private static final Logger log = LoggerFactory.getLogger(InvoiceBusService.class);

    /**
     * Remote invoice operations: invoiceQuery supplies the charges listed in getInvoiceList, and
     * invoiceIssued performs the issue in issueInvoice.
     */
    @Autowired
    private InvoiceService invoiceService;

    /**
     * Local invoice table access: issued-invoice listing, duplicate checks, insert, status update
     * and the stored download e-mail.
     */
    @Autowired
    private InvoiceInfoMapper invoiceInfoMapper;

    /**
     * Used only to resolve each remote order's account code to the account id shown in the list.
     */
    @Autowired
    private AccountInfoMapper accountInfoMapper;

    /**
     * Supplies the account codes that restrict the local invoice listing in getInvoiceList.
     */
    @Autowired
    private RechargePaymentMapper rechargePaymentMapper;

    /**
     * Platform client used only by mailInvoice to send the invoice e-mail.
     */
    @Autowired
    private PlatformClientProxy platformClientProxy;

    /**
     * Resolves the directory that fileDownLoad serves invoice files from.
     */
    @Autowired
    private ResourceService resourceService;

    /**
     * 获取发票信息
     */

    public Result getInvoiceList(Request<RequestInvoiceListDTO> requestTran, String beId, String custCode) {
        // The DTO obtained below is mutated further down: its start and end times are overwritten
        // with database formats, and the channel and account list are set before the local queries
        // run.
        log.debug("getInvoiceList request info -> {}", requestTran);
        //获取真实参数
        RequestInvoiceListDTO requestInvoiceListDTO = requestTran.getParams();
        Assert.notNull(requestInvoiceListDTO, "${invoice.InvoiceBusService.nullParam}");
        //获取分页参数
        Page page = requestTran.getPage();
        Assert.notNull(page, "${invoice.InvoiceBusService.nullPage}");
        Assert.notNull(requestInvoiceListDTO.getStartTime(), "${invoice.InvoiceBusService.nullStartTime}");
        Assert.notNull(requestInvoiceListDTO.getEndTime(), "${invoice.InvoiceBusService.nullEndTime}");
        Assert.notNull(requestInvoiceListDTO.getVoucherType(), "${invoice.InvoiceBusService.nullVoucherType}");
        //判断是否专票 专票暂未开启
        String frank = requestInvoiceListDTO.getFrank();
        // The special frank type is refused before any query runs, for the remote service and the
        // local table alike.
        if (InvoiceConstants.FRNAK_TYPE_SPECIAL.equals(frank)) {
            log.error("Query of Special Ticket query is not supported in this system!");
            throw new ServiceException("${invoice.InvoiceBusService.frankNotSupported}");
        }
        // 组装查询对象
        InvoiceQuery query = new InvoiceQuery();
        query.setCustomerCode(custCode);
        query.setFrank(frank);
        query.setVoucherType(requestInvoiceListDTO.getVoucherType());
        // The raw request times are kept here because the DTO setters below overwrite the fields
        // they come from, while the remote query still needs the original values.
        String voucherType = requestInvoiceListDTO.getVoucherType();
        String requestStartTime = requestInvoiceListDTO.getStartTime();
        String requestEndTime = requestInvoiceListDTO.getEndTime();
        //根据发票类型转化查询时间  电子
        if ("0".equals(voucherType)) {
            //数据库查询格式化 000000
            requestInvoiceListDTO.setStartTime(TimeUtil.timeF6(Long.valueOf(requestStartTime)));
            // For voucher type "0", the DTO carries timeF6 values for the database and the remote
            // query carries timeF8Month values; both derive from the same epoch-millisecond
            // strings.
            requestInvoiceListDTO.setEndTime(TimeUtil.timeF6(Long.valueOf(requestEndTime)));
            // 查询接口格式化年月
            query.setStartTime(TimeUtil.timeF8Month(Long.valueOf(requestStartTime)));
            query.setEndTime(TimeUtil.timeF8Month(Long.valueOf(requestEndTime)));
        } else if ("1".equals(voucherType)) { // 纸质
            //数据库查询格式化 1400
            requestInvoiceListDTO.setStartTime(TimeUtil.timeF14(Long.valueOf(requestStartTime)));
            //数据库查询格式化 1400
            String endTime = TimeUtil.timeF14(Long.valueOf(requestEndTime));
            // replaceAll swaps every occurrence of "000000" in the formatted end time for
            // "235959", so an end bound formatted at midnight becomes the last second of that day.
            // Any voucher type other than "0" or "1" skips both branches, leaving the DTO times
            // raw and the remote query without times.
            requestInvoiceListDTO.setEndTime(endTime.replaceAll("000000", "235959"));
            // 查询接口格式yyyyMMdd
            query.setStartTime(TimeUtil.timeF8(Long.valueOf(requestStartTime)));
            query.setEndTime(TimeUtil.timeF8(Long.valueOf(requestEndTime)));
        }
        // 发票查询接口
        InvoiceQueryResponse invoiceQuery = invoiceService.invoiceQuery(query, beId);
        log.debug("invoiceQuery in getInvoiceList --> {}", invoiceQuery);
        // The channel is set here, after the remote call, so that only the local queries filter on
        // it.
        requestInvoiceListDTO.setChanel(InvoiceConstants.CHANNEL_CCMP);
        log.debug("query params:{}", requestInvoiceListDTO);
        //获取账户code  预存时账户号码插入表中的是账前号码
        List<String> acctCodeList = rechargePaymentMapper.getAcctCodeList(requestInvoiceListDTO);
        // The account list read from the recharge table becomes the account filter of the
        // issued-invoice query.
        requestInvoiceListDTO.setAccountList(acctCodeList);
        // 已出具的发票
        List<InvoiceInfoVO> invoiceList = invoiceInfoMapper.getInvoiceList(requestInvoiceListDTO);
        log.debug("invoices that have been issued:{}", invoiceList);

        if (null != invoiceQuery) {
            List<OrderInfo> orderInfos = invoiceQuery.getOrderInfo();
            if (null != orderInfos) {
                String orderSeq = invoiceQuery.getOrderSeq();
                // Only entries the remote service reports and that are not already present are
                // appended to invoiceList, so the list below holds both sources.
                handleOrderInfo(orderInfos, requestInvoiceListDTO, invoiceList, orderSeq);
            }
        }

        //按照开票日降序排列
        Collections.sort(invoiceList);
        // Sorting by InvoiceInfoVO's natural order and then reversing gives descending order
        // without a separate comparator.
        Collections.reverse(invoiceList);

        if (invoiceList.size() <= page.getSize()) {
            // When everything fits in one page, the whole list is returned whatever page index was
            // requested.
            return Result.ok(invoiceList.size(), invoiceList.size(), invoiceList);
        } else {
            int total = invoiceList.size();
            // Page index is 1-based. With 25 items and size 10, index 2 gives start 10, end 19
            // (items 10..19); index 3 gives end 29, clipped to 24 below, so 5 items.
            int start = (page.getIndex() - 1) * page.getSize();
            int end = page.getIndex() * page.getSize() - 1;

            List<InvoiceInfoVO> resultVO = new ArrayList<>();
            if (total - 1 <= end) {
                end = total - 1;
            }
            // If start lies past the clipped end, for example index 4 with 25 items (start 30, end
            // 24), the loop does not run and an empty page is returned with the full total.
            for (int i = start; i <= end; i++) {
                resultVO.add(invoiceList.get(i));
            }
            log.debug("invoice queryData--->{}", resultVO);
            return Result.ok(invoiceList.size(), resultVO.size(), resultVO);
        }
    }

    /**
     * 统一处理account   acctName都是根据查询时的账户号码encode的
     */
    private void handleOrderInfo(List<OrderInfo> orderInfos, RequestInvoiceListDTO requestInvoiceListDTO
            , List<InvoiceInfoVO> invoiceList, String orderSeq) {
        // Each remote order contributes its charges only when the request's account code is null,
        // empty, or equal to the order's code. The account id is looked up for every order,
        // including those then skipped.
        for (OrderInfo orderInfo : orderInfos) {
            String acctCode = orderInfo.getAcctCode();
            String acctName = orderInfo.getAcctName();
            String acctId = accountInfoMapper.queryAcctIdByCode(acctCode);
            String paramsAcctCode = requestInvoiceListDTO.getAcctCode();
            // 判断账户号码
            if (null == paramsAcctCode || "".equals(paramsAcctCode) || acctCode.equals(paramsAcctCode)) {
                List<ChargeInfo> chargeInfos = orderInfo.getChargeInfo();
                for (ChargeInfo chargeInfo : chargeInfos) {
                    String paymentSeq = chargeInfo.getPaymentSeq();
                    String paymentTime = chargeInfo.getPaymentTime();
                    String validBillCyc = chargeInfo.getValidbillcyc();
                    String serName = chargeInfo.getSerName();
                    String taxRate = chargeInfo.getTaxRate();
                    String taxFee = chargeInfo.getTaxFee();
                    String includeTaxAmt = chargeInfo.getIncludeTaxAmt();
                    String excludedTaxAmt = chargeInfo.getExcludedTaxAmt();
                    // invoiceList grows inside this loop, so the duplicate check also catches
                    // repeated charges within the same remote response, not only charges already
                    // issued locally.
                    boolean hasDuplicate = filterDuplicate(chargeInfo, invoiceList, acctCode);
                    // 若存在去重
                    if (hasDuplicate) {
                        continue;
                    }
                    InvoiceInfoVO invoiceInfoVO = new InvoiceInfoVO();
                    invoiceInfoVO.setOrderSeq(orderSeq);
                    invoiceInfoVO.setAcctId(acctId);
                    invoiceInfoVO.setAcctCode(acctCode);
                    invoiceInfoVO.setAcctName(acctName);
                    invoiceInfoVO.setPaymentSeq(paymentSeq);
                    invoiceInfoVO.setPaymentTime(TimeUtil.standardTime(paymentTime));
                    invoiceInfoVO.setFrank(requestInvoiceListDTO.getFrank());
                    invoiceInfoVO.setValidBillCyc(TimeUtil.standardYearMonth(validBillCyc));
                    invoiceInfoVO.setVoucherItem(serName);
                    invoiceInfoVO.setVoucherType(requestInvoiceListDTO.getVoucherType());
                    // Remote charges enter the list with the "none" voucher status, marking them
                    // as not yet issued, and their amounts go through OrderUtil.transferMoney
                    // before display.
                    invoiceInfoVO.setVoucherStatus(InvoiceConstants.VOUCHER_STATUS_NONE);
                    invoiceInfoVO.setTaxRate(taxRate);
                    invoiceInfoVO.setTaxFee(taxFee);
                    invoiceInfoVO.setIncludeTaxAmt(OrderUtil.transferMoney(includeTaxAmt));
                    invoiceInfoVO.setExcludeTaxAmt(OrderUtil.transferMoney(excludedTaxAmt));
                    invoiceList.add(invoiceInfoVO);
                }
            }
        }
    }

    /**
     * 过滤去重  有paymentSeq时按paymentSeq判断,
     * 没有时按账期 validBillCyc 和账户号码判断
     */
    private boolean filterDuplicate(ChargeInfo chargeInfo, List<InvoiceInfoVO> invoiceList, String acctCode) {
        // A non-null payment sequence decides on its own: account and billing cycle are then
        // ignored. Example: sequence P1 matches any listed row with P1, even under another
        // account.
        String paymentSeq = chargeInfo.getPaymentSeq();
        String validBillCyc = TimeUtil.standardYearMonth(chargeInfo.getValidbillcyc());
        for (InvoiceInfoVO invoiceInfo : invoiceList) {
            if (null != paymentSeq) {
                if (paymentSeq.equals(invoiceInfo.getPaymentSeq())) {
                    return true;
                }
            } else {
                // Without a payment sequence, a match needs both the normalized billing cycle and
                // the account code to equal the row's. A null cycle never matches, so such a
                // charge is always added.
                if ((null != validBillCyc) && validBillCyc.equals(invoiceInfo.getValidBillCyc()) &&
                        acctCode.equals(invoiceInfo.getAcctCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 出具发票
     */

    public Result issueInvoice(Request<RequestInvoiceDrawDTO> request, User user) {
        log.info("request params -->{}", request);
        RequestInvoiceDrawDTO requestInvoiceDrawDTO = request.getParams();
        // Bean validation on the DTO runs before the frank check, so malformed requests fail
        // before any time or amount conversion.
        ValidatorUtils.validate(requestInvoiceDrawDTO);
        if (InvoiceConstants.FRNAK_TYPE_SPECIAL.equals(requestInvoiceDrawDTO.getFrank())) {
            log.error("Issuing of Special Ticket is not supported in this system!");
            throw new ServiceException("${invoice.InvoiceBusService.frankNotSupported}");
        }

        // 时间转化 格式化入库数据
        String paymentTime = TimeUtil.standardInverse(requestInvoiceDrawDTO.getPaymentTime());
        String validBillCyc = TimeUtil.standardYearMonthInverse(requestInvoiceDrawDTO.getValidBillCyc());
        // 增值电信总额 元-> 分
        String includeTaxFeeCent = OrderUtil.transferCent(requestInvoiceDrawDTO.getIncludeTaxAmt());
        // 不含税总额 元-> 分
        String excludeTaxFeeCent = OrderUtil.transferCent(requestInvoiceDrawDTO.getExcludeTaxAmt());
        // 根据账户号交易明细流水 账期 查询 是否存在发票数据
        Map<String, String> params = new HashMap<>();
        params.put("acctCode", requestInvoiceDrawDTO.getAcctCode());
        params.put("paymentSeq", requestInvoiceDrawDTO.getPaymentSeq());
        params.put("paymentTime", paymentTime);
        params.put("validBillCyc", validBillCyc);
        // This map is both the lookup key for an existing row and, extended with status fields
        // later, the parameter set of the final status update. The two must keep identifying the
        // same row.
        params.put("oriVoucherStatus", requestInvoiceDrawDTO.getVoucherStatus());
        // 发票信息
        InvoiceInfoVO invoiceInfo = invoiceInfoMapper.queryInvoiceInfoInIssue(params);

        log.info("invoiceInfo -->{}", invoiceInfo);
        // No matching row under the request's original status means the invoice is new. A row for
        // the same account and billing cycle in any other state blocks a second issue.
        if (null == invoiceInfo) {
            requestInvoiceDrawDTO.setValidBillCyc(validBillCyc);
            // 根据账户号、账期 查询发票信息
            Integer count = invoiceInfoMapper.queryInvoiceData(requestInvoiceDrawDTO);
            if (0 < count) {
                log.error("repeat issuing is forbidden, data count is [{}]", count);
                throw new ServiceException("${invoice.InvoiceBusService.issueRepeated}");
            } else {
                try {
                    // 时间转化 入库数据格式和入参一致
                    requestInvoiceDrawDTO.setPaymentTime(paymentTime);
                    requestInvoiceDrawDTO.setValidBillCyc(validBillCyc);
                    requestInvoiceDrawDTO.setVoucherStatus(InvoiceConstants.VOUCHER_STATUS_NONE);
                    requestInvoiceDrawDTO.setChanel(InvoiceConstants.CHANNEL_CCMP);
                    requestInvoiceDrawDTO.setBizType(InvoiceConstants.BIZ_TYPE);
                    requestInvoiceDrawDTO.setIncludeTaxAmt(includeTaxFeeCent);
                    requestInvoiceDrawDTO.setExcludeTaxAmt(excludeTaxFeeCent);
                    // The DTO is rewritten to storage form just before insert: the converted time,
                    // the cycle, the "none" status, the fixed channel and business type, and
                    // amounts in cents.
                    invoiceInfoMapper.insertInvoiceInfo(requestInvoiceDrawDTO);
                } catch (Exception e) {
                    log.error("insertInvoiceInfo status [{}]InIssue Occurred Exception:{}", "01", e);
                    // An insert failure is returned as an error result rather than thrown, so the
                    // remote issue call is never reached.
                    return Result.error(ErrorCode.INVALID_DATA);
                }
                log.info("insertInvoiceInfo - status[{}] -->{}", "01", requestInvoiceDrawDTO);
            }
        }

        // Exactly one charge inside one order is sent, built from the request with the amounts in
        // cents.
        List<ChargeInfo> chargeInfoList = new ArrayList<ChargeInfo>();
        ChargeInfo chargeInfo = new ChargeInfo();
        chargeInfo.setValidbillcyc(validBillCyc);
        chargeInfo.setPaymentSeq(requestInvoiceDrawDTO.getPaymentSeq());
        chargeInfo.setPaymentTime(paymentTime);
        chargeInfo.setSerName(requestInvoiceDrawDTO.getVoucherItem());
        chargeInfo.setTaxRate(requestInvoiceDrawDTO.getTaxRate());
        chargeInfo.setTaxFee(requestInvoiceDrawDTO.getTaxFee());
        // 不含税总额
        chargeInfo.setExcludedTaxAmt(excludeTaxFeeCent);
        // 增值电信总额
        chargeInfo.setIncludeTaxAmt(includeTaxFeeCent);
        chargeInfoList.add(chargeInfo);
        log.info("chargeInfoList -->{}", chargeInfoList);

        List<OrderInfo> orderInfoList = new ArrayList<OrderInfo>();
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setAcctCode(requestInvoiceDrawDTO.getAcctCode());
        orderInfo.setAcctName(requestInvoiceDrawDTO.getAcctName());
        orderInfo.setChargeInfo(chargeInfoList);
        orderInfoList.add(orderInfo);
        log.info("orderInfoList -->{}", orderInfoList);

        //生成发票
        InvoiceIssuedDTO invoiceIssued = new InvoiceIssuedDTO();
        invoiceIssued.setOrderSeq(request.getParams().getOrderSeq());
        // User type "1" maps to customer type "0"; every other value, including an unknown one,
        // maps to "1".
        invoiceIssued.setCustomerType(request.getParams().getUserType().equals("1") ? "0" : "1");
        invoiceIssued.setCustomerCode(user.getCustCode());
        invoiceIssued.setFrank(request.getParams().getFrank());
        invoiceIssued.setVoucherType(request.getParams().getVoucherType());
        invoiceIssued.setRemark(request.getParams().getRemark());
        invoiceIssued.setOrderInfo(orderInfoList);
        log.info("invoiceIssued -->{}", invoiceIssued);
        Map<String, String> issueFlag = invoiceService.invoiceIssued(invoiceIssued, user.getBeId());

        // Only respCode "0" counts as accepted: the row moves to "issuing" with result "01". Any
        // other code marks it failed with result "03" and stores the remote description.
        if ("0".equals(issueFlag.get("respCode"))) {
            params.put("voucherStatus", InvoiceConstants.VOUCHER_STATUS_ISSUING);
            params.put("issueResult", "01");
            params.put("errorDesc", null);
        } else {
            params.put("voucherStatus", InvoiceConstants.VOUCHER_STATUS_FAIL);
            params.put("issueResult", "03");
            params.put("errorDesc", issueFlag.get("respDesc"));
        }
        try {
            // A failure of this update is returned as an error even though the remote issue call
            // has already run.
            invoiceInfoMapper.modifyVoucherStatusInIssueResponse(params);
        } catch (Exception e) {
            log.error("modifyVoucherStatus[{}]InIssueResponse Occurred Exception:{}", params.get("voucherStatus"), e);
            return Result.error(ErrorCode.INVALID_DATA);
        }
        log.info("modifyVoucherStatusInIssueResponse - status[{}] -->{}", params.get("voucherStatus"), params);
        return Result.ok();
    }


    /**
     * 发票下载
     */
    public String invoiceDownload(Request<RequestInvoiceDownDTO> request) {
        // The return value is either a relative download URL or a mail status constant, chosen by
        // type.
        String voucherFile = request.getParams().getVoucherFile();
        if (null == voucherFile) {
            log.error("voucherFile is null");
            throw new ServiceException("${invoice.InvoiceBusService.nullFileName}");
        }

        String type = request.getParams().getType();
        String email = request.getParams().getEmail();
        // Only type "1" returns the URL for fileDownLoad. Any other type, null included, stores
        // the e-mail address and sends the file, returning MAIL_SUCCESS or MAIL_FAIL.
        if ("1".equals(type)) {
            return "/invoice/fileDownLoad?fileName=" + voucherFile;
        } else {
            // 更新邮箱
            invoiceInfoMapper.updateDownloadEmail(request.getParams());
            return mailInvoice(voucherFile, email);
        }
    }

    /**
     * 文件下载
     *
     * @param fileName 文件名称
     */
    public void fileDownLoad(String fileName, HttpServletResponse response) {

        // The directory comes from the resource lookup, converted with String.valueOf, so a null
        // lookup result becomes the path "null".
        File dir = new File(String.valueOf(resourceService.lookup("invoice", "voucher", "files")));
        File file = new File(dir, fileName);
        try {
            // The canonical path must start with the directory path plus a separator. A name that
            // resolves outside the directory, or to the directory itself, gets a 404 with no body.
            if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                log.error("the file[{}] is not in the voucher directory!", fileName);
                response.setStatus(HttpServletResponse.SC_NOT_FOUND);
                return;
            }
        } catch (IOException e) {
            log.error("the file[{}] path resolve failed !", fileName, e);
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        if (!file.exists()) {
            log.error("the file[{}] does not exist!", fileName);
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        // Only the part after the last '/' becomes the attachment name. Example: "2023/inv.pdf" is
        // served as "inv.pdf".
        String fileFinalName = fileName.substring(fileName.lastIndexOf('/') + 1);
        log.debug("fileFinalName --> [{}]", fileFinalName);
        String fileNameB = "";
        try {
            // Re-reading the UTF-8 bytes as ISO-8859-1 makes the container, which writes header
            // text as ISO-8859-1, emit the original UTF-8 bytes of the name. Both charsets are
            // required in every Java platform, so the catch branch does not run in practice.
            fileNameB = new String(fileFinalName.getBytes("utf-8"), "iso8859-1");
        } catch (UnsupportedEncodingException e1) {
            log.error("the fileName[{}] encode failed !", fileFinalName, e1);
        }

        response.addHeader("Content-Disposition", "attachment;fileName=" + fileNameB);
        response.setCharacterEncoding("utf-8");
        response.setContentType("multipart/form-data");
        BufferedInputStream bis = null;
        OutputStream os = null;
        FileInputStream fis = null;
        try {
            os = response.getOutputStream();
            fis = new FileInputStream(file);
            bis = new BufferedInputStream(fis);
            // A copy failure is only logged. Headers may already be sent, so the client receives a
            // truncated body, not an error status.
            IOUtils.copy(bis, os);
            os.flush();
        } catch (IOException e) {
            log.error("failed to export the file !", e);

        } finally {
            // The streams are closed in reverse order of opening. Closing the buffered stream also
            // closes the file stream, and closing a FileInputStream a second time has no effect.
            if (null != bis) {
                try {
                    bis.close();
                } catch (IOException e) {
                    log.error("close the buffer failed !", e);
                }
            }
            if (null != fis) {
                try {
                    fis.close();
                } catch (IOException e) {
                    log.error("close the fileInputStream failed !", e);
                }
            }
            if (null != os) {
                try {
                    os.close();
                } catch (IOException e) {
                    log.error("close the outputStream failed !", e);
                }
            }
        }
    }


    /**
     * Sends the file by platform mail and converts every outcome, thrown exceptions included, into
     * MAIL_SUCCESS or MAIL_FAIL; it never throws.
     */
    private String mailInvoice(String fileName, String emailAddr) {
        // 生成ccmp系统中的订单id
        String ccmpSeq = SerialNumUtil.getCmpOrderId("mailInvoice" + TimeUtil.timeF14() + OrderUtil.getFixLenthString(6));
        //设置邮件模版中的变量参数
        Map<String, String> templateParams = new HashMap<>();
        // The template receives only the file name as its attachment parameter; the mail service
        // resolves the attachment from that name.
        templateParams.put("ATTACHMENT_FILES", fileName);
        //封装邮件请求参数
        TaskRequest request = new TaskRequest();
        request.setTemplateFlag(true);
        request.setCcmpSeq(ccmpSeq);
        request.setAccessSysCode("CCMP_PORTAL");
        request.setSubject("OneLink平台电子发票，敬请查阅附件！");
        request.setSendTo(emailAddr);
        request.setTemplateCodeOrContent("invoice_send_email");
        request.setTemplateParams(templateParams);
        request.setPriority(0);

        try {
            PltResponse response = platformClientProxy.mailSend(request);
            // Success requires respCode exactly "000000"; any other code, null included, is
            // treated as failure.
            if ("000000".equals(response.getRespCode())) {
                log.info("send the email to the address[{}] successfully !", emailAddr);
                return InvoiceConstants.MAIL_SUCCESS;
            } else {
                log.error("send the email to the address[{}] failed,\r errorCode->[{}] errorDesc->[{}]",
                        new Object[]{emailAddr, response.getRespCode(), response.getRespDesc()});
                return InvoiceConstants.MAIL_FAIL;
            }
        } catch (Exception e) {
            log.error("platformClientProxy.mailSend Occurred Exception:{}", e);
            return InvoiceConstants.MAIL_FAIL;
        }
    }

    /**
     * 获取邮寄地址数据
     */
    public Result queryDownloadEmail(Request<RequestInvoiceDownDTO> request, User user) {
        // A missing user yields an unknown-session error. Otherwise the stored e-mail row is
        // returned as is, including null when no row is found.
        if (null == user) {
            log.error("---->> user info is null");
            return Result.error(ErrorCode.UNKNOWN_SESSION_ID);
        } else {
            RequestInvoiceDownDTO requestInvoiceDownDTO = request.getParams();
            // 根据账户id, 查询邮箱地址
            InvoiceEmailVO invoiceEmailVO = invoiceInfoMapper.queryDownloadEmail(requestInvoiceDownDTO);
            log.info("account email info -->{}", invoiceEmailVO);
            return Result.ok(invoiceEmailVO);
        }
    }
}
