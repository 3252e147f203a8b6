/*
 * Runs the batch usage query and its total-count query with the same parameter map, and wraps both
 * in a Result.
 */
package pritania.ccmp.portal.module.stat.service;

import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.stat.mapper.common_stat.StatSubsUsageBatchQueryMapper;
import pritania.ccmp.portal.module.stat.model.StatSubsUsageBatchQueryVO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StatSubsUsageBatchService {
    @Autowired
    private StatSubsUsageBatchQueryMapper statSubsUsageBatchQueryMapper;

    /**
     * total comes from the separate count query, while the second count passed to Result.ok is the
     * number of rows actually returned. This lets a caller page through results and still see the
     * overall size.
     */
    public Result<StatSubsUsageBatchQueryVO> StatCustTypeUsageBatchQuery(Map<String, Object> parameters) throws Exception{
        List<StatSubsUsageBatchQueryVO> resultList = statSubsUsageBatchQueryMapper.statSubsUsageBatchByCustId(parameters);
        Integer total = statSubsUsageBatchQueryMapper.statSubsUsageBatchTotal(parameters);
         Result<StatSubsUsageBatchQueryVO> result = Result.ok(total, resultList.size(), resultList);
         return result;
    }
}
