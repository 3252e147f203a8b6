/*
 * Manages mobility-event subscriptions for IoT cards through three paths. Subscribing or
 * cancelling first checks that the msisdn belongs to a card of the NB network type, then forwards
 * the request through ScefAgentProxy. The status listing pages cards and attaches each card's
 * stored subscriptions and latest IMEI. The event-report listing looks up cards first, narrows the
 * report query to their msisdns, and then copies imsi and iccid from those cards onto each report
 * row; this order is required because the report query depends on the msisdns set in between.
 */
package pritania.ccmp.portal.module.lpwa.service;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.lpwa.LpwaConstants;
import pritania.ccmp.portal.module.lpwa.mapper.common.MobileEventMapper;
import pritania.ccmp.portal.module.lpwa.mapper.crm.NbCardMapper;
import pritania.ccmp.portal.module.lpwa.model.MobEvent;
import pritania.ccmp.portal.module.lpwa.model.MobEventDTO;
import pritania.ccmp.portal.module.lpwa.model.MobEventReportVO;
import pritania.ccmp.portal.module.lpwa.model.MobEventResp;
import pritania.ccmp.portal.module.lpwa.model.MobEventStatus;
import pritania.ccmp.portal.module.lpwa.model.MobEventStatusVO;
import pritania.ccmp.portal.module.lpwa.model.MobEventVO;
import pritania.ccmp.portal.module.lpwa.model.NbCardDTO;
import pritania.ccmp.portal.module.lpwa.model.NbCardEventReportDTO;
import pritania.ccmp.portal.module.lpwa.proxy.ScefAgentProxy;
import pritania.ccmp.portal.module.lpwa.utils.ProxyUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MobileEventService {
    @Autowired
    private ScefAgentProxy scefAgentProxy;
    @Autowired
    private MobileEventMapper mobileEventMapper;
    @Autowired
    private ImeiService imeiService;
    @Autowired
    private NbCardMapper nbCardMapper;

    public Result<MobEventVO> subOrCancelEvent(MobEventDTO mobEventDTO) {
        //先检查物联卡资料是否存在
        NbCardDTO card = new NbCardDTO();
        BeanUtils.copyProperties(mobEventDTO, card);
        // Forcing netType means only cards of the NB type count as existing here, whatever the
        // caller sent.
        card.setNetType(LpwaConstants.NBCARD_NETTYPE);
        List<NbCardDTO> nbCard = nbCardMapper.findNbCard(card);
        if (nbCard == null || nbCard.size() == 0) {
            return Result.error(ErrorCode.CARD_BASE_FAIL, "${lpwa.dimout.msisdNotExists}");
        }

        //接口模型转换(MobEventDTO--->MobEvent)
        MobEvent mobEvent = new MobEvent();
        mobEvent.setMsisdn(mobEventDTO.getMsisdn());
        // Subscription parameters pass through unchanged; scef-proxy decides whether each one
        // subscribes or cancels.
        mobEvent.setSubParams(mobEventDTO.getSubParams());
        mobEvent.setCcmpSeq(ProxyUtil.getCcmpseq("mobEventSubscribe"));
        mobEvent.setAccessSysCode("CCMP_PORTAL");

        //调用api
        MobEventResp resp;
        // Any failure of the remote call is reported as DELIVER_TIMEOUT. The cause is not kept on
        // the exception or logged here.
        try {
            resp = scefAgentProxy.subOrCancelEvent(mobEvent);
        } catch (Exception e) {
            throw new ServiceException(ErrorCode.DELIVER_TIMEOUT);
        }

        //接口模型转换(MobEventResp--->MobEventVO)
        Result<MobEventVO> result = new Result<>();
        // The remote code, description and per-parameter results are returned as scef-proxy
        // produced them.
        result.setCode(resp.getRespCode());
        result.setMsg(resp.getRespDesc());
        result.setRows(resp.getSubParamResult());
        return result;
    }

    public Result<MobEventStatusVO> findPageEventStatus(SearchBean<NbCardDTO> searchBean) {
        List<NbCardDTO> list = nbCardMapper.findPageNbCard(searchBean);
        Long total = searchBean.getPage().getTotal();
        // Same total rule as the other paged listings: a null or -1 total triggers a count query
        // on the same filter.
        if (total == null || total == -1L) {
            //分页查询的时候，没有传totalCount的情况下
            total = nbCardMapper.countNbCard(searchBean.getEntity());
        }
        List<MobEventStatusVO> voList = new LinkedList<>();
        list.forEach(card -> {
            MobEventStatusVO vo = new MobEventStatusVO();
            voList.add(vo);
            BeanUtils.copyProperties(card, vo);
            List<MobEventStatus> eventStatus = mobileEventMapper.getMobEventStatus(card.getMsisdn());
            vo.setSubParams(eventStatus);
            // One GGSN call per card; a failure throws and fails the whole page.
            String imei = imeiService.getImei(card.getMsisdn());
            vo.setImei(imei);
        });

        return Result.ok(total, voList.size(), voList);
    }

    public Result<MobEventReportVO> findPageMobEventInfo(SearchBean<NbCardEventReportDTO> searchBean) {
        //根据查询参数获取物联卡基础资料数据，取出msisdn作为查询参数，获取终端事件上报信息
        NbCardDTO card = new NbCardDTO();
        // Every matching property of the request entity, netType included if set, filters the card
        // lookup.
        BeanUtils.copyProperties(searchBean.getEntity(), card);
        List<NbCardDTO> cardList = nbCardMapper.findNbCard(card);
        if (cardList == null || cardList.size() == 0) {
            // When no cards match, an empty ok Result goes back and the report query never runs,
            // so it is never issued without an msisdn restriction.
            return Result.ok();
        }
        // Blank msisdns are dropped and duplicates removed, so cards with msisdns "A", "A" and ""
        // yield the list ["A"].
        List<String> msisdns = cardList.stream().map(NbCardDTO::getMsisdn).filter(StringUtils::isNotBlank).distinct()
                .collect(Collectors.toList());
        searchBean.getEntity().setMsisdns(msisdns);
        // The mapper receives the same entity, now carrying msisdns alongside the original
        // filters.
        List<MobEventReportVO> list = mobileEventMapper.findPageMobEventInfo(searchBean);

        //补充其他数据
        Long total = searchBean.getPage().getTotal();
        if (total == null || total == -1L) {
            //分页查询的时候，没有传totalCount的情况下
            total = mobileEventMapper.countMobEventInfo(searchBean.getEntity());
        }
        // For each report row the card list is scanned for the first card with an equal msisdn,
        // costing rows times cards comparisons. A row with no match keeps its own imsi and iccid.
        for (MobEventReportVO vo : list) {
            Optional<NbCardDTO> optional = cardList.stream()
                    .filter(item -> pritania.ccmp.portal.module.diag.utils.StringUtils.equals(vo.getMsisdn(), item.getMsisdn()))
                    .findFirst();
            optional.ifPresent(val ->{
                vo.setImsi(val.getImsi());
                vo.setIccid(val.getIccid());
            });
        }
        // The row count is this page's size, while total covers every matching report.
        return Result.ok(total, list.size(), list);
    }
}
