/*
 * Checks whether a number, together with a customer ID, is on the SMS whitelist and returns the
 * answer as a single one-entry map row in a Result.
 */
package pritania.ccmp.portal.module.diag.service.impl;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.diag.mapper.common.SmsWhiteMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 
 * 接口实现类：根据ISDN查询该号码是否在短信白名单中
 * 
 */
@Service
public class SmsWhiteService {

    @Autowired
    private SmsWhiteMapper smsWhiteMapper;

    public Result<Object> getSmsWhiteStatus(String msisdn,String custId) {
    	// Built with the plain constructor, so only rows is set here; every other field keeps
    	// whatever default Result gives it.
    	Result<Object> result = new Result<Object>();

        List<Object> objList = new ArrayList<Object>();
        Map<String, String> retObject = new HashMap<String, String>();

        try {
            Integer smsWhiteStatus = smsWhiteMapper.getSmsWhiteStatus(msisdn,custId);

            // A mapper result of exactly 0 yields whiteListStatus "1", and any other value, for
            // example 3, yields "0". A null result fails on unboxing and is reported as
            // SMS_WHITE_STATUS_FAIL.
            if (0 == smsWhiteStatus) {
                retObject.put("whiteListStatus", "1");
            } else {
                retObject.put("whiteListStatus", "0");
            }
            objList.add(retObject);
            result.setRows(objList);
            return result;
        } catch (Exception e) {
            throw new ServiceException(ErrorCode.SMS_WHITE_STATUS_FAIL, e);
        }

    }
}
