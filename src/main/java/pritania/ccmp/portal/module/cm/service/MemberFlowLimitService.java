/*
 * Reads group member flow-limit records through the mapper, using the given object as the query
 * filter.
 */
package pritania.ccmp.portal.module.cm.service;

import pritania.ccmp.portal.module.cm.mapper.crm.MemberFlowLimitMapper;
import pritania.ccmp.portal.module.cm.model.MemberFlowLimit;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MemberFlowLimitService {

    @Autowired
    private MemberFlowLimitMapper memberFlowLimitMapper;

    /**
     * 查询集团成员限额信息
     * @param memberFlowLimit
     * @return
     */
    public List<MemberFlowLimit> getMemberFlowLimit(MemberFlowLimit memberFlowLimit) {
        // A null filter is replaced by a default-constructed MemberFlowLimit, so the mapper always
        // receives a non-null argument.
        if(null == memberFlowLimit){
            memberFlowLimit = new MemberFlowLimit();
        }
        return memberFlowLimitMapper.getMemberFlowLimit(memberFlowLimit);
    }

}
