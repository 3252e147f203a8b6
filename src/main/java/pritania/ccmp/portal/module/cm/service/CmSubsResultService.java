/*
 * Wraps the result-record mapper used for order processing results. It inserts one record, lists
 * the records of a customer's order either whole or one page at a time, and counts them. Each
 * method first asserts its required fields, and the list, page and count queries all need custId
 * and cmpOrderId. It then makes one mapper call and normalises the outcome: an empty list comes
 * back as null, a failed insert as 0 and an empty count as 0.
 */
package pritania.ccmp.portal.module.cm.service;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.module.cm.CmConstants;
import pritania.ccmp.portal.module.cm.mapper.crm.CmSubsResultMapper;
import pritania.ccmp.portal.module.cm.model.CmSubsResult;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Service
public class CmSubsResultService {

    private static final Logger log = LoggerFactory.getLogger(CmSubsResultService.class);

    @Autowired
    private CmSubsResultMapper resultMapper;

    /**
     * add a new process record for order
     *
     * @param params
     * @return
     */
    public int addNewSingleRecord(CmSubsResult params){

        // The required fields are checked in this order, so the first missing one decides which
        // message is raised, and the mapper is not reached.
        Assert.notNull(params,"params can not be null when add a new result record");
        Assert.notNull(params.getBeId(),"beId can not be null when add a new result record");
        Assert.notNull(params.getCustId(),"custId can not null when add a new result record");
        Assert.notNull(params.getMsisdn(),"msisdn can not null when add a new result record");
        Assert.notNull(params.getType(),"type can not null when add a new result record");
        Assert.notNull(params.getProcessNE(),"processNE can not be null");

        // Spring's ObjectUtils.isEmpty treats null, an empty string and an empty collection or
        // array as empty, so any of these is replaced by the default code before the insert.
        if(ObjectUtils.isEmpty(params.getOperCode())){
            /** default oper code is ADD */
            params.setOperCode(CmConstants.CmSubsResultOperCode.ADD);
        }

        int total = resultMapper.addNewSingleRecord(params);

        // A zero count and a negative count from the mapper are both reported as 0, so callers
        // only need to test for a value above zero.
        if(total <= 0 ){
            log.info("add new single record failed with params {}", params.toString());
            return 0;
        }

        return total;
    }

    /**
     * get list of results
     *
     * @param params CmSubsResult
     * @return
     */
    public List<CmSubsResult> listResults(CmSubsResult params){

        Assert.notNull(params,"params can not be null");
        Assert.notNull(params.getCustId(),"custId can not be null");
        Assert.notNull(params.getCmpOrderId(),"order id can not be null");

        List<CmSubsResult> listResults = resultMapper.listResults(params);

        // Returns null, not an empty list, when nothing matches, so callers must null-check the
        // result.
        if(CollectionUtils.isEmpty(listResults)){
            log.info("can not get record list with params {}", params.toString());
            return null;
        }

        return listResults;
    }

    /**
     *  get list of results by page
     * @param params params can not be null
     * @param page page cant be null
     * @return list result
     */
    public List<CmSubsResult> listResultByPage(CmSubsResult params, Page page){

        Assert.notNull(params,"params can not be null");
        Assert.notNull(params.getCustId(),"custId can not be null");
        Assert.notNull(params.getCmpOrderId(),"order id can not be null");
        Assert.notNull(page,"page info can not be null");

        // Missing paging values default to index 1 and size 10. The caller's Page object is
        // changed in place, so it carries these defaults afterwards.
        if(ObjectUtils.isEmpty(page.getIndex())){
            page.setIndex(1);
        }

        if(ObjectUtils.isEmpty(page.getSize())){
            page.setSize(10);
        }

        // The paged mapper query takes one SearchBean that pairs the filter entity with the page,
        // instead of two separate arguments.
        SearchBean<CmSubsResult> searchBean = new SearchBean<>();
        searchBean.setPage(page);
        searchBean.setEntity(params);

        List<CmSubsResult> cmSubsResults = resultMapper.listResultsByPage(searchBean);

        if(CollectionUtils.isEmpty(cmSubsResults)){
            log.info("can not get record list with params {} and page {}",params.toString(),page.toString());
            return null;
        }

        return cmSubsResults;
    }


    /**
     * get total count of results
     *
     * @param params CmSubsResult
     * @return
     */
    public Integer countTotalResult(CmSubsResult params){

        Assert.notNull(params,"params can not be null");
        Assert.notNull(params.getCustId(),"custId can not be null");
        Assert.notNull(params.getCmpOrderId(),"order id can not be null");

        int total = resultMapper.countTotalResult(params);

        // Unlike the list methods, an empty result is still returned as 0 rather than null; the
        // zero case is only logged.
        if(total == 0){
            log.info("no result record found by param {}", params.toString());
        }

        return total;
    }
}
