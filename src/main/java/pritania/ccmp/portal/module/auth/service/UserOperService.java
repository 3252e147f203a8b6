/*
 * Serves authorisation entries through UserAuthMapper and keeps the full auth list in memory for
 * URL lookups. initMethod loads the entries once after injection, and getAuthListByUrl scans only
 * that snapshot, so it does not see entries added later through addCustAuth. listAuth intersects
 * an operator's client auths with the customer's mobile auths. The other methods pass their
 * filters straight to the mapper.
 */
package pritania.ccmp.portal.module.auth.service;

import pritania.ccmp.portal.module.auth.mapper.common.UserAuthMapper;
import pritania.ccmp.portal.module.auth.model.Auth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserOperService {

    private static final Logger log = LoggerFactory.getLogger(UserOperService.class);

    @Autowired
    private UserAuthMapper userAuthMapper;

    /**
     * Assigned only in initMethod and not null once it has run; getAuthListByUrl reads it on every
     * call.
     */
    private List<Auth> authList;

    @PostConstruct
    public void initMethod() {
        long begin = System.currentTimeMillis();
        // An empty Auth is passed as the filter for this full load.
        authList = userAuthMapper.listAuth(new Auth());
        long end = System.currentTimeMillis();
        // A null mapper result becomes an empty list, so URL lookups find nothing instead of
        // throwing.
        if (null == authList) {
            authList = new ArrayList<>();
        }
        if (log.isDebugEnabled()) {
            log.debug("log the auth cost {} millis", (end - begin));
        }

    }

    public List<Auth> listAuth(String operId,String custId) {
        if (StringUtils.isEmpty(operId)) {
            log.error("the parameter operId is empty !");
            return null;
        }
        if (StringUtils.isEmpty(custId)) {
            log.error("the parameter custId is empty !");
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("custId", custId);

        List<Auth> listClientAuth = userAuthMapper.listClientAuth(operId);
        List<Auth> listMobileAuth = userAuthMapper.listMobileAuth(map);
        // Keeps only the client auths that also appear among the mobile auths, matched by
        // Auth.equals; the mapper's client list is modified in place and returned.
        listClientAuth.retainAll(listMobileAuth);
        return listClientAuth;
    }

    public List<Auth> getAuthListByUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            log.warn("the parameter url is empty !");
            return null;
        }
        long count = 0;
        long begin = System.currentTimeMillis();
        List<Auth> list = new ArrayList<>();
        // Linear scan of the snapshot, so count always ends at the snapshot size and feeds only
        // the debug log. When nothing matches, the method returns an empty list, not null.
        for (Auth auth : authList) {
            if (url.equals(auth.getAuthUrl())) {
                list.add(auth);
            }
            count++;
        }
        long end = System.currentTimeMillis();
        if (log.isDebugEnabled()) {
            log.debug("get the auth list by url[{}] execute {} step,cost {} millis", url, count, (end - begin));
        }
        return list;

    }

    public List<Auth> getECAuthList(String custId, String authType) {
        if (StringUtils.isEmpty(custId)) {
            log.error("the parameter custId is empty !");
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("custId", custId);
        // authType is not checked and may be null; it goes to the mapper as given.
        map.put("authType", authType);
        return userAuthMapper.listMobileAuth(map);
    }


    public List<Auth> getAuthList(Auth auth) {
        if (null == auth) {
            auth = new Auth();
        }
        return userAuthMapper.listAuth(auth);
    }

    public void addCustAuth(String custId,String tempId,String tempType){
        // If any of the three arguments is empty, nothing is written and only an error is logged.
        if (StringUtils.isEmpty(custId)
                ||StringUtils.isEmpty(tempId)
                ||StringUtils.isEmpty(tempType)
                ) {
            log.error("the parameter custId or tempId or tempType is empty !");
            return;
        }
        userAuthMapper.addCustAuth(custId,tempId,tempType);
        return;
    }

}
