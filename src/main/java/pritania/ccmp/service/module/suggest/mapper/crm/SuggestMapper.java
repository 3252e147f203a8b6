package pritania.ccmp.service.module.suggest.mapper.crm;

import pritania.ccmp.service.module.suggest.model.dto.VerifyDTO;
import pritania.ccmp.service.module.suggest.model.vo.FaultNumberVO;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

/**
 * @className: SuggestMapper
 **/
@Mapper
@Component
public interface SuggestMapper {
    /**
     * 根据客户编码获取客户名称
     * @param custId 客户编码
     * @return 客户名称
     */
    String getCustNameByCustId(String custId);

    /**
     * 查询客户故障号码info
     * @param verifyDTO 客户id和手机号码
     * @return 客户故障号码info
     */
    FaultNumberVO queryFaultNumberInfo(VerifyDTO verifyDTO);
}
