package pritania.ccmp.portal.module.diag.service.impl;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.utils.JsonUtils;
import pritania.ccmp.portal.module.diag.model.interactinfo.HlrTimeInfo;
import pritania.ccmp.portal.module.diag.service.TimeInfoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 终端激活信息查询实现类
 * 
 */
@Service
public class TimeInfoServiceImpl {

    @Autowired
    private TimeInfoService timeInfoService;

    /**
     * 终端激活信息
     * 
     */
    public HlrTimeInfo getTimeInfo(String isdn,String imsi) {
        try {
            Object obj = timeInfoService.getTimeInfo(isdn,imsi);
            // The whole JSON text is lowercased, so keys match regardless of case. String values
            // come out lowercased as well.
            String json = JsonUtils.obj2json(obj).toLowerCase();
            HlrTimeInfo hlrTimeInfo = JsonUtils.json2pojo(json,HlrTimeInfo.class);
            return hlrTimeInfo;
        } catch (Exception e) {
            throw new ServiceException(ErrorCode.CARD_TIMEINFO_FAIL, e);

        }
    }
}
