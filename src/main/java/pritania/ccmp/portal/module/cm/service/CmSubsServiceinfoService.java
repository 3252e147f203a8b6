/*
 * Validates subscriber service-info updates and passes them to the mapper, either one record at a
 * time or as a batch. Both paths need a non-null subsId and report bad input as -1 with an error
 * log instead of throwing.
 */
package pritania.ccmp.portal.module.cm.service;

import pritania.ccmp.portal.module.cm.mapper.crm.CmSubsServiceInfoMapper;
import pritania.ccmp.portal.module.cm.model.CmSubsServiceInfo;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CmSubsServiceinfoService {
    private static final Logger log = LoggerFactory.getLogger(CmSubsServiceinfoService.class);

    @Autowired
    private CmSubsServiceInfoMapper subsServiceInfoMapper;

    public int updateServiceInfo(CmSubsServiceInfo cmSubsServiceInfo){
        if(null == cmSubsServiceInfo || null == cmSubsServiceInfo.getSubsId()){
            log.error("the parameter subsId is empty !");
            return -1;
        }

        // The full record is logged at info level on every single update before it is written.
        log.info(cmSubsServiceInfo.toString());
        return subsServiceInfoMapper.updateServiceInfo(cmSubsServiceInfo);
    }

    public int batchUpdateServiceInfo(List<CmSubsServiceInfo> list){
        // The commons-collections4 CollectionUtils is used here; it treats a null list and an
        // empty list alike.
        if(CollectionUtils.isEmpty(list)){
            log.error("the parameter is empty !");
            return -1;
        }
        // All elements are checked before any write, so one null element or one missing subsId
        // rejects the entire batch and the mapper is never called.
        for(CmSubsServiceInfo cmSubsServiceInfo:list){
            if(null == cmSubsServiceInfo || null == cmSubsServiceInfo.getSubsId()){
                log.error("the parameter cmSubsServiceInfo subsId is null !");
                return -1;
            }
        }
        return subsServiceInfoMapper.batchUpdateServiceInfo(list);
    }
}
