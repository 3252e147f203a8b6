/*
 * REST endpoint that exports usage records for one subscriber's SIM card over a date range. It
 * validates the request body against the CardUsageExport group and rejects a start date later than
 * the end date. It also confirms that the subscriber belongs to the session user's customer. It
 * then counts the matching usage records: above CmBaseProperties.downloadDividingLine the export
 * goes to download management and a task result is returned. Otherwise the file is built during
 * the request, registered through FileInfoService and returned as a download link.
 */
package pritania.ccmp.portal.module.communication.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.cm.config.CmBaseProperties;
import pritania.ccmp.portal.module.cm.model.StatSubsUsage;
import pritania.ccmp.portal.module.cm.service.CmSubscriberService;
import pritania.ccmp.portal.module.communication.validate.CardStatUsage;
import pritania.ccmp.portal.module.file.model.FileInfo;
import pritania.ccmp.portal.module.file.service.FileInfoService;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/communication/sim/export")
public class CommunicationSimCardTaskController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(CommunicationSimCardTaskController.class);
    private final CmSubscriberService subscriberService;
    private final FileInfoService fileInfoService;
    public static final String EXCEL_SIM_CARD_USAGE_INFO_EXPORT = "excelSimCardUsageInfoExport";

    @Autowired
    public CommunicationSimCardTaskController(
        CmSubscriberService subscriberService,
        FileInfoService fileInfoService) {
        this.subscriberService = subscriberService;
        this.fileInfoService = fileInfoService;
    }

    /**
     * 导出SIM卡的使用量信息，数量超过阈值时使用下载管理导出，否则直接生成文件
     * @param request Request对象 封装subsId,查询起止日期
     * @param session Session对象 用来获取当前用户
     * @return 导出结果
     */
    @PostMapping(value = "exportCardUsage")
    public Result exportCardUsageTask(@RequestBody Request<StatSubsUsage> request, HttpSession session) throws IOException {
        log.debug("will export card usage info.....");
        User currentUser = getUser(session);
        //验证入口参数
        ValidatorUtils.validate(request, CardStatUsage.CardUsageExport.class);
        StatSubsUsage statSubsUsage = request.getParams();
        Date startDate = statSubsUsage.getQueryStartDate();
        Date endDate = statSubsUsage.getQueryEndDate();
        // Equal start and end dates are accepted, because only a start strictly after the end is
        // rejected.
        if (startDate.compareTo(endDate)>0){
            log.error("endDate must later than startDate.....");
            return Result.error(ErrorCode.ERROR_PARAMS,"endDate must later than startDate");
        }
        String custId = currentUser.getCustId();
        BigDecimal subsId = statSubsUsage.getSubsId();
        // A subscriber owned by another customer is reported as not found rather than as
        // forbidden.
        if (!subscriberService.isHasTheSubs(subsId,custId)){
            log.error("the msisdn {} does not belong to cust {}",subsId,custId);
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        Integer num = subscriberService.countCardUsage(statSubsUsage);
        // Here the test is count greater than the line, the reverse of the group export, so a
        // count equal to the line stays on the direct path. For example, with a line of 500, 500
        // records are exported here and 501 go to download management.
        if (CmBaseProperties.downloadDividingLine < num ){
            log.debug("total number is bigger than downloadDividingLine,use download management....");
            subscriberService.exportCardUsageInfoByUseDownLoadManagement(statSubsUsage,currentUser);
            return Result.taskOk();
        }
        log.debug("total number is smaller than {}, export data myself",CmBaseProperties.downloadDividingLine);
        // Builds the file during the request from the same criteria that were counted above.
        File file = subscriberService.exportCardUsageInfo(statSubsUsage);
        // 判断文件是否存在
        if (null != file && file.exists()) {
            FileInfo info = fileInfoService.saveFileInfoByFile(file, currentUser);
            // The response has the same shape as the group export: total 1, size 1, and a download
            // URL carrying the stored file id.
            return Result.ok(1L, 1, "/file/download/downloadThenDeleteFile?fileId=" + info.getFileId());
        }
        // Reached when no file was produced or the returned file does not exist on disk.
        return Result.error(ErrorCode.INFO_NOT_FOUND);
    }

}
