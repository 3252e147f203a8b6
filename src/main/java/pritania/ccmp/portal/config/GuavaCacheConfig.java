/*
 * Keeps reference data read from three mappers in one Guava loading cache, keyed by strings made
 * of a type, then "__", then an optional argument. On a miss the loader switches on the type part.
 * For a terminal type, time precision rows become sorted value objects; general rules and flow
 * pool configs are returned just as the mapper gives them. Callers read through getCache, which
 * turns any load failure into a ServiceException. clearAllCache drops every entry, so the next
 * read goes back to the database.
 */
package pritania.ccmp.portal.config;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.module.autorule.mapper.common.FlowPoolConfigMapper;
import pritania.ccmp.portal.module.autorule.mapper.common.RuleGeneralMapper;
import pritania.ccmp.portal.module.lpwa.mapper.common.TimePrecisionMapper;
import pritania.ccmp.portal.module.lpwa.model.TimePrecision;
import pritania.ccmp.portal.module.lpwa.model.TimePrecisionVO;
import pritania.ccmp.portal.module.lpwa.utils.TimePrecisionUtil;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * guava cache的配置类
 */
@Component
public class GuavaCacheConfig {

    private static Logger log = LoggerFactory.getLogger(GuavaCacheConfig.class);

    /**
     * Built by initTemplateCache after injection and null until then, which clearAllCache checks
     * for.
     */
    private LoadingCache<String, Object> templateLoadingCache;

    @Autowired
    private TimePrecisionMapper precisionMapper;

    @Autowired
    private RuleGeneralMapper ruleGeneralMapper;

    @Autowired
    private FlowPoolConfigMapper flowPoolConfigMapper;

    public static final String KEY_TYPE_PRECISION = "PRECISION";
    public static final String KEY_TYPE_GENERAL_RULE = "RULE";
    public static final String KEY_TYPE_FLOW_POOL_CONFIG = "FLOW_POOL_CONFIG";

    public static final String PARA_SPLITER = "__";

    @PostConstruct
    public void initTemplateCache() throws Exception{
        // Entries expire one day after being loaded, so database changes show up at most a day
        // later unless clearAllCache runs first.
        templateLoadingCache = CacheBuilder.newBuilder(
        ).expireAfterWrite(1, TimeUnit.DAYS)
                .build(new CacheLoader<String, Object>() {
                    @Override
                    public Object load(String key) throws Exception {

                        // For "PRECISION__X" this yields ["PRECISION", "X"]. The RULE and
                        // FLOW_POOL_CONFIG branches read only args[0], so "RULE__a" and "RULE" are
                        // cached as separate entries holding the same data.
                        String[] args = key.split(PARA_SPLITER);
                        if (KEY_TYPE_PRECISION.equals(args[0])){
                            log.info("终端配置类型:{},缓存中没有，从数据库中加载终端配置时间精度数据到缓存",key);
                            List<TimePrecision> list = precisionMapper.getPrecisionByType(args[1]);
                            List<TimePrecisionVO> voList = new ArrayList<>(list.size());
                            for (TimePrecision tp : list){
                                TimePrecisionVO tpVO = new TimePrecisionVO();
                                tpVO.setPrecision(tp.getTimePrecision());
                                tpVO.setValList(TimePrecisionUtil.getRelativeValList(
                                        tp.getTimePrecision(),tp.getMinTime(),tp.getMaxTime()));
                                voList.add(tpVO);
                            }
                            // Sorting uses the natural ordering of TimePrecisionVO, so cached
                            // lists come back in that order.
                            Collections.sort(voList);

                            return voList;
                        }else if(KEY_TYPE_GENERAL_RULE.equals(args[0])){
                            log.info("缓存中没有总体规则配置数据，从数据库中加载总体规则配置数据到缓存",key);

                            return ruleGeneralMapper.queryAllUsingGeneralRules();
                        }else if(KEY_TYPE_FLOW_POOL_CONFIG.equals(args[0])){
                            log.info("缓存中没有流量池配置数据，从数据库中加载总体规则配置数据到缓存",key);

                            return flowPoolConfigMapper.findAllFlowPoolConfig();
                        }

                        // Guava rejects a null load result with an exception, so an unknown type
                        // reaches the caller as a ServiceException from getCache.
                        return null;
                    }
                });

    }


    public Object getCache(String key){
        try {
            // Guava wraps loader exceptions in checked or unchecked wrappers, and catching
            // Exception covers both.
            return templateLoadingCache.get(key);
        }catch (Exception e) {
            throw new ServiceException(ErrorCode.UNABLE_TO_COMPLY, "从数据库以及缓存中获取数据失败", e);
        }

    }


    public void clearAllCache(){
        try{
            // Builds the cache first if it was never initialised, so invalidateAll has an instance
            // to act on.
            if (templateLoadingCache == null){
                this.initTemplateCache();
            }
        }catch (Exception e){
            log.error("初始化缓存配置失败",e);
        }
        templateLoadingCache.invalidateAll();
    }


}
