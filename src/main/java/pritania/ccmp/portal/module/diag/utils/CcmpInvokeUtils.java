/*
 * Builds the request objects for two CCMP queries, one for usage accumulation and one for GPRS
 * call detail records. Both builders fill the same header in the same way: a fourteen-digit
 * request time from DateTimeUtils.getFormatDate, a sequence number derived from that time, the
 * access system code and the user's beId as an int. Each then attaches a data block with its own
 * query fields.
 */
package pritania.ccmp.portal.module.diag.utils;

import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.diag.model.accmusage.AccmUsageDataMeta;
import pritania.ccmp.portal.module.diag.model.accmusage.AccmUsageQuery;
import pritania.ccmp.portal.module.diag.model.gprscdr.AllGprsCdrDataMeta;
import pritania.ccmp.portal.module.diag.model.gprscdr.AllGprsCdrQuery;

import java.util.Date;
import java.util.List;

/**
 * @content: 组装调用CCMP接口的请求体
 */
public class CcmpInvokeUtils {

    //查询用量组装请求体
    public static AccmUsageQuery makeAccmUsageQueryRequest(User loginUser, String msisdn, String accmTypeCode, String ccmpServCode, String accessSysCode) {
        AccmUsageQuery accmUsageQuery = new AccmUsageQuery();
        AccmUsageDataMeta dataMeta = new AccmUsageDataMeta();
        //请求数据头部
        String format = "yyyyMMddHHmmss";
        Date time = new Date();
        String requestTime = DateTimeUtils.getFormatDate(format, time);
        accmUsageQuery.setRequestTime(requestTime);
        // Math.random() lies in [0,1), so (r*9+1)*100000 lies in [100000,1000000) and the cast
        // always yields six digits; with r = 0.5 it is 550000, and the sequence is the service
        // code, then the 14-digit time, then 550000.
        String ccmpSeq = ccmpServCode + requestTime + (int) ((Math.random() * 9 + 1) * 100000);
        accmUsageQuery.setCcmpSeq(ccmpSeq);
        accmUsageQuery.setAccessSysCode(accessSysCode);
        String beId = loginUser.getBeId();
        // Integer.parseInt throws NumberFormatException when beId is null or not a decimal number,
        // so the user must carry a numeric beId.
        accmUsageQuery.setBeId(Integer.parseInt(beId));
        //数据内容
        dataMeta.setMsisdn(msisdn);
        dataMeta.setAccmTypeCode(accmTypeCode);
        accmUsageQuery.setData(dataMeta);
        return accmUsageQuery;
    }

    //查询话单组装请求体
    public static AllGprsCdrQuery makeAllGprsCdrQueryRequest(User loginUser, String msisdn,
                                                             Long totalNum, Integer pageSize, Integer pageIndex,
                                                             List<String> time, String ccmpServCode, String accessSysCode) {
        AllGprsCdrQuery allGprsCdrQuery = new AllGprsCdrQuery();
        AllGprsCdrDataMeta dataMeta = new AllGprsCdrDataMeta();
        //请求数据头部
        String format = "yyyyMMddHHmmss";
        Date date = new Date();
        String requestTime = DateTimeUtils.getFormatDate(format, date);
        allGprsCdrQuery.setRequestTime(requestTime);
        String ccmpSeq = ccmpServCode + requestTime + (int) ((Math.random() * 9 + 1) * 100000);
        allGprsCdrQuery.setCcmpSeq(ccmpSeq);
        allGprsCdrQuery.setAccessSysCode(accessSysCode);
        String beId = loginUser.getBeId();
        allGprsCdrQuery.setBeId(Integer.parseInt(beId));
        //数据内容
        dataMeta.setMsisdn(msisdn);
        // Index 1 is read as the start and index 0 as the end, the order
        // DateTimeUtils.getLastestSevenDayTime returns, with today's end first; a list with fewer
        // than two entries throws.
        dataMeta.setStartTime(time.get(1));
        dataMeta.setEndTime(time.get(0));
        // The Long is unboxed here, so a null totalNum throws; -1 is sent as 0.
        if(totalNum == -1){
            totalNum = 0L;
        }
        dataMeta.setTotalCDRNum(totalNum);
        // pageIndex is 1-based: page 3 with pageSize 20 begins at row 40.
        dataMeta.setBeginRowNum((pageIndex - 1) * pageSize);
        dataMeta.setFetchRowNum(pageSize);

        allGprsCdrQuery.setData(dataMeta);
        return allGprsCdrQuery;
    }
}
