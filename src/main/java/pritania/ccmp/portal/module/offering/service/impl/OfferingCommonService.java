/*
 * Checks, before an operation goes ahead, that the customer and, when given, the group and member
 * subscription are not in status "9". It throws ServiceException with one shared message for any
 * of them.
 */
package pritania.ccmp.portal.module.offering.service.impl;

import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.offering.mapper.crm.OperStatusValidateMapper;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OfferingCommonService {

    @Autowired
    private OperStatusValidateMapper operStatusValidateMapper;

    /**
     * 验证客户状态
     * @param subsId
     * @param groupId
     * @param user
     */
    public void checkStatus(User user,String groupId, String subsId) {
        // One map collects keys in order, so the group query also sees custId and beId, and the
        // member query sees those plus groupId when one is given.
        Map<String,String> map = new HashMap<>();
        map.put("custId",user.getCustId());
        map.put("beId",user.getBeId());
        //用户周期状态
        String status = operStatusValidateMapper.queryCustomerStatus(map);
        if("9".equals(status)){
            throw new ServiceException("用户已失效，无法进行该操作");
        }
        // A null groupId or subsId skips that check, while the customer check always runs first.
        if(groupId != null){
            map.put("groupId",groupId);
            String groupStatus = operStatusValidateMapper.queryGroupStatus(map);
            if("9".equals(groupStatus)){
                throw new ServiceException("用户已失效，无法进行该操作");
            }
        }

        if(subsId != null){
            map.put("subsId",subsId);
            String memberStatus = operStatusValidateMapper.queryMsisnStatus(map);
            if("9".equals(memberStatus)){
                throw new ServiceException("用户已失效，无法进行该操作");
            }
        }
    }
}
