/*
 * MyBatis mapper interface, registered through @Mapper. Its getAreaList returns PltAreaDTO city
 * rows for the province carried in a RegionReq.
 */
package pritania.ccmp.service.module.area.mapper.common;

import pritania.ccmp.service.module.area.model.dto.PltAreaDTO;
import pritania.ccmp.service.module.area.model.vo.RegionReq;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PltAreaMapper {

    // 获取地市信息
    List<PltAreaDTO> getAreaList(RegionReq reqDto);
}
