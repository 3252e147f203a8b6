/*
 * MyBatis mapper in the common_stat package that lists OTA operators, pages and counts eSIM cards
 * filtered by operator, looks up operator names for a batch of card numbers, and fetches one
 * card's detail and its operation log. OtaService pairs it with the crm ESimCardMapper and merges
 * the two sets of results.
 */
package pritania.ccmp.portal.module.ota.mapper.common_stat;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.ota.model.ESimDetailVO;
import pritania.ccmp.portal.module.ota.model.ESimInfo;
import pritania.ccmp.portal.module.ota.model.ESimOperateLogItem;
import pritania.ccmp.portal.module.ota.model.MsisdnDTO;
import pritania.ccmp.portal.module.ota.model.OperatorVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OtaMapper {
    /**
     * 获取OTA运营商
     * @return
     */
    List<OperatorVO> queryOperator();

    /**
     * 分页查询ESIm信息（通过运营商）
     * @param searchBean
     * @return
     */
    List<ESimInfo> findPageESimInfo(SearchBean<ESimInfo> searchBean);
    /**
     * Receives the card numbers of one CRM result page. OtaService calls it only with a non-empty
     * list, then copies the returned operator names back onto the rows by matching card number.
     */
    List<ESimInfo> findEsimOperatorNameInfo(List<String> msisdnList);

    /**
     * 分页查询ESIm信息的条数（通过运营商）
     * @param entity
     * @return
     */
    long countByESimInfo(ESimInfo entity);

    /**
     * ESim卡详情
     * @param params
     * @return
     */
    ESimDetailVO getESimDetail(MsisdnDTO params);

    /**
     * ESIm卡操作日志查询
     * @param params
     * @return
     */
    List<ESimOperateLogItem> queryESimLog(ESimInfo params);
}
