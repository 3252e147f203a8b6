/*
 * Turns a customer's reminder configurations into one RemindLimitSubsDetailsDTO each, in input
 * order. Each entry gets a 0 or 1 flag chosen by reminder type, the current time as text and a
 * fixed "0". custId is parsed as a long, so it must be numeric.
 */
package pritania.ccmp.portal.module.securcontrol.util;

import pritania.ccmp.portal.module.securcontrol.SecurityConstant;
import pritania.ccmp.portal.module.securcontrol.model.dto.RemindLimitSubsDetailsDTO;
import pritania.ccmp.portal.module.securcontrol.model.vo.RemindConfigsVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class RemindConfigInitiatorUtil {

    public static List<RemindLimitSubsDetailsDTO> getSubList(List<RemindConfigsVO> idList, String custId){
        List<RemindLimitSubsDetailsDTO> subsList = new ArrayList<>(idList.size());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for(int i = 0; i < idList.size(); i++){
            RemindLimitSubsDetailsDTO subsDTO;
            // Only the exhaustion reminder type gets 0, and every other type gets 1. getRemindType
            // must not be null, because equals is called on it. The timestamp is taken anew for
            // each item.
            if(idList.get(i).getRemindType().equals(SecurityConstant.LIMIT_EXHAUSTION_REMIND))
                subsDTO = new RemindLimitSubsDetailsDTO(Integer.valueOf(idList.get(i).getId()), Long.valueOf(custId), 0, sdf.format(new Date()), "0");
            else
                subsDTO = new RemindLimitSubsDetailsDTO(Integer.valueOf(idList.get(i).getId()), Long.valueOf(custId), 1, sdf.format(new Date()), "0");
            subsList.add(subsDTO);
        }
        return subsList;
    }
}
