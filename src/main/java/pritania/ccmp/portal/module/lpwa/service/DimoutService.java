/*
 * Serves power-saving (dimout) settings for IoT cards through three paths. Sending settings first
 * checks that the card exists, converts each parameter's relative time to seconds and forwards the
 * request through ScefAgentProxy. Precision lists are read from the Guava cache by configuration
 * type. The two paged card listings share one pattern: query a page, take the total from the page
 * or fall back to a count query, then enrich each row. That enrichment includes a GGSN lookup
 * through ImeiService for every row, so one failed lookup throws and fails the whole page.
 */
package pritania.ccmp.portal.module.lpwa.service;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.utils.DictionaryUtil;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.config.GuavaCacheConfig;
import pritania.ccmp.portal.module.auth.model.SysDictionary;
import pritania.ccmp.portal.module.diag.utils.StringUtils;
import pritania.ccmp.portal.module.lpwa.mapper.common.DimoutMapper;
import pritania.ccmp.portal.module.lpwa.mapper.crm.NbCardMapper;
import pritania.ccmp.portal.module.lpwa.model.DimoutInfo2VO;
import pritania.ccmp.portal.module.lpwa.model.DimoutInfoVO;
import pritania.ccmp.portal.module.lpwa.model.DimoutParamDTO;
import pritania.ccmp.portal.module.lpwa.model.DimoutParamsVO;
import pritania.ccmp.portal.module.lpwa.model.DimoutSet;
import pritania.ccmp.portal.module.lpwa.model.DimoutSetDTO;
import pritania.ccmp.portal.module.lpwa.model.DimoutSetParam;
import pritania.ccmp.portal.module.lpwa.model.DimoutSetResp;
import pritania.ccmp.portal.module.lpwa.model.DimoutSetVO;
import pritania.ccmp.portal.module.lpwa.model.NbCard2DTO;
import pritania.ccmp.portal.module.lpwa.model.NbCardDTO;
import pritania.ccmp.portal.module.lpwa.model.TimePrecisionVO;
import pritania.ccmp.portal.module.lpwa.proxy.ScefAgentProxy;
import pritania.ccmp.portal.module.lpwa.utils.ProxyUtil;
import pritania.ccmp.portal.module.lpwa.utils.TimePrecisionUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DimoutService {
    private static final Logger log = LoggerFactory.getLogger(DimoutService.class);
    @Autowired
    private ScefAgentProxy agentProxy;
    @Autowired
    private DimoutMapper dimoutMapper;
    @Autowired
    private GuavaCacheConfig cacheConfig;
    @Autowired
    private ImeiService imeiService;
    @Autowired
    private NbCardMapper nbCardMapper;

    /**
     * 设置终端节电配置
     *
     * @param dimoutSetDTO 设置参数对象
     */
    public Result<DimoutSetVO> setDimoutParams(DimoutSetDTO dimoutSetDTO) {
        //先检查物联卡资料是否存在
        NbCardDTO card = new NbCardDTO();
        // copyProperties copies only properties whose names and types match, so the card filter
        // receives whatever identifiers DimoutSetDTO shares with NbCardDTO.
        BeanUtils.copyProperties(dimoutSetDTO, card);
        List<NbCardDTO> nbCard = nbCardMapper.findNbCard(card);
        // When no card matches, an error Result goes back and nothing is sent to scef-proxy.
        if (nbCard == null || nbCard.size() == 0) {
            return Result.error(ErrorCode.CARD_BASE_FAIL);
        }

        //接口模型转换(DimoutSetDTO+超时时长与精度--->dimoutSet)
        DimoutSet dimoutSet = new DimoutSet();
        dimoutSet.setMsisdn(dimoutSetDTO.getMsisdn());
        // Each request gets a sequence number from ProxyUtil, tagged with this operation's name.
        dimoutSet.setCcmpSeq(ProxyUtil.getCcmpseq("setDimoutParam"));
        dimoutSet.setAccessSysCode("CCMP_PORTAL");

        // setParams must be non-null because its size is read at once. An empty list still sends a
        // request, just with no parameters.
        List<DimoutParamDTO> listDto = dimoutSetDTO.getSetParams();
        List<DimoutSetParam> list = new ArrayList<>(listDto.size());
        for (DimoutParamDTO paramDTO : listDto) {
            DimoutSetParam dimoutSetParam = new DimoutSetParam();
            BeanUtils.copyProperties(paramDTO, dimoutSetParam);
            // The precision label decides the unit, and TimePrecisionUtil turns relativeTime into
            // the seconds value that scef-proxy receives as setTime.
            Integer setTime = TimePrecisionUtil.convertToSecond(paramDTO.getPrecision(), paramDTO.getRelativeTime());
            dimoutSetParam.setSetTime(setTime);
            list.add(dimoutSetParam);
        }
        dimoutSet.setSetParam(list);

        //调用api
        DimoutSetResp resp;
        // Any exception from the remote call, whether a timeout, a connection error or a decoding
        // failure, is logged with its cause and rethrown as DELIVER_TIMEOUT.
        try {
            resp = agentProxy.setDimout(dimoutSet);
        } catch (Exception e) {
            log.error("request the terminal power-saving configuration interface of scef-proxy failed !", e);
            throw new ServiceException(ErrorCode.DELIVER_TIMEOUT);
        }
        //接口模型转换(DimoutSetResp--->DimoutSetVO)
        Result<DimoutSetVO> result = new Result<>();
        // The remote code and description pass through unchanged, so the caller sees scef-proxy's
        // own result, and the per-parameter results become the rows.
        result.setCode(resp.getRespCode());
        result.setMsg(resp.getRespDesc());
        result.setRows(resp.getSetParamResult());
        return result;
    }

    public Result<TimePrecisionVO> getPrecisionList(Integer paramType) {
        // The cache key is "PRECISION__" followed by the type, for example "PRECISION__1" for PSM.
        // paramType must be non-null, and the cached value is cast without a check to a list of
        // TimePrecisionVO.
        List<TimePrecisionVO> list = (List) cacheConfig.getCache("PRECISION__"+paramType.toString());
        // The whole cached list is returned as one unpaged page, so its size serves as both the
        // total and the row count.
        return Result.ok(list.size(), list.size(), list);
    }

    public Result<DimoutInfoVO> findPageDimoutSet(SearchBean<NbCardDTO> searchBean) {
        List<NbCardDTO> list = nbCardMapper.findPageNbCard(searchBean);
        Long total = searchBean.getPage().getTotal();
        // The page total is read after the page query. A null or -1 total means the caller did not
        // supply one, so a separate count with the same filter entity provides it.
        if (total == null || total == -1L) {
            //分页查询的时候，没有传totalCount的情况下
            total = nbCardMapper.countNbCard(searchBean.getEntity());
        }
        // Each row costs one settings query and one GGSN call, so page size drives latency
        // directly.
        List<DimoutInfoVO> voList = new LinkedList<>();
        list.forEach(card -> {
            DimoutInfoVO vo = new DimoutInfoVO();
            voList.add(vo);
            BeanUtils.copyProperties(card, vo);
            List<DimoutParamsVO> dimoutParam = dimoutMapper.getDimoutInfo(card.getMsisdn());
            vo.setDimoutParams(dimoutParam);
            // A GGSN failure raises ServiceException here, and this lambda does not catch it, so
            // the whole page fails.
            String imei = imeiService.getImei(card.getMsisdn());
            vo.setImei(imei);
        });

        return Result.ok(total, voList.size(), voList);
    }

    public Result<DimoutInfo2VO> findPageDimoutSet2(SearchBean<NbCard2DTO> searchBean) {
        // The mapper returns DimoutInfo2VO rows directly; they are changed in place below.
        List<DimoutInfo2VO> list = nbCardMapper.findPageDimoutSet(searchBean);
        Long total = searchBean.getPage().getTotal();
        if (total == null || total == -1L) {
            //分页查询的时候，没有传totalCount的情况下
            total = nbCardMapper.countDimoutSet(searchBean.getEntity());
        }
        list.forEach(vo ->{
            String imei = imeiService.getImei(vo.getMsisdn());
            vo.setImei(imei);

            // If the dictionary knows the LOWPOWERMODE code, its display name replaces the code;
            // otherwise the raw code stays.
            SysDictionary lowPowerMode = DictionaryUtil.getValue(vo.getLowPowerMode(), "LOWPOWERMODE");
            if (lowPowerMode!=null){
                vo.setLowPowerMode(lowPowerMode.getName());
            }
            // The TAU dictionary name is turned into seconds. "2小时" gives "7200" through the hour
            // branch, and "30分钟" gives "1800" through the minute branch. A name with neither unit
            // leaves the raw code in place. Text before the unit that is not an integer makes
            // parseInt throw NumberFormatException.
            SysDictionary tau = DictionaryUtil.getValue(vo.getTau(), "RAUTAUTIMER");
            if (tau!=null){
                String name = tau.getName();
                if (StringUtils.isNotBlank(name)){
                    //小时
                    int i = name.lastIndexOf("小时");
                    if (i>-1){
                        vo.setTau(String.valueOf(Integer.parseInt(name.substring(0,i))*3600));
                    }else{
                        //分钟
                        i = name.lastIndexOf("分钟");
                        if (i>-1){
                            vo.setTau(String.valueOf(Integer.parseInt(name.substring(0,i))*60));
                        }
                    }
                }
            }
        });
        return Result.ok(total, list.size(), list);
    }
}
