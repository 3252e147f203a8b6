/*
 * Writes one subscriber per spreadsheet row for the SIM card export, each field at a fixed column
 * from 0 to 15, so an absent value leaves its cell missing instead of shifting later columns.
 * Plain fields are written as they are and dates as yyyy-MM-dd. Coded fields become display text:
 * card status and province via DictionaryUtil, network type from codes 1 and 2, and APN status
 * through a 0/1 map. The IMEI is written as a 15-digit range, and APN details are written only
 * when the subscriber has APN entries.
 */
package pritania.ccmp.portal.module.communication.tasks;

import pritania.ccmp.portal.common.utils.DateUtil;
import pritania.ccmp.portal.common.utils.DictionaryUtil;
import pritania.ccmp.portal.module.cm.model.CmSubsApninfo;
import pritania.ccmp.portal.module.cm.model.CmSubscriber;
import pritania.ccmp.portal.module.task.tasks.ExcelTaskExecutable;

import java.util.HashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * 业务卡信息导出Task
 */
public class SimCardExcelTaskExecutable extends ExcelTaskExecutable<CmSubscriber> {
    private static final Logger log = LoggerFactory.getLogger(SimCardExcelTaskExecutable.class);

    @Override
    public void writeRecord(Row row, CmSubscriber subscriber) {
        // Padding sources for the IMEI range: zeros build the low end and nines the high end, each
        // up to 15 digits.
        String startByZero = "000000000000000";
        String endByNine = "999999999999999";
        int imeiLength = 15;
        // Maps APN status codes 0 and 1 to the closed and open labels; any other code gives null
        // from get.
        Map<String, String> statusMap = new HashMap<>();
        statusMap.put("0", "关闭");
        statusMap.put("1", "开启");

        if (null != subscriber.getMsisdn())
            row.createCell(0).setCellValue(subscriber.getMsisdn());
        if (null != subscriber.getIccid())
            row.createCell(1).setCellValue(subscriber.getIccid());
        if (null != subscriber.getImsi())
            row.createCell(2).setCellValue(subscriber.getImsi());
        if (null != subscriber.getOpenTime())
            row.createCell(3).setCellValue(DateUtil.formateDate(subscriber.getOpenTime(), "yyyy-MM-dd"));
        if (null != subscriber.getActiveDate())
            row.createCell(4).setCellValue(DateUtil.formateDate(subscriber.getActiveDate(), "yyyy-MM-dd"));
        if (!StringUtils.isEmpty(subscriber.getRemark()))
            row.createCell(5).setCellValue(subscriber.getRemark());

        if (!StringUtils.isEmpty(subscriber.getImei())) {
            String imei = subscriber.getImei();
            // For example, IMEI 12345 gives length 10 and the cell
            // "123450000000000~123459999999999". A 15-digit IMEI gives length 0 and the IMEI on
            // both sides of the tilde, while one longer than 15 makes length negative and
            // substring throws.
            int length = imeiLength - imei.length();
            imei = imei + startByZero.substring(0, length) + "~" + imei + endByNine.substring(0, length);
            row.createCell(6).setCellValue(imei);
        }

        // 业务卡状态
        if (null != subscriber.getStatus())
            row.createCell(7).setCellValue(DictionaryUtil.getValue(subscriber.getStatus(), "card_status").getName());
        // 归属省份
        if (null != subscriber.getBeId())
            row.createCell(8).setCellValue(DictionaryUtil.getProvince(subscriber.getBeId()).getProvinceName());
        // 网络类型
        if (!StringUtils.isEmpty(subscriber.getNetType())) {
            // Codes other than 1 and 2 leave column 9 empty.
            if ("1".equals(subscriber.getNetType()))
                row.createCell(9).setCellValue("NB-IOT");

            if ("2".equals(subscriber.getNetType()))
                row.createCell(9).setCellValue("2/3/4G");
        }

        // 短信状态
        if (!ObjectUtils.isEmpty(subscriber.getSmsServiceInfo())) {
            // toString is called on the status, so it must be non-null whenever the service info
            // is present.
            row.createCell(10).setCellValue(subscriber.getSmsServiceInfo().getStatus().toString());
        }

        // 语音状态
        if (!ObjectUtils.isEmpty(subscriber.getVoiceServiceInfo())) {
            row.createCell(11).setCellValue(subscriber.getVoiceServiceInfo().getStatus().toString());
        }

        // Without APN entries the row ends at column 11.
        if (ObjectUtils.isEmpty(subscriber.getApnInfos()))
            return;

        // vpdn状态(apninfo)
        writeApnInfo(row, subscriber, statusMap);
    }

    /**
     * APN 1 entries fill columns 12 and 13 with id and status label, and all other entries fill
     * columns 14 and 15. If several entries of one kind exist, the later one writes over the
     * earlier cells. The APN list must be non-null, which writeRecord checks before calling.
     */
    public static void writeApnInfo(Row row, CmSubscriber subscriber, Map<String, String> statusMap) {
        for (CmSubsApninfo apnInfo : subscriber.getApnInfos()) {
            if (CmSubsApninfo.isApn1(apnInfo.getApnId())) {
                row.createCell(12).setCellValue(apnInfo.getApnId());
                row.createCell(13).setCellValue(statusMap.get(apnInfo.getStatus().toString()));
            } else {
                row.createCell(14).setCellValue(apnInfo.getApnId());
                row.createCell(15).setCellValue(statusMap.get(apnInfo.getStatus().toString()));
            }
        }
    }
}
