/*
 * Exposes HTTP endpoints under /shortcutMenu for listing business-processing batches, paging their
 * failed or successful detail rows, exporting the failed rows and accepting a result notification.
 * Each handler turns the request body into a condition object with BeanUtils.copyProperties and
 * hands it, with the session user, to ProfessionService. The export endpoint compares the
 * failed-row count with a configured threshold to choose between building the file within the
 * request and queuing a background task, and it reuses a file id already stored on the batch.
 */
package pritania.ccmp.portal.module.profession.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.cm.CmConstants;
import pritania.ccmp.portal.module.profession.ProfessionStatusEnum;
import pritania.ccmp.portal.module.profession.model.common.ProfessionListCondition;
import pritania.ccmp.portal.module.profession.model.common.ProfessionListReq;
import pritania.ccmp.portal.module.profession.model.common.ProfessionVO;
import pritania.ccmp.portal.module.profession.model.crm.ProfessionDetailCondition;
import pritania.ccmp.portal.module.profession.model.crm.ProfessionDetailReq;
import pritania.ccmp.portal.module.profession.service.ProfessionService;
import pritania.ccmp.portal.module.profession.task.ProfessionType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;

import javax.servlet.http.HttpSession;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 业务办理相关接口
 *
 */
@RestController
@RequestMapping("/shortcutMenu")
@Api(value = "/profession", description = "业务办理相关接口")
public class ProfessionController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(ProfessionController.class);

    /**
     * Row-count threshold between in-request and queued export. It is static so that Spring fills
     * it through the instance setter below, and it stays null until that injection runs.
     */
    public static Integer downloadDividingLine;

    @Value("${ccmp.task.communication-min}")
    public void setDownloadDividingLine(Integer downloadDividingLine) {
        ProfessionController.downloadDividingLine = downloadDividingLine;
    }

    @Autowired
    private ProfessionService professionService;

    @ApiOperation(value = "业务办理查询", notes = "根据条件查询业务办理列表数据")
    @PostMapping("businessProcessing")
    public Result<ProfessionVO> queryProfessionListByCondition(@RequestBody @Valid Request<ProfessionListReq> request, HttpSession session) {
        // This endpoint requires a page order, while the detail endpoints only check that the page
        // exists.
        Assert.notNull(request, "${profession.ProfessionController.request}");
        Assert.notNull(request.getPage(), "${profession.ProfessionController.page}");
        Assert.notNull(request.getPage().getOrder(), "${profession.ProfessionController.pageOrder}");
        Assert.notNull(request.getParams(), "${profession.ProfessionController.params}");

        ProfessionListCondition professionListCondition = new ProfessionListCondition();
        // Copies properties with matching names and types from the request params onto the
        // condition.
        BeanUtils.copyProperties(request.getParams(), professionListCondition);

        return professionService.queryProfessionListByCondition(professionListCondition, request.getPage(), getUser(session));
    }


    @ApiOperation(value = "业务办理查询失败详情列表", notes = "业务办理查询失败详情列表")
    @PostMapping("/businessProcessing/getDetailsFailList")
    public Result<ProfessionVO> queryProfessionDetailFail(@RequestBody Request<ProfessionDetailReq> request, HttpSession session) {
        ValidatorUtils.validate(request);

        Assert.notNull(request.getPage(), "${profession.ProfessionController.pageInfo}");

        User user = getUser(session);
        Page page = request.getPage();
        ProfessionDetailReq params = request.getParams();

        ProfessionDetailCondition professionDetailCondition = new ProfessionDetailCondition();
        // The result type is set before the copy, so copyProperties would replace it only if the
        // request type has a readable property of the same name; copyProperties also rejects null
        // params with an IllegalArgumentException.
        professionDetailCondition.setResultType(CmConstants.CmSubsResultType.FAILED);
        BeanUtils.copyProperties(params, professionDetailCondition);

        return professionService.queryProfessionDetail(professionDetailCondition, page, user);
    }


    @ApiOperation(value = "业务办理查询成功详情列表", notes = "业务办理查询成功详情列表")
    @PostMapping("/businessProcessing/getDetailsSuccessList")
    public Result<ProfessionVO> queryProfessionDetailSuccess(@RequestBody Request<ProfessionDetailReq> request, HttpSession session) {
        ValidatorUtils.validate(request);

        Assert.notNull(request.getPage(), "${profession.ProfessionController.pageInfo}");

        User user = getUser(session);
        Page page = request.getPage();
        ProfessionDetailReq params = request.getParams();

        ProfessionDetailCondition professionDetailCondition = new ProfessionDetailCondition();
        // Same flow as the failed list; only the result type differs.
        professionDetailCondition.setResultType(CmConstants.CmSubsResultType.SUCCESS);
        BeanUtils.copyProperties(params, professionDetailCondition);

        return professionService.queryProfessionDetail(professionDetailCondition, page, user);
    }

    @ApiOperation(value = "业务办理失败导出同步/异步", notes = "业务办理失败导出同步/异步")
    @PostMapping("/businessProcessing/downloadFile")
    public Result professionDetailFailDownloadFile(@RequestBody @Valid Request<ProfessionDetailReq> request, HttpSession session) {

        ProfessionListCondition professionListCondition = new ProfessionListCondition();
        professionListCondition.setTransId(request.getParams().getTransId());
        User user = getUser(session);
        ProfessionVO professionByCondition = professionService.getProfessionByCondition(professionListCondition, user);

        // 校验导出条件
        if (professionByCondition == null || professionByCondition.getStatus() != ProfessionStatusEnum.COMPLETED_WITH_FAILED) {
            // Export needs a batch that the lookup found for this user and whose status is
            // COMPLETED_WITH_FAILED; != compares enum constants by identity.
            return Result.error(ErrorCode.UNABLE_TO_COMPLY, "${profession.ProfessionController.transId}");
        }

        //fileId 不为空说明之前已导出过
        if (null != professionByCondition.getFileId()) {
            // Returning the stored id avoids generating a second file for the same batch.
            return Result.ok(1l, 1, professionByCondition.getFileId());
        }
        ProfessionDetailCondition professionDetailCondition = new ProfessionDetailCondition();
        BeanUtils.copyProperties(request.getParams(), professionDetailCondition);
        // These two values are set after the copy, so they override anything in the request
        // params.
        professionDetailCondition.setResultType(CmConstants.CmSubsResultType.FAILED);
        professionDetailCondition.setStatus(ProfessionStatusEnum.COMPLETED_WITH_FAILED);

        //根据业务类型区分导出文件的文件名
        String filePrefix = ProfessionType.getName(professionByCondition.getType().getValue());
        professionDetailCondition.setTypeName(filePrefix);

        // 检测文件导出任务文件行数
        Long detailCount = professionService.queryProfessionDetailCount(professionDetailCondition, user);

        // Both values are unboxed for the comparison. With a threshold of 5000, a count of 5001
        // goes to the queued path, while 5000 or fewer stays in-request.
        if (downloadDividingLine < detailCount) {
            //处理异步导出
            log.debug("total number is bigger than dividingLine,use download management....");
            professionService.exportProfessionDetailByDownLoadManagement(professionDetailCondition, user);
            // The queued path returns without a file id, and this method sets none on the batch.
            return Result.taskOk();
        }
        log.debug("total number is smaller than dividingLine, generate file myself.....");
        // Builds the file within the request and returns the id of its file record.
        BigDecimal fileId = professionService.aysncExportProfession(filePrefix, professionDetailCondition, user);

        // 更新 professionVo 中的 fileId
        professionByCondition.setFileId(fileId);
        // Storing the id makes the next call for this transId return it through the early fileId
        // check.
        professionService.update(professionByCondition);
        return Result.ok(1l, 1, fileId);
    }

    @PostMapping("/businessProcessing/professionResultNotify")
    public Result professionResultNotify(@RequestBody ProfessionListCondition condition) {
        Assert.notNull(condition, "${profession.ProfessionController.request}");
        Assert.notNull(condition.getCmpOrderId(), "${profession.ProfessionController.orderId}");
        Assert.notNull(condition.getCustId(), "${profession.ProfessionController.custId}");

        // The lookup matches on bId, so the caller's order id is copied into it first.
        condition.setBId(condition.getCmpOrderId());
        ProfessionVO vo = professionService.querySingleResultByCondition(condition);
        // For a plain object, ObjectUtils.isEmpty amounts to a null check, so this rejects only a
        // batch that was not found.
        if (ObjectUtils.isEmpty(vo)) {
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }

        ProfessionDetailCondition professionDetailCondition = new ProfessionDetailCondition();
        professionDetailCondition.setBid(condition.getBId());
        professionDetailCondition.setCustId(condition.getCustId());
        // The result update is keyed by the caller's order id and custId, not by fields of the
        // record found above.
        professionService.updateProfessionResult(professionDetailCondition);
        return Result.ok();
    }
}
