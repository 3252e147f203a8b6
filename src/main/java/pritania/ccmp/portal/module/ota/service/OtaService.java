/*
 * Serves the OTA eSIM pages by combining two mappers: OtaMapper for operators, operator-filtered
 * cards and logs, and ESimCardMapper for CRM card records. The paged query chooses its source by
 * whether an operator name filter is set. On the CRM path it adds operator names to the rows by
 * looking them up by card number. The detail query reads both sources and lets the CRM record
 * override two fields.
 */
package pritania.ccmp.portal.module.ota.service;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.utils.JobParameterUtil;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.RequestDTO;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.diag.utils.StringUtils;
import pritania.ccmp.portal.module.ota.mapper.common_stat.OtaMapper;
import pritania.ccmp.portal.module.ota.mapper.crm.ESimCardMapper;
import pritania.ccmp.portal.module.ota.model.ESimDetailVO;
import pritania.ccmp.portal.module.ota.model.ESimInfo;
import pritania.ccmp.portal.module.ota.model.ESimOperateLogItem;
import pritania.ccmp.portal.module.ota.model.MsisdnDTO;
import pritania.ccmp.portal.module.ota.model.OperatorVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OtaService {

    @Autowired
    private OtaMapper otaMapper;

    @Autowired
    private ESimCardMapper eSimCardMapper;

    /**
     * 查询运营商列表
     * @return
     */
    public List<OperatorVO> queryOperator() {
        return otaMapper.queryOperator();
    }

    /**
     * Expects a non-null page and params. A page total of -1 asks for a fresh count, and any other
     * value is reused as the total.
     */
    public Result<ESimInfo> findPageESimInfo(Request<ESimInfo> dto) {
        Page page = dto.getPage();
        ESimInfo params = dto.getParams();
        SearchBean<ESimInfo> searchBean = new SearchBean<>();
        searchBean.setPage(page);
        searchBean.setEntity(dto.getParams());
        List<ESimInfo> listN = new ArrayList<>();
        long total = page.getTotal();

        // With an operator name set, the OTA mapper supplies both the rows and the count.
        // Otherwise the rows and count come from CRM.
        if (StringUtils.isNotBlank(params.getOperatorName())) {
            listN = otaMapper.findPageESimInfo(searchBean);
            if (total == -1) {
                total = otaMapper.countByESimInfo(params);
            }
        }else {
            List<ESimInfo> list = eSimCardMapper.findPageESimInfo(searchBean);
            // An empty CRM page skips the name lookup, so listN stays empty.
            if (list.size() > 0){
                List<String> listMsisdn = new ArrayList<>();
                for (ESimInfo info:list) {
                    listMsisdn.add(info.getMsisdn());
                }
                List<ESimInfo> listM = otaMapper.findEsimOperatorNameInfo(listMsisdn);
                // Example: a CRM page of cards A and B, with an operator name found only for A,
                // returns both rows, and B keeps its CRM operator name.
                listN = ESimInfo.merge(list,listM);
            }
            if (total == -1) {
                total = eSimCardMapper.countByESimInfo(params);
            }
        }
        Result<ESimInfo> ok = Result.ok();
        ok.setRows(listN);
        // The long total is narrowed to int. count is the number of rows on this page, not the
        // overall total.
        ok.setTotal((int) total);
        ok.setCount(listN.size());
        return ok;
    }

    /**
     * ESim卡详情
     *
     * @param dto
     * @return
     */
    public ESimDetailVO getESimDetial(RequestDTO<MsisdnDTO> dto) {
        // Both lookups use the same params. Whenever a CRM record exists, the OTA record must also
        // exist, because the method calls its setters.
        ESimDetailVO eSimDetail = otaMapper.getESimDetail(dto.getParams());
        ESimDetailVO eSimDetial2 = eSimCardMapper.getESimDetail(dto.getParams());

        // When a CRM record exists, its operator name and audit date overwrite the OTA values.
        if (eSimDetial2 != null) {
            eSimDetail.setOperatorName(eSimDetial2.getOperatorName());
            eSimDetail.setAuditDate(eSimDetial2.getAuditDate());
        }
        return eSimDetail;
    }

    /**
     * 导出操作
     */
    public void exportESimInfo(RequestDTO<ESimInfo> dto, String filename) {
        // 将参数存到key-value表中
        Map<String, Object> parameterValues = new HashMap<>(2);
        String key = JobParameterUtil.putJobParameter("ExportESimInfoJob", dto);
        parameterValues.put("key", key);
        parameterValues.put("filename", filename);
    }

    /**
     * ESIm卡操作日志查询
     * @param params
     * @return
     */
    public List<ESimOperateLogItem> queryESimLog(ESimInfo params) {
        return otaMapper.queryESimLog(params);
    }
}
