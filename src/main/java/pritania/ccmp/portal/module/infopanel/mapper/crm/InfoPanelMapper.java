/*
 * MyBatis mapper for the info panel: each of its two queries takes a map of string parameters and
 * returns one object with SIM card totals or per-status counts, alongside the generic BaseMapper
 * operations.
 */
package pritania.ccmp.portal.module.infopanel.mapper.crm;

import pritania.ccmp.portal.common.BaseMapper;
import pritania.ccmp.portal.module.infopanel.model.SIMCardCountVO;
import pritania.ccmp.portal.module.infopanel.model.SIMCardStatusCountVO;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface InfoPanelMapper extends BaseMapper<SIMCardCountVO, String> {

    /**
     * 根据参数查询物联网卡SIM卡数量相关查询
     * @param map
     * @return
     */
    SIMCardCountVO getSimStatQuery(Map<String, String> map) ;


    /**
     * 根据参数查询物联网卡SIM卡状态相关查询
     * @param map
     * @return
     */
    SIMCardStatusCountVO getSimStatusQuery(Map<String, String> map) ;

}
