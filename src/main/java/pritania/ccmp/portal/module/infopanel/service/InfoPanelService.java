/*
 * Passes a parameter map unchanged to InfoPanelMapper and returns the mapper's result. One method
 * serves overall SIM card counts and one serves counts by status. Nothing is checked or changed
 * here, so the caller must supply every key the queries read.
 */
package pritania.ccmp.portal.module.infopanel.service;

import pritania.ccmp.portal.module.infopanel.mapper.crm.InfoPanelMapper;
import pritania.ccmp.portal.module.infopanel.model.SIMCardCountVO;
import pritania.ccmp.portal.module.infopanel.model.SIMCardStatusCountVO;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InfoPanelService {

    @Autowired
    private InfoPanelMapper infoPanelMapper;
    
    /**
     * SIM卡统计查询
     * @param params
     * @return
     */
    public SIMCardCountVO simStatQuery(Map<String,String> params) {
    	
    	// A null from the mapper is returned as is, and the controller then wraps it in Result.ok
    	// without a check.
    	return infoPanelMapper.getSimStatQuery(params);
    }
    
    /**
     * SIM卡按状态查询
     * @param params
     * @return
     */
    public SIMCardStatusCountVO simStatusQuery(Map<String,String> params) {
    	
    	return infoPanelMapper.getSimStatusQuery(params);
    }
}
