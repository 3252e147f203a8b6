package pritania.ccmp.portal.module.securcontrol.mapper.common;

import pritania.ccmp.portal.module.securcontrol.model.dto.EcAdminDto;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 安全管控-公用Mapper
 *
 */
@Mapper
@Repository
public interface SecurityCommonMapper {

    /**
     * 返回ec_admin表的phone列
     * @param custId ec_admin的custId字段
     * @return {@link EcAdminDto}对象list
     */
    List<EcAdminDto> getEcAdminPhone(@Param("custId") String custId);
}
