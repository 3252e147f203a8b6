/*
 * Guards calls into the APN-info mapper: it reads APN records for a subscriber and sends batch
 * updates, rejecting bad input before any mapper call. Bad input is reported through the return
 * value (null or -1) and an error log, not through an exception.
 */
package pritania.ccmp.portal.module.cm.service;

import pritania.ccmp.portal.module.cm.mapper.crm.CmSubsApnInfoMapper;
import pritania.ccmp.portal.module.cm.model.CmSubsApninfo;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class CmSubsApninfoService {
    private static final Logger log = LoggerFactory.getLogger(CmSubsApninfoService.class);

    @Autowired
    private CmSubsApnInfoMapper apnInfoMapper;

    public List<CmSubsApninfo> getApnInfos(CmSubsApninfo cmSubsApnInfo){
        // A missing argument or subsId gives null rather than an empty list, so callers must
        // null-check the result before iterating it.
        if(null == cmSubsApnInfo || null == cmSubsApnInfo.getSubsId()){
            log.error("the parameter msisdn is empty !");
            return null;
        }
        return apnInfoMapper.getApnInfos(cmSubsApnInfo);
    }

    public int batchUpdateApnInfo(List<CmSubsApninfo> list){
        if(CollectionUtils.isEmpty(list)){
            log.error("the parameter is null !");
            return -1;
        }
        for(CmSubsApninfo apnInfo : list){
            // Every element is checked before the mapper runs, so a single entry with an empty
            // msisdn or a null status rejects the whole batch with -1 and nothing is written.
            if(StringUtils.isEmpty(apnInfo.getMsisdn()) || null == apnInfo.getStatus() ){
                log.error("the msisdn or the apnid or status is empty , please check the parameter !");
                return -1;
            }
        }
        return apnInfoMapper.batchUpdateApnInfo(list);
    }

}
