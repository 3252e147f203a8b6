/*
 * Serves a portal's billing queries by combining two mappers (billCardMapper and
 * billManagerMapper) with remote CBS calls made through CTBossClient, and builds Excel bill
 * exports. Most paged lookups wrap the request's Page and params in a SearchBean, run a paged
 * mapper query, and run a separate count query only when the page carries no known total (null or
 * -1). The sim-bill and customer-account lookups first fetch matching rows from billCardMapper,
 * pass their distinct keys into the params, page through billManagerMapper, and copy fields back
 * from the first-stage rows. Remote calls log failures and return null or skip the row instead of
 * throwing, and detail queries reshape flat expense rows into a subject tree.
 */
package pritania.ccmp.portal.module.bill.service;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.client.ctboss.CTBossClient;
import pritania.ccmp.portal.common.client.ctboss.CTBossErrorCode;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossRequest;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossResponse;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.utils.DateUtil;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.common.utils.SpringContextUtil;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.RequestDTO;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.bill.BillConstants;
import pritania.ccmp.portal.module.bill.mapper.common_stat.BillManagerMapper;
import pritania.ccmp.portal.module.bill.mapper.crm.BillCardMapper;
import pritania.ccmp.portal.module.bill.model.Account;
import pritania.ccmp.portal.module.bill.model.AccountQueryDTO;
import pritania.ccmp.portal.module.bill.model.AccountQueryVO;
import pritania.ccmp.portal.module.bill.model.AccountVO;
import pritania.ccmp.portal.module.bill.model.BalanceQueryDTO;
import pritania.ccmp.portal.module.bill.model.BalanceQueryVO;
import pritania.ccmp.portal.module.bill.model.BillDTO;
import pritania.ccmp.portal.module.bill.model.BillDetailsDTO;
import pritania.ccmp.portal.module.bill.model.BillIdDTO;
import pritania.ccmp.portal.module.bill.model.BillVO;
import pritania.ccmp.portal.module.bill.model.ExpenseChildItem;
import pritania.ccmp.portal.module.bill.model.ExpenseDetails;
import pritania.ccmp.portal.module.bill.model.ExpenseItem;
import pritania.ccmp.portal.module.bill.model.PayObjectDTO;
import pritania.ccmp.portal.module.bill.model.PayObjectVO;
import pritania.ccmp.portal.module.bill.model.SimDetailDTO;
import pritania.ccmp.portal.module.bill.model.SimDetails;
import pritania.ccmp.portal.module.bill.model.cbs.CbsBalanceQueryReq;
import pritania.ccmp.portal.module.bill.model.cbs.CbsBalanceQueryResp;
import pritania.ccmp.portal.module.bill.model.cbs.CbsDetailReq;
import pritania.ccmp.portal.module.bill.model.cbs.CbsDetailResp;
import pritania.ccmp.portal.module.bill.tasks.BillTaskExecutable;
import pritania.ccmp.portal.module.common.service.ResourceService;
import pritania.ccmp.portal.module.file.model.FileInfo;
import pritania.ccmp.portal.module.file.model.FileStatus;
import pritania.ccmp.portal.module.file.service.FileInfoService;
import pritania.ccmp.portal.module.task.model.BatchTaskType;
import pritania.ccmp.portal.module.task.service.TaskService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BillManagerService {
    private final static Logger log = LoggerFactory.getLogger(BillManagerService.class);
    @Autowired
    private BillCardMapper billCardMapper;
    @Autowired
    private BillManagerMapper billManagerMapper;
    @Autowired
    private CTBossClient ctBossClient;
    @Autowired
    private ResourceService resourceService;
    @Autowired
    private TaskService taskService;

    // 账户名称查询
    public Result<AccountVO> findPageAccountName(Request dto, String custId) {
        // A total already known to the caller is reused; only a null or -1 total costs the extra
        // countByAccountName query. Result.ok receives the total and then the size of this page,
        // which can be smaller than the total.
        Page page = dto.getPage();
        SearchBean<String> searchBean = new SearchBean<>();
        searchBean.setEntity(custId);
        searchBean.setPage(page);
        List<AccountVO> list = billCardMapper.findPageAccountName(searchBean);
        Long total = page.getTotal();
        if (total == null || total == -1) {
            total = billCardMapper.countByAccountName(custId);
        }
        return Result.ok(total, list.size(), list);
    }

    // 用户账户明细信息查询
    public Result<SimDetails> findPageSimDetail(Request<Account> dto) {
        // Same paging pattern as the account-name lookup, with the Account params as the filter
        // and countBySimDetail for the total.
        Page page = dto.getPage();
        SearchBean<Account> searchBean = new SearchBean<>();
        searchBean.setEntity(dto.getParams());
        searchBean.setPage(page);
        List<SimDetails> list = billCardMapper.findPageSimDetail(searchBean);
        Long total = page.getTotal();
        if (total == null || total == -1) {
            total = billCardMapper.countBySimDetail(dto.getParams());
        }
        return Result.ok(total, list.size(), list);
    }

    /**
     * Two-stage query. findBySimBill returns the unpaged rows matching the filter, their subsIds
     * restrict the paged bill query, and each bill row then takes msisdn, account code and name
     * from the first-stage row with the same subsId. If the first stage finds nothing, an empty ok
     * result is returned and billManagerMapper is never called.
     */
    public Result<BillVO> findPageSimBill(Request<BillDTO> dto) {
        BillDTO params = dto.getParams();
        Page page = dto.getPage();
        List<BillVO> list = billCardMapper.findBySimBill(params);
        if (list == null || list.size() == 0) {
            return Result.ok();
        }
        // Blank ids are dropped and duplicates removed, so [A, A, "", B] becomes [A, B]. params is
        // changed in place, so the same list also filters the count query below.
        List<String> subsIds = list.stream().map(BillVO::getSubsId).filter(StringUtils::isNotBlank).distinct().collect(Collectors.toList());
        params.setSubsIds(subsIds);
        SearchBean<BillDTO> searchBean = new SearchBean<>();
        searchBean.setPage(page);
        searchBean.setEntity(params);
        //账单分页查询
        List<BillVO> voList = billManagerMapper.findPageBySimBill(searchBean);
        // 根据 subsId 作为条件从CRM查询结果中找出相关数据并设置
        voList.forEach(vo -> {
            // Each bill row scans the whole first-stage list. vo.getSubsId() is dereferenced, so
            // bill rows need a subsId; rows with no match keep the values from the bill query.
            Optional<BillVO> optional = list.stream().filter(item -> vo.getSubsId().equals(item.getSubsId())).findFirst();
            optional.ifPresent(queryVO -> {
                vo.setMsisdn(queryVO.getMsisdn());
                vo.setSubsId(queryVO.getSubsId());
                vo.setAcctCode(queryVO.getAcctCode());
                vo.setAcctName(queryVO.getAcctName());
            });
        });
        // The count uses params that now hold subsIds, so it counts the same restricted set that
        // was paged.
        Long total = page.getTotal();
        if (total == null || total == -1) {
            total = billManagerMapper.countBySimBill(params);
        }
        return Result.ok(total, voList.size(), voList);
    }

    /**
     * Returns one bill's expense rows as a tree. Both counts passed to Result.ok are the number of
     * top-level items, not the number of rows.
     */
    public Result findSimBillDetails(RequestDTO<BillDetailsDTO> dto) {
        BillDetailsDTO params = dto.getParams();
        List<ExpenseDetails> list = billManagerMapper.findSimBillDetails(params);
        List items = convertToTreeList(list);
        return Result.ok(items.size(), items.size(), items);
    }

    //付费对象信息
    public Result<PayObjectVO> findPagePayObj(Request<PayObjectDTO> dto) {
        // Same paging pattern, with coutByPayObj supplying the total when none is known.
        Page page = dto.getPage();
        SearchBean<PayObjectDTO> searchBean = new SearchBean<>();
        searchBean.setEntity(dto.getParams());
        searchBean.setPage(page);
        List<PayObjectVO> list = billCardMapper.findPagePayObj(searchBean);
        Long total = page.getTotal();
        if (total == null || total == -1) {
            total = billCardMapper.coutByPayObj(dto.getParams());
        }
        return Result.ok(total, list.size(), list);
    }

    // 客户账户查询
    public Result<AccountQueryVO> findPageCustAccount(Request<AccountQueryDTO> dto) {
        // Mirrors findPageSimBill, but joins the two stages on account code and copies only
        // acctName and acctId back.
        AccountQueryDTO params = dto.getParams();
        Page page = dto.getPage();
        List<AccountQueryVO> list = billCardMapper.findByAccountQueryDTO(params);
        if (list == null || list.size() == 0) {
            return Result.ok();
        }
        // 获取acctCode并去重
        List<String> acctCodes = list.stream().map(AccountQueryVO::getAcctCode).filter(StringUtils::isNotBlank).distinct().collect(Collectors.toList());
        params.setAcctCodes(acctCodes);
        SearchBean<AccountQueryDTO> searchBean = new SearchBean<>();
        searchBean.setPage(page);
        searchBean.setEntity(params);
        List<AccountQueryVO> voList = billManagerMapper.findPageCustAccount(searchBean);
        // 根据 account_code 作为条件分别从CRM和CBS分页查询结果中找出相关数据并设置
        voList.forEach(vo -> {
            // vo.getAcctCode() is dereferenced, so each paged row needs an account code. The first
            // matching first-stage row wins.
            Optional<AccountQueryVO> optional = list.stream().filter(item -> vo.getAcctCode().equals(item.getAcctCode())).findFirst();
            optional.ifPresent(queryVO -> {
                vo.setAcctName(queryVO.getAcctName());
                vo.setAcctId(queryVO.getAcctId());
            });
        });
        // The count runs with acctCodes already set, so it matches the restricted paged query.
        Long total = page.getTotal();
        if (total == null || total == -1) {
            total = billManagerMapper.countByCustAccount(params);
        }
        return Result.ok(total, voList.size(), voList);
    }

    /**
     * Same tree conversion as findSimBillDetails, selecting the rows by the bill-id params.
     */
    public Result findBillCostDetail(RequestDTO<BillIdDTO> dto) {
        List<ExpenseDetails> list = billManagerMapper.findBillCostDetail(dto.getParams());
        List items = convertToTreeList(list);
        return Result.ok(items.size(), items.size(), items);
    }

    /**
     * Fetches call detail records for a number from the remote service named by serverCode and
     * returns its data, or null on any failure, so callers must handle null.
     */
    public CbsDetailResp findSimDetails(Request<SimDetailDTO> dto, String beId, String serverCode) {
        Page page = dto.getPage();
        SimDetailDTO params = dto.getParams();
        CbsDetailReq cbsDetailReq = new CbsDetailReq();
        cbsDetailReq.setMsisdn(params.getMsisdn());
        cbsDetailReq.setStartTime(params.getStartTime());
        // The end time passes through DateUtil.getLastedTimeOfDate before sending, while the start
        // time is sent as given.
        cbsDetailReq.setEndTime(DateUtil.getLastedTimeOfDate(params.getEndTime()));
        // With no known total, TotalCDRNum is set to 0. A known total is never copied into the
        // request.
        Long total = page.getTotal();
        if (total == null || total == -1) {
            cbsDetailReq.setTotalCDRNum(0L);
        }

        // Treats the page index as 1-based: index 3 and size 20 give (3-1)*20 = 40, so 20 rows are
        // fetched starting at row 40.
        long beginRowNum = (page.getIndex() - 1) * page.getSize();
        cbsDetailReq.setBeginRowNum(beginRowNum);
        cbsDetailReq.setFetchRowNum(page.getSize());

        CTBossRequest<CbsDetailReq> request = new CTBossRequest<>(serverCode, beId, cbsDetailReq);

        CTBossResponse<CbsDetailResp> response = ctBossClient.postMethod(
                serverCode, request, 1, CbsDetailResp.class
        );

        // Failures are logged with the request's ccmpSeq so the remote call can be traced.
        if (response == null || StringUtils.isBlank(response.getRespCode())) {
            log.error("调用反向接口{}失败：ccmpseq={}", serverCode, request.getCcmpSeq());
            return null;
        }
        if (!StringUtils.equals(response.getRespCode(), CTBossErrorCode.SUCCESS.code)) {
            log.error("调用反向接口{}失败：ccmpseq={},errorCode={},desc={}", serverCode, request.getCcmpSeq(), response.getRespCode(), response.getRespDesc());
            return null;
        }
        return response.getData();
    }

    /**
     * 根据号码获取用户资料
     */
    public SimDetails getSimDetailByMsisdn(String msisdn, String custId) {
        // Passes both the number and custId, so the lookup is scoped to the customer.
        return billCardMapper.getSimByMsisdn(msisdn, custId);
    }

    /**
     * 查找账户余额信息
     */
    public Result<BalanceQueryVO> findPageByBalanceDTO(Request<BalanceQueryDTO> dto, String beId) {
        // Pages through balance rows, then makes one CBS_queryBalance call per row on the page, so
        // a page of 20 rows means 20 remote calls. A failed call, a non-success code or empty data
        // leaves that row's balance unset and moves to the next row, so one failing account does
        // not fail the page.
        SearchBean<BalanceQueryDTO> searchBean = new SearchBean<>();
        searchBean.setEntity(dto.getParams());
        searchBean.setPage(dto.getPage());
        List<BalanceQueryVO> list = billCardMapper.findPageByBalanceDTO(searchBean);
        Long total = dto.getPage().getTotal();
        if (total == null || total == -1) {
            total = billCardMapper.countByBalanceDTO(dto.getParams());
        }
        // 设置余额
        for (BalanceQueryVO vo : list) {
            CbsBalanceQueryReq cbsBalanceQueryReq =new CbsBalanceQueryReq();
            // 设置账户id，请求账户余额
            cbsBalanceQueryReq.setSubscriberKey(vo.getAcctId());
            CTBossRequest<CbsBalanceQueryReq> request = new CTBossRequest<>("CBS_queryBalance", beId, cbsBalanceQueryReq);
            cbsBalanceQueryReq.setSubscriberType(BillConstants.ACCOUNT_SUBSCRIBER_TYPE);
            CTBossResponse<CbsBalanceQueryResp> response = ctBossClient.postMethod(
                    "CBS_queryBalance", request, 1, CbsBalanceQueryResp.class
            );
            if (response == null || StringUtils.isBlank(response.getRespCode())) {
                log.error("调用反向接口{}失败：ccmpseq={}", "CBS_queryBalance", request.getCcmpSeq());
                continue;
            }
            if (!StringUtils.equals(response.getRespCode(), CTBossErrorCode.SUCCESS.code)) {
                log.error("调用反向接口{}失败：ccmpseq={},errorCode={},desc={}", "CBS_queryBalance", request.getCcmpSeq(), response.getRespCode(), response.getRespDesc());
                continue;
            }
            if (null == response.getData()) {
                log.error("调用反向接口返回数据为空");
                continue;
            }
            CbsBalanceQueryResp data = response.getData();
            BigDecimal totalAmount = data.getTotalAmount();
            BigDecimal outStandingAmount = data.getOutStandingAmount();
            // compareTo ignores scale, so a zero total of any scale, such as 0.00, falls through
            // to the outstanding amount.
            BigDecimal noUsage = new BigDecimal("0");

            // Balance choice, for example: total 150 gives 150; total 0 or null with outstanding
            // 30 gives 0 - 30 = -30; total 0 with outstanding null gives 0; both null leaves the
            // balance unset.
            if (null != totalAmount && noUsage.compareTo(totalAmount) != 0) {
                vo.setBalance(response.getData().getTotalAmount());
            } else if (null != outStandingAmount) {
                // A non-zero outstanding amount is reported as a negative balance.
                vo.setBalance(noUsage.subtract(outStandingAmount));
            } else if (null != totalAmount) {
                vo.setBalance(totalAmount);
            } else {
                log.error("total amount 和 outStandingAmount 都是空的");
            }

        }
        return Result.ok(total, list.size(), list);
    }


    /**
     * Builds a tree of up to three levels: ExpenseItem nodes hold a subject and a child list, and
     * ExpenseChildItem leaves hold a subject and money. code1 and code2 track the current group,
     * and expenseItem and expenseItem2 are the open first- and second-level nodes. Example rows
     * (A, level 1, 10), (B/B1, level 2, 5) and (C/C1/C1a, level 3, 2) give [leaf A 10, node B
     * [leaf B1 5], node C [node C1 [leaf C1a 2]]].
     */
    private List convertToTreeList(List<ExpenseDetails> list) {
        List billItems = new LinkedList<>();
        // Sorts the caller's list in place using ExpenseDetails' natural order. The grouping below
        // only merges rows that end up adjacent, because a code seen again after a different one
        // opens a new node.
        Collections.sort(list);
        Iterator<ExpenseDetails> iterator = list.iterator();
        String code1 = null, code2 = null;
        ExpenseItem expenseItem = null, expenseItem2 = null;
        while (iterator.hasNext()) {
            ExpenseDetails next = iterator.next();
            Integer level = next.getChargeLevel();
            // A new non-blank code1 resets code2, so a repeated code2 under a different code1
            // still opens a new second-level node.
            if (StringUtils.isNotBlank(next.getCode1()) && !StringUtils.equals(code1, next.getCode1())) {
                code1 = next.getCode1();
                code2 = null;
                // chargeLevel == 1 说明其只有一级科目
                if (level == 1) {
                    ExpenseChildItem expenseChildItem = new ExpenseChildItem();
                    expenseChildItem.setSubject(next.getSubject1());
                    expenseChildItem.setMoney(next.getMoney());
                    billItems.add(expenseChildItem);
                    //其子项应该是个二级科目
                } else {
                    expenseItem = new ExpenseItem();
                    expenseItem.setSubject(next.getSubject1());
                    billItems.add(expenseItem);
                }
            }
            // Second-level entries attach to expenseItem, which only the non-level-1 branch above
            // assigns. Rows carrying a code2 must therefore follow a code1 row whose level was not
            // 1.
            if (StringUtils.isNotBlank(next.getCode2()) && !StringUtils.equals(code2, next.getCode2())) {
                code2 = next.getCode2();
                // chargeLevel == 2 说明其没有第三级科目,上级项应该是顶级科目
                if (level == 2) {
                    ExpenseChildItem expenseChildItem = new ExpenseChildItem();
                    expenseChildItem.setSubject(next.getSubject2());
                    expenseChildItem.setMoney(next.getMoney());
                    expenseItem.getChildItem().add(expenseChildItem);
                    //其子项应该是个三级科目
                } else {
                    expenseItem2 = new ExpenseItem();
                    expenseItem2.setSubject(next.getSubject2());
                    expenseItem.getChildItem().add(expenseItem2);
                }
            }
            // Each level-3 row adds its own leaf even when code1 and code2 repeat, so consecutive
            // level-3 rows share one second-level node.
            if (level == 3) {
                ExpenseChildItem expenseChildItem = new ExpenseChildItem();
                expenseChildItem.setSubject(next.getSubject3());
                expenseChildItem.setMoney(next.getMoney());
                // A level-3 leaf goes under the most recent second-level node, opened above by the
                // second-level branch for a row of level 3.
                expenseItem2.getChildItem().add(expenseChildItem);
            }
        }
        return billItems;
    }

    /**
     * Checks that the bill summary and its account exist for the user's customer, writes the bill
     * to an xlsx file under the shared temp path, registers the file as downloadable, and returns
     * the saved file id.
     */
    public BigDecimal asyncExportBill(String billId, User user) {
        AccountQueryVO billSummaryInfo = billManagerMapper.getBillSummaryInfo(billId);
        if (billSummaryInfo == null) {
            throw new ServiceException("${bill.info.summaryNotExists}");
        }
        // The account is looked up with the user's custId, and a null result raises
        // accountNotExists.
        AccountQueryVO accountInfo = billCardMapper.exportAccountInfoOfBill(billSummaryInfo.getAcctCode(), user.getCustId());
        if (StringUtils.isBlank(billSummaryInfo.getAcctCode()) || accountInfo == null) {
            throw new ServiceException("${bill.info.accountNotExists}");
        }
        String filename = null;
        try {
            // The name joins the account name, the yyyyMM bill cycle reformatted as yyyy年MM月, 账单_,
            // the current timestamp and SerialNumUtil.getRandom(6). A cycle id that fails to parse
            // becomes UNABLE_TO_COMPLY.
            filename = accountInfo.getAcctName() + DateFormatUtils.format(new SimpleDateFormat("yyyyMM").parse(billSummaryInfo.getBillCycleId()), "yyyy年MM月") + "账单_" + DateFormatUtils.format(new Date(), "yyyyMMddHHmmss") + "_" + SerialNumUtil.getRandom(6) + ".xlsx";
        } catch (ParseException e) {
            log.error(e.getMessage());
            throw new ServiceException(ErrorCode.UNABLE_TO_COMPLY);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("billId", billId);
        List<ExpenseDetails> expenseDetails = billManagerMapper.exportBill(params);
        String tempPath = resourceService.lookup("common", "shared", "tmp");
        // The temp path and the file name are joined with no separator added, so the looked-up
        // path must end with one.
        File file = new File(tempPath + filename);

        // A window of -1 turns off automatic row flushing, so every row stays in memory until
        // write. dispose in the finally block removes the workbook's temporary files.
        SXSSFWorkbook workbook = new SXSSFWorkbook(-1);
        FileOutputStream fos = null;
        BigDecimal fileId;
        try {
            fos = new FileOutputStream(file);
            SXSSFSheet sheet = workbook.createSheet("账单详情");
            // Tracking must be on before rows are written, or the autoSizeColumn calls below
            // cannot measure the columns.
            sheet.trackAllColumnsForAutoSizing();
            CellStyle cellStyle = workbook.createCellStyle();
            Font ztFont = workbook.createFont();
            ztFont.setFontName("仿宋_GB2312");
            cellStyle.setFont(ztFont);

            AtomicInteger rowNum = new AtomicInteger();
            // BillTaskExecutable.exportBill fills the sheet, and rowNum serves as the running row
            // counter.
            BillTaskExecutable.exportBill(sheet, rowNum, billId, expenseDetails, accountInfo, billSummaryInfo);

            // Only the first four columns are auto-sized.
            sheet.autoSizeColumn(0);
            sheet.autoSizeColumn(1);
            sheet.autoSizeColumn(2);
            sheet.autoSizeColumn(3);

            sheet.getWorkbook().write(fos);

            // FileInfoService is fetched from the Spring context at call time instead of being
            // injected like the other services.
            FileInfoService fileInfoService = SpringContextUtil.getBean(FileInfoService.class);
            FileInfo fileInfo = new FileInfo();
            fileInfo.setFileName(filename);
            fileInfo.setFilePath(tempPath);
            fileInfo.setStatus(FileStatus.ENABLE_DOWNLOAD);
            // A non-numeric custId throws NumberFormatException here, which the catch below wraps
            // in ServiceException.
            fileInfo.setCustId(new BigDecimal(user.getCustId()));
            fileId = fileInfoService.save(fileInfo);
        } catch (Exception e) {
            throw new ServiceException(e);
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ignored) {
            }
            workbook.dispose();
        }
        return fileId;
    }

    /**
     * Exports nothing itself. It launches a billTask batch task of type EXPORT_TASK for the user
     * and passes the bill ids under the key billIds.
     */
    public void exportBillByDownloadManager(List<String> billIds, User user) {
        Map<String, Object> params = new HashMap<>();
        params.put("billIds", billIds);
        taskService.launch(user, "billTask", params, BatchTaskType.EXPORT_TASK);
    }
}
