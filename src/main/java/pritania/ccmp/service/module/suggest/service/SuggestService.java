/*
 * Builds the parameter map for the Iotkf page from the session user, and looks up fault-number
 * details for a validated request. addAndQueryIotkf first calls getIotkfToken, which asks
 * SuggestClientService for a token using the operator id. It then reads the customer name through
 * SuggestMapper and Base64-encodes the customer fields together with the token. verifyFaultNumber
 * validates its DTO, then queries the mapper.
 */
package pritania.ccmp.service.module.suggest.service;

import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.utils.BeanToMap;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.orderpayment.util.TimeUtil;
import pritania.ccmp.service.common.client.ismgrelation.SuggestClientService;
import pritania.ccmp.service.module.suggest.mapper.crm.SuggestMapper;
import pritania.ccmp.service.module.suggest.model.dto.IotkfTokenDTO;
import pritania.ccmp.service.module.suggest.model.dto.VerifyDTO;
import pritania.ccmp.service.module.suggest.model.vo.FaultNumberVO;
import pritania.ccmp.service.module.suggest.model.vo.IotkfTokenVO;
import pritania.ccmp.service.module.suggest.model.vo.SuggestCustomerVO;
import pritania.ccmp.service.module.util.Base64Util;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SuggestService {

    private static final Logger log = LoggerFactory.getLogger(SuggestService.class);

    @Autowired
    private SuggestMapper suggestMapper;

    @Autowired
    private SuggestClientService suggestClientService;

    public Map<String,String> addAndQueryIotkf(User user) {

        log.debug("User info -->{}",user);
        // The token is fetched before anything else, so a failed client call ends the method
        // before the customer name is read.
        String token = getIotkfToken(user);
        // If the mapper returns null, custName.getBytes() on the group-name line throws
        // NullPointerException.
        String custName = suggestMapper.getCustNameByCustId(user.getCustId());
        log.debug("custName -->{}",custName);

        // Each value is Base64 of the String's bytes in the platform default charset; the token
        // alone is stored unencoded.
        String ecAccount = Base64Util.encode(user.getOperId().getBytes());
        String ecId = Base64Util.encode(user.getCustId().getBytes());
        String groupName = Base64Util.encode(custName.getBytes());
        String opSystem = Base64Util.encode("".getBytes());
        String timeStamp = Base64Util.encode(String.valueOf(System.currentTimeMillis()).getBytes());
        SuggestCustomerVO customer = new SuggestCustomerVO();
        customer.setECAccount(ecAccount);
        customer.setECID(ecId);
        customer.setGroupName(groupName);
        customer.setOpSystem(opSystem);
        customer.setTimeStamp(timeStamp);
        customer.setToken(token);

        log.debug("SuggestCustomerVO -->{}",customer);
        return BeanToMap.transObjToMapByCuttingOffNullValue(customer);
    }

    /**
     * Unlike the customer map, the operator id goes out raw here, with an empty serCaller and a
     * TimeUtil.timeF8 timestamp; a null getRows() in the reply throws NullPointerException.
     */
    private String getIotkfToken(User user){
        IotkfTokenVO tokenVO = new IotkfTokenVO();
        tokenVO.setECAccount(user.getOperId());
        tokenVO.setSerCaller("");
        tokenVO.setTimestamp(TimeUtil.timeF8());
        Map<String,String> map = BeanToMap.transObjToMapByCuttingOffNullValue(tokenVO);

        IotkfTokenDTO tokenMap = suggestClientService.getTokenMap(map);
        log.info("tokenMap-->{}",tokenMap);
        return tokenMap.getRows().getToken();
    }

    public FaultNumberVO verifyFaultNumber(VerifyDTO verifyDTO) {
        log.info("verifyDTO info -->{}",verifyDTO);
        // Validation runs outside the try, so its exceptions reach the caller unwrapped; only
        // mapper failures become ServiceException.
        ValidatorUtils.validate(verifyDTO);
        try {
            FaultNumberVO faultNumberVO = suggestMapper.queryFaultNumberInfo(verifyDTO);
            log.info("faultNumberVO -->{}",faultNumberVO);
            // A null result is returned as is; the controller turns it into an error response.
            return faultNumberVO;
        }catch (Exception e){
            log.error("queryFaultNumberInfo occurred an Exception:{}",e);
            throw new ServiceException("query failed");
        }
    }


}
