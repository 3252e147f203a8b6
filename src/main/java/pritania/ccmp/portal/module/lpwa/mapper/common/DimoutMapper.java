package pritania.ccmp.portal.module.lpwa.mapper.common;

import pritania.ccmp.portal.module.lpwa.model.DimoutParamsVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 *  数据层
 *
 */
@Mapper
@Repository
public interface DimoutMapper{
    /**
     * 获取当前最新的一次终端节电配置信息
     * @param msisdn
     * @return
     */
    List<DimoutParamsVO> getDimoutInfo(String msisdn);


    /**
     * 获取 增值产品id
     * @param groupName 组名
     * @param prodName  产品名称
     * @return
     */
    String getNbProdId(@Param("groupName") String groupName, @Param("prodName") String prodName);
}
