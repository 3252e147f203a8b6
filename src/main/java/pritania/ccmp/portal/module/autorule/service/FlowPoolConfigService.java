/*
 * Serves flow pool configuration from the Guava-backed cache entry FLOW_POOL_CONFIG and picks the
 * entry for an offering.
 */
package pritania.ccmp.portal.module.autorule.service;

import pritania.ccmp.portal.config.GuavaCacheConfig;
import pritania.ccmp.portal.module.autorule.model.monitor.FlowPoolConfig;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FlowPoolConfigService {
    @Autowired
    private GuavaCacheConfig guavaCacheConfig;


    /**
     * 获取流量池配置信息: 带缓存
     */
    public List<FlowPoolConfig> findAllConfig() {
        // The unchecked cast assumes this cache key holds a List of FlowPoolConfig.
        return (List<FlowPoolConfig>) guavaCacheConfig.getCache("FLOW_POOL_CONFIG");
    }

    public FlowPoolConfig getConfigByOfferingCode(String offeringCode, Integer apnType) {
        List<FlowPoolConfig> allConfig = findAllConfig();
        // The first match in list order wins; a null apnType compares offering code only.
        Optional<FlowPoolConfig> optional = allConfig.stream().filter(e -> {
            boolean equals = e.getOfferingCode().equals(offeringCode);

            if (apnType != null) {
                return equals && apnType.equals(e.getApnType());
            }
            return equals;
        }).findFirst();
        // Returns null when nothing matches, which callers check.
        return optional.orElse(null);
    }
}
