/*
 * Wraps the rule-file-card mapper, the subscriber mapper and the common file services behind the
 * auto-rule file process interface. Batch lookups call the single-item file services once per id
 * and keep only the hits. Batch inserts and updates of rule file cards are cut into chunks of
 * ONE_COMMIT_SIZE before they reach the mapper. Existence and count checks build a parameter map,
 * and its keys, such as definedRuleCode and msisdn, must match the names the mapper queries read.
 */
package pritania.ccmp.portal.module.autorule.service.impl;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleMonitorSubscriberMapper;
import pritania.ccmp.portal.module.autorule.mapper.crm.RuleFileCardMapper;
import pritania.ccmp.portal.module.autorule.model.po.RuleFileCard;
import pritania.ccmp.portal.module.autorule.service.AutoRuleFileProcessService;
import pritania.ccmp.portal.module.autorule.util.AutoRuleConstants;
import pritania.ccmp.portal.module.autorule.util.HandleDataUtil;
import pritania.ccmp.portal.module.file.model.FileInfo;
import pritania.ccmp.portal.module.file.service.FileInfoService;
import pritania.ccmp.portal.module.task.model.FileProcess;
import pritania.ccmp.portal.module.task.service.FileProcessService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AutoRuleFileProcessServiceImpl implements AutoRuleFileProcessService {
    private static final Logger log = LoggerFactory.getLogger(AutoRuleFileProcessServiceImpl.class);
    @Autowired
    RuleFileCardMapper ruleFileCardMapper;
    
    @Autowired
    private FileProcessService commonFileProcessService;
    
    @Autowired
    RuleMonitorSubscriberMapper ruleMonitorSubscriberMapper;
    
    @Autowired
    private FileInfoService fileInfoService;

    
    /**
     * Fetches each file process with its own call to the common service, in the order of fileIds.
     * Ids that return null are dropped, so with ids [7, 8, 9] and no process for 8 the result
     * holds two entries. An empty fileIds list gives an empty list.
     */
    @Override
    public List<FileProcess> batchGet(User user, List<Long> fileIds) {
        Assert.notNull(user, "user is required");
        Assert.notNull(fileIds, "new FileIds is required");
        List<FileProcess> fps = new ArrayList<FileProcess>();
        for(Long id : fileIds) {
            FileProcess fp = commonFileProcessService.get(user, id);
            if(fp != null) {
                fps.add(fp);
            }
        }
        Assert.notNull(fps, "no such FileProcess: " + fileIds.toString());
        return fps;
    }

    
    /**
     * Null or empty input returns at once without touching the mapper. Up to ONE_COMMIT_SIZE
     * records go in one batchInsert call. Larger lists are split by HandleDataUtil.splitList and
     * each sublist is inserted with its own call, so a failure part way leaves earlier chunks
     * already passed to the mapper.
     */
    @Override
    public void batchInsertRuleFileCard(List<RuleFileCard> records) {
        if(records == null || records.size() == 0) {
            return;
        }
        int size = records.size();
        if( size <= AutoRuleConstants.ExcelRelation.ONE_COMMIT_SIZE ){
            ruleFileCardMapper.batchInsert(records);
        } else {
            List<List<RuleFileCard>> allList = HandleDataUtil.splitList(records,AutoRuleConstants.ExcelRelation.ONE_COMMIT_SIZE);
            for(List<RuleFileCard> list : allList) {
                ruleFileCardMapper.batchInsert(list);
            }
        }
        
        
    }

    
    /**
     * Uses the same chunking as batchInsertRuleFileCard, but each sublist goes to batchUpdate;
     * null or empty input does nothing.
     */
    @Override
    public void batchUpdateRuleFileCard(List<RuleFileCard> records) {
        if(records == null || records.size() == 0) {
            return;
        }
        int size = records.size();
        if( size <= AutoRuleConstants.ExcelRelation.ONE_COMMIT_SIZE ){
            ruleFileCardMapper.batchUpdate(records);
        } else {
            List<List<RuleFileCard>> allList = HandleDataUtil.splitList(records,AutoRuleConstants.ExcelRelation.ONE_COMMIT_SIZE);
            for(List<RuleFileCard> list : allList) {
                ruleFileCardMapper.batchUpdate(list);
            }
        }
    }


    /**
     * The rule code is passed under the key definedRuleCode, the name the subscriber mapper's
     * count query reads.
     */
    @Override
    public Long countRuleFiles( String ruleCode) {
        Assert.isBlank(ruleCode, "definedRuleCode is not allowed to be null");
        Map<String,Object> dbParam = new HashMap<String,Object>();
        dbParam.put("definedRuleCode", ruleCode);
        return ruleMonitorSubscriberMapper.countByCondition(dbParam);
    }

    
    @Override
    public List<FileProcess> queryRuleFiles(String ruleCode, Page page) {
        Assert.isBlank(ruleCode, "definedRuleCode is not allowed to be null");
        Assert.notNull(page, "page is not allowed to be null");
        return null;
    }

    
    /**
     * Looks up each file by its id and the caller's customer id, both converted to BigDecimal. Ids
     * with no matching file are skipped, so the result may be shorter than fileIds. A null element
     * in fileIds fails on unboxing before the lookup.
     */
    @Override
    public List<FileInfo> batchGetFile(User user, List<Long> fileIds) {
        Assert.notNull(user, "user is required");
        Assert.notNull(fileIds, "new FileIds is required");
        List<FileInfo> fileInfos = new ArrayList<FileInfo>();
        for(Long id : fileIds) {
            FileInfo fileInfo = fileInfoService.getFileInfoById(new BigDecimal(id), new BigDecimal(user.getCustId()));
            if(fileInfo != null) {
                fileInfos.add(fileInfo);
            }
        }
        Assert.notNull(fileInfos, "no such FileProcess: " + fileIds.toString());
        return fileInfos;
    }

    
    /**
     * Returns true when the card query matches at least one record for this MSISDN under the given
     * rule code; a null or empty result means false.
     */
    @Override
    public boolean queryFileCardExist(String msisdn, String definedRuleCode) {
        Map<String,Object> param = new HashMap<String,Object>();
        param.put("definedRuleCode", definedRuleCode);
        param.put("msisdn", msisdn);
        List<RuleFileCard> ruleFileCards = ruleFileCardMapper.queryByCondition(param);
        if(ruleFileCards == null || ruleFileCards.size() == 0) {
            return false;
        }else {
            return true;
        }
    }

    
    @Override
    public void insertRuleFileCard(RuleFileCard record) {
        Assert.notNull(record, "RuleFileCard is required");
        ruleFileCardMapper.insert(record);
        
    }

    @Override
    public void updateRuleFileCard(RuleFileCard record) {
        Assert.notNull(record, "RuleFileCard is required");
        ruleFileCardMapper.update(record);
    }
    

}
