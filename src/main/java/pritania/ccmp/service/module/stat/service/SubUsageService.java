/*
 * Builds a daily usage list for one customer or a list of customers. It runs the day usage query
 * and the day APN query with the same filter object, then copies the APN1 and APN2 figures onto
 * the matching usage rows.
 */
package pritania.ccmp.service.module.stat.service;

import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.service.module.stat.mapper.common_stat.SubsUsageMapper;
import pritania.ccmp.service.module.stat.model.SubsUsageInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SubUsageService {

    @Autowired
    private SubsUsageMapper subsUsageMapper;

    public List<SubsUsageInfo> getSubsUsageHistory(SubsUsageInfo info) {
        // Rejects input only when both customer selectors are null, so an empty subsIds list still
        // gets past this check.
        if(info.getSubsId() == null&&info.getSubsIds() == null){
            throw new ServiceException("subsId 和 subsIds不能同时为空！！");
        }

        //总查询结果
        List<SubsUsageInfo> result = new ArrayList<>();

        // 按天统计
        List<SubsUsageInfo> subsUsage = subsUsageMapper.getSubsUsageHistoryDay(info);
        //APN流量查询
        List<SubsUsageInfo> subsApnUsage = subsUsageMapper.getSubsApnUsageHistoryDay(info);

        if(!CollectionUtils.isEmpty(subsUsage)){
            for(SubsUsageInfo item:subsUsage){
                if(!CollectionUtils.isEmpty(subsApnUsage)){
                    subsApnUsage.forEach(item1->{
                        // Rows pair on equal statDate and equal subsId, and if several APN rows
                        // match, the last one's values stay; for example, an APN row with apn1
                        // null and apn2 3 gives the usage row 0 and 3.
                        if(item.getStatDate().equals(item1.getStatDate())&&item.getSubsId().equals(item1.getSubsId())){
                            item.setApn1Balance(item1.getApn1Balance()==null?BigDecimal.valueOf(0):item1.getApn1Balance());
                            item.setApn2Balance(item1.getApn2Balance()==null?BigDecimal.valueOf(0):item1.getApn2Balance());
                        }
                    });
                }
                result.add(item);
            }
        }else if(!CollectionUtils.isEmpty(subsApnUsage)){
            // When there are no day usage rows, the APN rows are returned as they are, without
            // nulls replaced by zero.
            result =subsApnUsage;
        }

        return result;
    }
}
