/*
 * Queries remaining free-unit balances from CBS through the CTBoss client and shapes the reply.
 * queryFreeUnitWithOutUnitChange validates the request and forces the effective filter when an
 * offering ID is set. It then sends either the CBS free-unit query or, for one offering code with
 * subscriber type "2", an accumulated-usage query that getMindPackage turns into a one-item
 * response. queryFreeUnit adds unit conversion on top of that result, and queryTotalFreeUnit sums
 * voice and GPRS share-pool items from it into a FreeUnit. baseQuery is a separate, stricter path
 * that asserts its inputs, requires respCode "0" and returns the CBS data unchanged.
 */
package pritania.ccmp.portal.module.cm.service;

import pritania.ccmp.portal.common.client.ctboss.CTBossClient;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossRequest;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossResponse;
import pritania.ccmp.portal.common.utils.MeasureUnitUtil;
import pritania.ccmp.portal.module.cm.model.CmSubscriber;
import pritania.ccmp.portal.module.cm.model.cbs.AccmUsage;
import pritania.ccmp.portal.module.cm.model.cbs.AccumulateUsageQueryRequest;
import pritania.ccmp.portal.module.cm.model.cbs.AccumulateUsageQueryResponse;
import pritania.ccmp.portal.module.cm.model.cbs.freeunit.FreeUnit;
import pritania.ccmp.portal.module.cm.model.cbs.freeunit.FreeUnitItem;
import pritania.ccmp.portal.module.cm.model.cbs.freeunit.FreeUnitRequest;
import pritania.ccmp.portal.module.cm.model.cbs.freeunit.FreeUnitResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Service
public class FreeUnitService {

    private static final Logger log = LoggerFactory.getLogger(FreeUnitService.class);
    @Autowired
    private CTBossClient ctBossClient;

    @Autowired
    private CmSubscriberService subscriberService;

    /***所有有效*/
    public final static String EFFECTIVE = "0";
    /***所有*/
    public final static String ALL = "1";
    /**
     * Subscriber-type value that, together with the special offering code, sends a query down the
     * accumulated-usage path instead of the free-unit query.
     */
    public final static String QUERY_TYPE_SUBS = "2";
    public final static String QUERY_TYPE_GROUP = "3";

    /**
     * 剩余量查询
     * @param freeUnitRequest
     * @return
     */
    public FreeUnitResponse queryFreeUnit(FreeUnitRequest freeUnitRequest, String beId) {

        // Every failure in the fetch yields null and is passed straight through: a missing type or
        // key, an empty CBS reply, or a failed usage lookup. The unit conversions below change the
        // returned object in place.
        FreeUnitResponse data = queryFreeUnitWithOutUnitChange(freeUnitRequest, beId);
        if (null == data) {
            return null;
        }
        /**
         * 用于处理返回结果的单位转换：
         * 设置dataUnit = MB
         */
        data.setDataUnitMB();

        /**
         * 需要将语音资源包单位从秒转为分钟
         */
        data.setVoiceByMinute();

        return data;

    }

    /**
     * 剩余量查询
     * 对单位不做unit类转换
     *
     * @param freeUnitRequest
     * @return
     */
    public FreeUnitResponse queryFreeUnitWithOutUnitChange(FreeUnitRequest freeUnitRequest, String beId) {

        // 查询剩余量
        if (null != freeUnitRequest && !StringUtils.isEmpty(freeUnitRequest.getSubscriberType())) {

            // A subscriber type alone is not enough. The key must also be present, and on the
            // usage path below it is parsed as a number.
            if (StringUtils.isEmpty(freeUnitRequest.getSubscriberKey())) {
                log.error("the subscriber key is empty !");
                return null;
            }

            // 如果销售品编码不为空，则实效性固定为 0-所有有效的
            if (!StringUtils.isBlank(freeUnitRequest.getOfferingID())) {
                // This overwrites whatever filter flag the caller set, and it changes the caller's
                // request object.
                freeUnitRequest.setEffectiveFilterFlag(EFFECTIVE);
            }

            /** 如果是维持管理费产品，则没有cbs的资源包，改为查询累计使用量*/
            if(!StringUtils.isBlank(freeUnitRequest.getOfferingID())
                    && "21000203".equals(freeUnitRequest.getOfferingID())
                    && QUERY_TYPE_SUBS.equals(freeUnitRequest.getSubscriberType())){

                // The key is turned into a BigDecimal subscriber id, so a non-numeric key throws
                // NumberFormatException here. The subscriber's msisdn then drives an
                // accumulated-usage query instead of the free-unit query.
                CmSubscriber subs = subscriberService.getSubsDetailBySubsId(new BigDecimal(freeUnitRequest.getSubscriberKey()));

                FreeUnitResponse unit = getMindPackage(subs.getMsisdn(),beId);
                if (null == unit) {
                    return null;
                }
                /** 处理单位*/
                unit.setDataUnitMB();
                return unit;

            }

            // 发送请求 调用cbs,查询剩余量
            CTBossRequest<FreeUnitRequest> request =
                    new CTBossRequest<>("freeUnit", beId, freeUnitRequest);
            // Posts to the CBS_queryFreeUnit endpoint with the request named "freeUnit", and maps
            // the reply data into FreeUnitResponse.
            CTBossResponse<FreeUnitResponse> response =
                    ctBossClient.postMethod("CBS_queryFreeUnit", request, 1, FreeUnitResponse.class);

            // 校验返回值
            if (ObjectUtils.isEmpty(response) || ObjectUtils.isEmpty(response.getData())) {
                // A null response and a response with empty data both give null, so callers cannot
                // tell a call failure from a reply that has no data.
                log.warn("no free unit information found");
                return null;
            }

            return response.getData();

        }else {
            // Reached when the request is null or its subscriber type is empty.
            log.error("the subscriber type is empty !");
            return null;
        }

    }

    /**
     * 查询总剩余量
     * @param freeUnitRequest
     * @param beId
     * @return
     */
    public FreeUnit queryTotalFreeUnit(FreeUnitRequest freeUnitRequest, String beId){
        // Goes through queryFreeUnit, so the response has already had its unit conversion applied
        // before the sums are taken.
        FreeUnitResponse response = queryFreeUnit(freeUnitRequest,beId);
        if(null == response){
            return null;
        }

        FreeUnit freeUnit = new FreeUnit();
        List<FreeUnitItem> freeUnitItems = response.getFreeUnitItem();
        // An empty item list returns a FreeUnit with no totals set, which differs from the null
        // returned when the query itself fails.
        if(CollectionUtils.isEmpty(freeUnitItems)){
            log.warn("the cbs response freeUnitItem is empty!");
            return freeUnit;
        }
        // Totals are float sums of amounts that arrive as strings; Float.valueOf throws
        // NumberFormatException if an amount is not numeric.
        float totalVoiceAmount = 0;
        float totalVoiceUnusedAmount = 0;
        float totalGPRSAmount = 0;
        float totalGPRSUnusedAmount = 0;
        for(FreeUnitItem freeUnitItem : freeUnitItems){
            // Only this one voice type counts toward the voice totals, and items of any other type
            // are skipped. Example: voice items with initial amounts "100" and "50" give a
            // totalVoiceAmount of 150.
            if(StringUtils.equalsAny(freeUnitItem.getFreeUnitType(),"C_IOT_N_VOICE_SPEC_DURATION")){
                totalVoiceAmount += Float.valueOf(freeUnitItem.getTotalInitialAmount());
                totalVoiceUnusedAmount += Float.valueOf(freeUnitItem.getTotalUnusedAmount());
            }

            // All four share-pool types are added into the same GPRS totals, with no split by APN.
            if(StringUtils.equalsAny(freeUnitItem.getFreeUnitType(),"C_IOT_L_APN2_GPRS_SHARE_POOL",
                    "C_IOT_L_APN1_GPRS_SHARE_POOL","C_IOT_N_APN2_GPRS_SHARE_POOL","C_IOT_N_APN1_GPRS_SHARE_POOL")){
                totalGPRSAmount += Float.valueOf(freeUnitItem.getTotalInitialAmount());
                totalGPRSUnusedAmount += Float.valueOf(freeUnitItem.getTotalUnusedAmount());
            }
        }
        response.setDataUnitMB();
        response.setVoiceByMinute();
        freeUnit.setTotalVoiceAmount(totalVoiceAmount);
        freeUnit.setTotalVoiceUnusedAmount(totalVoiceUnusedAmount);
        freeUnit.setTotalGPRSAmount(totalGPRSAmount);
        freeUnit.setTotalGPRSUnusedAmount(totalGPRSUnusedAmount);

        return freeUnit;
    }

    /** 对于维持管理费产品，由于其不产生资源包，故通过累计使用量查询已使用量*/
    private FreeUnitResponse getMindPackage(String msisdn,String beId){

        if(log.isDebugEnabled()){
            log.debug("getMindPackage of msisdn:{} ",msisdn);
        }

        // Builds a one-item FreeUnitResponse in which the initial amount is the summed usage, so
        // it holds consumption rather than a package size.
        FreeUnitResponse unit = new FreeUnitResponse();
        AccumulateUsageQueryRequest accumulateUsageQueryRequest = new AccumulateUsageQueryRequest();
        accumulateUsageQueryRequest.setAccmTypeCode("C_IOT_N_GPRS_AXB_FLUX");
        accumulateUsageQueryRequest.setMsisdn(msisdn);
        CTBossRequest<AccumulateUsageQueryRequest> request = new CTBossRequest<>("accumulateUsageQuery",
                beId, accumulateUsageQueryRequest);
        CTBossResponse<AccumulateUsageQueryResponse> response = ctBossClient.postMethod("CBS_accmUsageQuery", request, 1, AccumulateUsageQueryResponse.class);

        // 校验返回值
        if (!ObjectUtils.isEmpty(response) && !ObjectUtils.isEmpty(response.getData()) && !CollectionUtils.isEmpty(response.getData().getAccmUsageList())) {

            BigDecimal total = new BigDecimal(0);
            List<AccmUsage> accmUsageList = response.getData().getAccmUsageList();
            for(AccmUsage usage : accmUsageList){
                // Only entries with the requested accumulation code are added. Example: matching
                // amounts of 1000 and 2048 give a total of 3048.
                if("C_IOT_N_GPRS_AXB_FLUX".equals(usage.getAccmTypeCode())){
                    total = total.add(usage.getAmount());
                }
            }

            FreeUnitItem item = new FreeUnitItem();
            // The item is marked in bytes, and its unused amount is fixed at "0" because only
            // usage is known on this path.
            item.setMeasureUnit(MeasureUnitUtil.DataUnit.BYTES.unitCode);
            item.setTotalInitialAmount(total.toString());
            item.setTotalUnusedAmount("0");
            List<FreeUnitItem> items = new ArrayList<>();
            items.add(item);
            unit.setFreeUnitItem(items);
            return unit;

        } else {
            // Returns null when the response, its data or its usage list is empty;
            // queryFreeUnitWithOutUnitChange passes this null on.
            log.info("can not get response when query mindpackage usage for msisdn:{}",msisdn);
            return null;
        }
    }


    /**
     * 定制平台通用的资源使用量，消耗量的查询接口
     * 不带单位的处理，原返回什么样的信息返回什么样的信息
     * @param freeUnitRequest
     * @param beId
     * @return
     */
    public FreeUnitResponse baseQuery(FreeUnitRequest freeUnitRequest, String beId)
    {
        /** 判断必传参数是否都传过来*/
        Assert.notNull(freeUnitRequest,"request param can not be null");
        // Spring's Assert is used here, so missing input throws IllegalArgumentException instead
        // of returning null as the other methods do.
        Assert.notNull(freeUnitRequest.getSubscriberKey(),"SubscriberKey can not be null");
        Assert.notNull(freeUnitRequest.getSubscriberType(),"SubscriberType can not be null");
        // Only a null flag is defaulted to EFFECTIVE. No offering-code override or usage path
        // applies on this route.
        if(null == freeUnitRequest.getEffectiveFilterFlag())
        {
            freeUnitRequest.setEffectiveFilterFlag(EFFECTIVE);
        }

        /** CBS 查询数据*/
        CTBossRequest<FreeUnitRequest> request =
                new CTBossRequest<>("CBS_queryFreeUnit", beId, freeUnitRequest);
        // Uses the same endpoint as queryFreeUnitWithOutUnitChange, but the request is built with
        // the name "CBS_queryFreeUnit" instead of "freeUnit".
        CTBossResponse<FreeUnitResponse> response =
                ctBossClient.postMethod("CBS_queryFreeUnit", request, 1, FreeUnitResponse.class);

        // 校验返回值
        if (null == response || !"0".equals(response.getRespCode())){
            // This path requires respCode "0", a check the other query method does not make. A
            // reply that passes has its data returned without unit conversion.
            log.error("query free unit failed");
            return null;
        }

        if(null == response.getData())
        {
            log.error("no data get from free unit request");
            return null;
        }

        FreeUnitResponse data = response.getData();

        return data;
    }
}
