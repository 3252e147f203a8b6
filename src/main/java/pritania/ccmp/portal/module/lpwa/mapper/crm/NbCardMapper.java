package pritania.ccmp.portal.module.lpwa.mapper.crm;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.lpwa.model.DimoutInfo2VO;
import pritania.ccmp.portal.module.lpwa.model.NbCard2DTO;
import pritania.ccmp.portal.module.lpwa.model.NbCardDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 *  数据层
 *
 */
@Mapper
@Repository
public interface NbCardMapper{
    /**
     * 查找物联网卡
     * @param nbCard Msisdn等参数
     * @return
     */
    List<NbCardDTO> findNbCard(NbCardDTO nbCard);

    /**
     * 分页物联网卡
     * @param search boss_instance_id 及其他参数
     * @return
     */
    List<NbCardDTO> findPageNbCard(SearchBean<NbCardDTO> search);

    /**
     * 分页总记录数
     * @param nbCard boss_instance_id 及其他参数
     * @return
     */
    Long countNbCard(NbCardDTO nbCard);

    /**
     * 获取Nb卡配置信息
     * @param searchBean
     * @return
     */
    List<DimoutInfo2VO> findPageDimoutSet(SearchBean<NbCard2DTO> searchBean);

    /**
     * 获取Nb卡配置信息总数
     * @param nbCard2
     * @return
     */
    Long countDimoutSet(NbCard2DTO nbCard2);
}
