/*
 * Fetches a card's GPRS detail records through the DataRecordService client and reshapes them into
 * a Result of DataRecord rows. Each record's start and end times are reformatted, and its first
 * volume entry is scaled by 1024, 1024² or 1024³ according to its unit code. Its
 * callingHomeAreaNumber property becomes the region. total carries the reply's totalCDRNum while
 * count is the number of records in this reply, and every failure inside is reported as
 * CARD_RECORD_FAIL.
 */
package pritania.ccmp.portal.module.diag.service.impl;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.diag.model.DataRecord;
import pritania.ccmp.portal.module.diag.model.gprscdr.AllGprsCdrQuery;
import pritania.ccmp.portal.module.diag.model.gprscdr.AllGprsCdrResult;
import pritania.ccmp.portal.module.diag.model.gprscdr.AllGprsCdrResultCardInfoNode;
import pritania.ccmp.portal.module.diag.model.gprscdr.AllGprsCdrResultProperty;
import pritania.ccmp.portal.module.diag.model.gprscdr.AllGprsCdrResultVolumeInfo;
import pritania.ccmp.portal.module.diag.service.DataRecordService;
import pritania.ccmp.portal.module.diag.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DataRecordServiceImpl {

    @Autowired
    private DataRecordService dataRecordService;

    /**
     * Used only to log each raw reply at info level.
     */
    private Logger log = LoggerFactory.getLogger(DataRecordServiceImpl.class);

    /**
     * 查询详单
     *
     * @param request
     * @return
     */
    public Result<DataRecord> getRecord(AllGprsCdrQuery request) {
        // A null reply or a respCode other than '0' returns this ok Result without total, count or
        // rows set, rather than an error.
        Result<DataRecord> result = Result.ok();
        try {
            List<DataRecord> list = new ArrayList<>();

            // 反向接口查询详单接口查询
            AllGprsCdrResult allGprsCdrResult = dataRecordService.getRecord(request);
            log.info("反向接口查询流量详单:" + allGprsCdrResult);
            if (allGprsCdrResult == null || !"0".equals(allGprsCdrResult.getRespCode())) {
                return result;
            }

            String totalRowNum = allGprsCdrResult.getData().getTotalCDRNum();
            // A total of '0' short-circuits to an empty row list with total and count 0, without
            // touching cdrInfo.
            if ("0".equals(totalRowNum)) {
                result.setTotal(0L);
                result.setCount(0);
                result.setRows(list);
                return result;
            } else {
                List<AllGprsCdrResultCardInfoNode> cdrInfo = allGprsCdrResult.getData().getCdrInfo();
                for (AllGprsCdrResultCardInfoNode allGprsCdrResultCardInfoNode : cdrInfo) {
                    DataRecord dataRecord = new DataRecord();

                    // 开始时间，结束时间
                    dataRecord.setBeginDate(DateTimeUtils.dateStringFormat(allGprsCdrResultCardInfoNode.getStartTime()));
                    dataRecord.setEndDate(DateTimeUtils.dateStringFormat(allGprsCdrResultCardInfoNode.getEndTime()));

                    // 流量
                    List<AllGprsCdrResultVolumeInfo> volumeInfo = allGprsCdrResultCardInfoNode.getVolumeInfo();
                    // Only the first volume entry is used; a record with no volume (a session still
                    // open) is listed with 0.
                    AllGprsCdrResultVolumeInfo allGprsCdrResultVolumeInfo = volumeInfo == null || volumeInfo.isEmpty()
                            ? new AllGprsCdrResultVolumeInfo() : volumeInfo.get(0);

                    // 单位
                    String measureUnit = allGprsCdrResultVolumeInfo.getMeasureUnit();
                    // 流量
                    long usage = volumeInfo == null || volumeInfo.isEmpty() ? 0L : Long.parseLong(allGprsCdrResultVolumeInfo.getActualVolume());
                    // Example: actualVolume 3 with unit 1108 gives 3 * 1024 * 1024 = 3145728, and
                    // any unlisted unit code, null included, leaves the value unscaled. usage is a
                    // long, so even the 1024³ factor stays in range for volumes below about 8.6
                    // billion.
                    if ("1107".equals(measureUnit)) {
                        usage = usage * 1024;
                    } else if ("1108".equals(measureUnit)) {
                        usage = usage * 1024 * 1024;
                    } else if ("1109".equals(measureUnit)) {
                        usage = usage * 1024 * 1024 * 1024;
                    }

                    // 流量
                    dataRecord.setDataUsage(String.valueOf(usage));

                    // 归属地
                    List<AllGprsCdrResultProperty> additionalProperty = allGprsCdrResultCardInfoNode.getAdditionalProperty();
                    if (additionalProperty != null && additionalProperty.size() != 0) {
                        for (AllGprsCdrResultProperty allGprsCdrResultProperty : additionalProperty) {
                            // Matching ignores case. If several properties match, the last one
                            // wins; with none, the region stays unset.
                            if ("callingHomeAreaNumber".equalsIgnoreCase(allGprsCdrResultProperty.getCode())) {
                                dataRecord.setRegion(allGprsCdrResultProperty.getValue());
                            }
                        }
                    }

                    list.add(dataRecord);
                }

                // total is parsed as an int, so a non-numeric totalCDRNum throws and ends up as
                // CARD_RECORD_FAIL below.
                result.setTotal(Integer.parseInt(totalRowNum));
                result.setCount(cdrInfo.size());
                result.setRows(list);
                return result;
            }
        } catch (Exception e) {
            // Any failure in the try becomes CARD_RECORD_FAIL with the cause kept, for example a
            // remote error, a null data block or cdrInfo, or an unparsable volume.
            throw new ServiceException(ErrorCode.CARD_RECORD_FAIL, e);
        }
    }
}
