/*
 * Passes job parameters from a request to later asynchronous work through an in-memory Guava
 * cache. A put method stores the parameters in a fresh map under a generated key and returns that
 * key, and the job later hands the key to getJobParameter to read the map back. Entries expire six
 * hours after their last read or write, so a key used after that yields null.
 */
package pritania.ccmp.portal.common.utils;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.SearchBean;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JobParameterUtil {

    private final static Logger log = LoggerFactory.getLogger(JobParameterUtil.class);

    /**
     * Keys are the job name followed by the current millisecond count.
     */
    private static final Cache<String, Map<String, Object>> requestParam = CacheBuilder.newBuilder().expireAfterAccess(6, TimeUnit.HOURS).build();

    /**
     * 存储参数,该方法为了异步调用
     * @param jobName 为了方便查看存储参数的key和jobName有关联性，命令规则:xxxJob.其中xxx为任务名称
     * @param param 任务的参数
     * @param <T>
     * @return
     */
    public synchronized static <T>String putJobParameter(String jobName, T param){

        // Both put methods are static synchronized on the same class lock, so the unused-key check
        // and the put below cannot interleave with another put. A blank jobName or a null param
        // returns null and stores nothing; otherwise the value is stored under "param". A
        // SearchBean argument resolves to the more specific overload below instead.
        if(StringUtils.isBlank(jobName)){
            log.error("the jobName is can't blank !");
            return null;
        }
        if(null == param){
            log.warn("the parameter param is null !");
            return null;
        }

        String key = jobName + System.currentTimeMillis();
        // If a key for this job and this millisecond already exists, the loop spins until the
        // clock moves on. This way two puts for one job in the same millisecond still get distinct
        // keys.
        while(null != requestParam.getIfPresent(key)){
            key = jobName + System.currentTimeMillis();
        }

        Map<String, Object> map = new HashMap<>();
        map.put("param", param);

        requestParam.put(key, map);
        return key;
    }

    /**
     * 存储参数，该方法为了异步调用
     * @param jobName  :为了方便查看存储参数的key和jobName有关联性，命令规则:xxxJob.其中xxx为任务名称
     * @param searchBean ：条件查询的相关参数
     * @param <T>
     * @return
     */
    public synchronized static <T>String putJobParameter(String jobName, SearchBean<T> searchBean){

        if(StringUtils.isBlank(jobName)){
            log.error("the jobName is can't blank !");
            return null;
        }
        if(null == searchBean){
            log.error("the parameter searchBean is null");
            return null;
        }
        if(null == searchBean.getEntity()){
            log.error("the parameter searchBean entity is null");
            return null;
        }
        // A missing page is filled with a new Page on the caller's own searchBean. That page is
        // then stored under "page", beside the entity under "entity".
        if(null == searchBean.getPage()){
            searchBean.setPage(new Page());
        }

        String key =  jobName + System.currentTimeMillis();
        while(null != requestParam.getIfPresent(key)){
            key = jobName + System.currentTimeMillis();
        }

        Map<String, Object> map = new HashMap<>();
        map.put("page",searchBean.getPage());
        map.put("entity", searchBean.getEntity());

        requestParam.put(key,map);

        return key;
    }

    /**
     * 获取最新存储的参数消息，主要是Map<String,Object> map = new HashMap<>();
     * map.put("page",searchBean.getPage());
     * map.put("entity", searchBean.getEntity());
     * 参数结构。
     *
     * @param key
     * @return
     */
    public static Map<String, Object> getJobParameter(String key){
        if(StringUtils.isEmpty(key)){
            log.warn("the parameter key is empty !");
            return null;
        }

        // Returns the cached map itself, so changes to it are seen by later reads. Each read also
        // restarts the entry's six-hour expiry.
        return requestParam.getIfPresent(key);
    }

}
