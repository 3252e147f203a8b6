/*
 * Builds per-subscriber usage rows by joining identity rows (msisdn, imsi, iccid) from the CRM
 * mapper with usage rows from the statistics mapper. The join is done in memory on subsId. The CRM
 * list decides which subscribers appear and in what order, while the usage mapper supplies both
 * the balances and the reported total.
 */
package pritania.ccmp.portal.module.stat.service;

import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.stat.form.statsubsusagedetailquery.StatSubsUsageDetailQueryTemp;
import pritania.ccmp.portal.module.stat.mapper.common_stat.StatSubsUsageDetailQueryMapper;
import pritania.ccmp.portal.module.stat.mapper.crm.StatCrmMapper;
import pritania.ccmp.portal.module.stat.model.StatSubsUsageBatchQueryVO;
import pritania.ccmp.portal.module.stat.model.StatSubsUsageDetailQueryVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StatSubsUsageService {
    @Autowired
    private StatCrmMapper statCrmMapper;

    @Autowired
    private StatSubsUsageDetailQueryMapper statSubsUsageDetailQueryMapper;

    /**
     * Each CRM row yields exactly one output row. If no usage row shares its subsId, the balance
     * and statDate fields stay unset. totalCount comes from the usage count query, not from the
     * CRM list size.
     */
    public Result<StatSubsUsageBatchQueryVO> statCustTypeUsageQuery(Map<String,Object> parameters) throws Exception{
        List<StatSubsUsageDetailQueryTemp> subsIdResult = statCrmMapper.querySubsByCustId(parameters);
        List<StatSubsUsageDetailQueryTemp> usageResult = statSubsUsageDetailQueryMapper.queryUsageByCustId(parameters);
        Integer totalCount = statSubsUsageDetailQueryMapper.queryUsageByCustIdCount(parameters);
        List<StatSubsUsageDetailQueryVO> resultList = new ArrayList<>();

        //从结果集中获取到subsId;
        for (StatSubsUsageDetailQueryTemp statSubsQueryTemp : subsIdResult) {
            StatSubsUsageDetailQueryVO statSubsUsageDetailQueryVO = new StatSubsUsageDetailQueryVO();
            statSubsUsageDetailQueryVO.setMsisdn(statSubsQueryTemp.getMsisdn());
            statSubsUsageDetailQueryVO.setImsi(statSubsQueryTemp.getImsi());
            statSubsUsageDetailQueryVO.setIccid(statSubsQueryTemp.getIccid());

            // Linear scan that stops at the first usage row whose subsId matches; Objects.equals
            // treats two null ids as a match. The cost grows as CRM rows times usage rows.
            for (StatSubsUsageDetailQueryTemp statUsageQueryTemp : usageResult) {
                if (!Objects.equals(statUsageQueryTemp.getSubsId(), statSubsQueryTemp.getSubsId())) {
                    continue;
                }
                else {
                    statSubsUsageDetailQueryVO.setFlowBalance(statUsageQueryTemp.getFlowBalance());
                    statSubsUsageDetailQueryVO.setInVoiceBalance(statUsageQueryTemp.getInVoiceBalance());
                    statSubsUsageDetailQueryVO.setSmsBalance(statUsageQueryTemp.getSmsBalance());
                    statSubsUsageDetailQueryVO.setVoiceBalance(statUsageQueryTemp.getVoiceBalance());
                    statSubsUsageDetailQueryVO.setStatDate(statUsageQueryTemp.getStatDate());
                    break;
                }
            }
            resultList.add(statSubsUsageDetailQueryVO);
       }

        // The second count is the number of CRM rows, which is also the size of resultList.
        Result<StatSubsUsageBatchQueryVO> result = Result.ok(totalCount, subsIdResult.size(), resultList);
        return result;
    }
}
