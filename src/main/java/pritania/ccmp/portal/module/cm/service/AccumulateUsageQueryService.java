/*
 * Queries a subscriber's accumulated usage records from a remote service through the injected
 * client and turns the returned list of typed records into totals. Every remote call posts a
 * request named CBS_accmUsageQuery, and most of them ask for all types at once with the code "-1"
 * and then filter locally by comparing each record's type code with names from
 * AccumulateUsageType. getCardTotalRealTimeUsage goes through basicQuery and then
 * getTotalUsageFromResponse, which routes each record into the SMS, voice or data parts of a
 * SubsUsage through the set* helpers. accumulateUsageQuery and getUsageByType instead sum the
 * matching records into one amount, dividing flow by 1024 and voice by 60. The client is the only
 * state kept between calls.
 */
package pritania.ccmp.portal.module.cm.service;

import pritania.ccmp.portal.common.client.ctboss.CTBossClient;
import pritania.ccmp.portal.common.client.ctboss.model.AccumulateUsageType;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossRequest;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossResponse;
import pritania.ccmp.portal.module.cm.model.AccumulateUsageQuery;
import pritania.ccmp.portal.module.cm.model.cbs.AccmUsage;
import pritania.ccmp.portal.module.cm.model.cbs.AccumulateUsageQueryRequest;
import pritania.ccmp.portal.module.cm.model.cbs.AccumulateUsageQueryResponse;
import pritania.ccmp.portal.module.communication.dto.subscriber.ApnUsage;
import pritania.ccmp.portal.module.communication.dto.subscriber.DataUsage;
import pritania.ccmp.portal.module.communication.dto.subscriber.SmsUsage;
import pritania.ccmp.portal.module.communication.dto.subscriber.SubsUsage;
import pritania.ccmp.portal.module.communication.dto.subscriber.VoiceUsage;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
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
public class AccumulateUsageQueryService {
    private static final Logger log = LoggerFactory.getLogger(AccumulateUsageQueryService.class);
    private final CTBossClient ctBossClient;
    /**
     * Response code that basicQuery treats as success; any other code, including null, makes it
     * return null.
     */
    public final static  String SUCCESS = "0";

    /**
     * These keys are the only type values getUsageByType accepts; any other value makes it log an
     * error and return null.
     */
    private final String USAGE_VOICE = "VOICE";
    private final String USAGE_GPRS = "GPRS";
    private final String USAGE_SMS = "SMS";
    private final String USAGE_API = "API";
    private final String USAGE_APN1 = "APN1";
    private final String USAGE_APN2 = "APN2";
    //流量池当前用量
    private final String USAGE_IN_GROUP = "USAGE_IN_GROUP";
    // 取所有限量类型
    public final static String USAGE_ALL = "-1";
    @Autowired
    public AccumulateUsageQueryService(CTBossClient ctBossClient) {
        this.ctBossClient = ctBossClient;
    }

    /**
     * Each failure path returns null and never throws, so callers must null-check the result. The
     * Spring Assert calls throw IllegalArgumentException when the request, its type code or its
     * msisdn is null.
     */
    public AccumulateUsageQueryResponse basicQuery(AccumulateUsageQueryRequest param, String beId) {
        Assert.notNull(param, "param can not be null");
        Assert.notNull(param.getAccmTypeCode(), "acc type can not be null");
        Assert.notNull(param.getMsisdn(), "msisdn can not be null");

        // The operation name is given twice, once inside the request and once as the post target;
        // both are the same string here.
        CTBossRequest<AccumulateUsageQueryRequest> request = new CTBossRequest<>("CBS_accmUsageQuery", beId, param);
        CTBossResponse<AccumulateUsageQueryResponse> response = ctBossClient.postMethod("CBS_accmUsageQuery",
                    request, 1, AccumulateUsageQueryResponse.class);

        if (null == response) {
            log.error("can not get any response from pritania proxy");
            return null;
        } else {
            // When the code is not "0", the service's own description is logged if it has text;
            // otherwise a generic message is logged.
            if (!SUCCESS.equals(response.getRespCode())) {
                String msg = "error get data from pritania proxy";
                if (!StringUtils.isBlank(response.getRespDesc())) {
                    msg = response.getRespDesc();
                }
                log.error(msg);
                return null;
            }
            if (null == response.getData()) {
                log.error("error get data from pritania proxy");
                return null;
            }
        }
        return response.getData();
    }

    /**
     * 此接口实时调用，请勿频繁使用
     * @return SubsUsage
     */
    public SubsUsage getCardTotalRealTimeUsage(String msisdn, String beId) {
        AccumulateUsageQueryRequest request = new AccumulateUsageQueryRequest();
        request.setMsisdn(msisdn);
        request.setAccmTypeCode(USAGE_ALL);
        AccumulateUsageQueryResponse data = basicQuery(request, beId);
        // An empty usage list is treated the same as no response, so the caller cannot tell "no
        // usage yet" apart from a failed call.
        if (null != data && !CollectionUtils.isEmpty(data.getAccmUsageList())) {
            SubsUsage subsUsage = getTotalUsageFromResponse(data);
            return subsUsage;
        }
        log.info("no data from pritania-proxy");
        return null;
    }

    /**
     * Every record is routed into at most one category: the first check that matches (SMS, then
     * voice, then flow) wins, because each branch ends with continue. A record whose code matches
     * none of them is skipped silently.
     */
    private SubsUsage getTotalUsageFromResponse(AccumulateUsageQueryResponse response) {
        if (null == response|| CollectionUtils.isEmpty(response.getAccmUsageList())) {
            log.info("no data available while get card total usage");
            return null;
        }

        SubsUsage subsUsage = new SubsUsage();
        for (AccmUsage usage : response.getAccmUsageList()) {
            String accmTypeCode = usage.getAccmTypeCode();
            // The type code and the amount are both needed below, because the helpers add the
            // amount to BigDecimal totals chosen by the code.
            if (null==accmTypeCode || null==usage.getAmount()) {
                log.error("AccmUsage or amount has not accmTypeCode");
                continue;
            }
            if (SmsUsage.isSms(accmTypeCode)) {
                setSmsUsage(subsUsage, usage);
                continue;
            }
            if (VoiceUsage.isVoice(accmTypeCode)) {
                setVoiceUsage(subsUsage, usage);
                continue;
            }
            if (ApnUsage.isFlowType(accmTypeCode)) {
                setDataUsage(subsUsage, usage);
                continue;
            }
        }
        return subsUsage;
    }

    /**
     * The total and the subtotal must already be non-null BigDecimals on the SmsUsage returned by
     * subsUsage, because add is called on them directly. If they are null, this throws
     * NullPointerException.
     */
    private void setSmsUsage(SubsUsage subsUsage, AccmUsage usage) {
        if (null==usage.getAccmTypeCode() || null==usage.getAmount()) {
            log.error("AccmUsage or amount has not accmTypeCode");
            return;
        }
        SmsUsage smsUsage = subsUsage.getSmsUsage();
        // The total is always increased when the code is an SMS code. The checks below then add
        // the same amount to at most one subtotal. For example, an inland record of 5 raises both
        // the total and the inland figure by 5.
        if (SmsUsage.isSms(usage.getAccmTypeCode())) {
            BigDecimal totalSmsUsage = smsUsage.getTotalUsage().add(usage.getAmount());
            smsUsage.setTotalUsage(totalSmsUsage);
        }
        // Inland is tested before international, so a code that matched both would only be counted
        // as inland.
        if (SmsUsage.isInLandSms(usage.getAccmTypeCode())) {
            BigDecimal inLandSmsUsage = smsUsage.getInLandUsage().add(usage.getAmount());
            smsUsage.setInLandUsage(inLandSmsUsage);
            return;
        }
        if (SmsUsage.isIntelSms(usage.getAccmTypeCode())) {
            BigDecimal interSmsUsage = smsUsage.getIntelUsage().add(usage.getAmount());
            smsUsage.setIntelUsage(interSmsUsage);
            return;
        }
    }

    /**
     * Works like setSmsUsage: the amount goes into the voice total, then into the inland subtotal
     * or else the international one, tested in that order.
     */
    private void setVoiceUsage(SubsUsage subsUsage, AccmUsage usage) {
        if (null==usage.getAccmTypeCode() || null==usage.getAmount()) {
            log.error("AccmUsage or amount has not accmTypeCode");
            return;
        }
        VoiceUsage voiceUsage = subsUsage.getVoiceUsage();
        if (VoiceUsage.isVoice(usage.getAccmTypeCode())) {
            BigDecimal voiceTotalUsage = voiceUsage.getTotalUsage().add(usage.getAmount());
            voiceUsage.setTotalUsage(voiceTotalUsage);
        }
        if (VoiceUsage.isInLandVoice(usage.getAccmTypeCode())) {
            BigDecimal voiceInLandUsage = voiceUsage.getInLandUsage().add(usage.getAmount());
            voiceUsage.setInLandUsage(voiceInLandUsage);
            return;
        }
        if (VoiceUsage.isIntelVocie(usage.getAccmTypeCode())) {
            BigDecimal voiceIntelUsage = voiceUsage.getIntelUsage().add(usage.getAmount());
            voiceUsage.setIntelUsage(voiceIntelUsage);
            return;
        }
    }

    /**
     * The data total only grows for codes that isFlowTotal accepts. After that, the record goes to
     * at most one per-APN bucket. APN1 is tested first, then APN2, then car flow, then narrow, and
     * each branch returns.
     */
    private void setDataUsage(SubsUsage subsUsage, AccmUsage usage) {
        if (null==usage.getAccmTypeCode() || null==usage.getAmount()) {
            log.error("AccmUsage or amount has not accmTypeCode");
            return;
        }
        DataUsage dataUsage = subsUsage.getDataUsage();
        if (ApnUsage.isFlowTotal(usage.getAccmTypeCode())) {
            BigDecimal dataTotalUsage = dataUsage.getTotalUsage().add(usage.getAmount());
            dataUsage.setTotalUsage(dataTotalUsage);
        }
        if (ApnUsage.isUsageApn1(usage.getAccmTypeCode())) {
            setPrivateApnUsage(usage, dataUsage);
            return;
        }
        if (ApnUsage.isUsageApn2(usage.getAccmTypeCode())) {
            setGeneralApnUsage(usage, dataUsage);
            return;
        }
        // The car bucket is fetched before its type check, so it must be non-null even when the
        // record belongs to the narrow bucket.
        ApnUsage carApnUsage = dataUsage.getCarApnUsage();
        if (ApnUsage.isCarFlow(usage.getAccmTypeCode())) {
            BigDecimal carApnTotalUsage = carApnUsage.getTotalUsage().add(usage.getAmount());
            carApnUsage.setTotalUsage(carApnTotalUsage);
            return;
        }
        if (ApnUsage.isNarrow(usage.getAccmTypeCode())) {
            setNarrowApnUsage(usage, dataUsage);
            return;
        }
    }

    /**
     * The APN2 bucket's total grows for codes that isApn2Flow accepts. The pool subtotal is tested
     * before the international one, so a code that matched both would only be counted in the pool.
     */
    private void setGeneralApnUsage(AccmUsage usage, DataUsage dataUsage) {
        ApnUsage generalApnUsage = dataUsage.getGeneralApnUsage();
        if (ApnUsage.isApn2Flow(usage.getAccmTypeCode())) {
            BigDecimal apn2TotalUsage = generalApnUsage.getTotalUsage().add(usage.getAmount());
            generalApnUsage.setTotalUsage(apn2TotalUsage);
        }
        if (ApnUsage.isApn2FlowPool(usage.getAccmTypeCode())) {
            BigDecimal apn2InPoolUsage = generalApnUsage.getPoolUsage().add(usage.getAmount());
            generalApnUsage.setPoolUsage(apn2InPoolUsage);
            return;
        }
        if (ApnUsage.isApn2IntelFlow(usage.getAccmTypeCode())) {
            BigDecimal apn2IntelUsage = generalApnUsage.getIntelUsage().add(usage.getAmount());
            generalApnUsage.setIntelUsage(apn2IntelUsage);
            return;
        }
    }

    /**
     * Same pattern as the APN2 helper, but applied to the APN1 bucket that dataUsage returns.
     */
    private void setPrivateApnUsage(AccmUsage usage, DataUsage dataUsage) {
        ApnUsage privateApnUsage = dataUsage.getPrivateApnUsage();
        if (ApnUsage.isApn1Flow(usage.getAccmTypeCode())) {
            BigDecimal apn1TotalUsage = privateApnUsage.getTotalUsage().add(usage.getAmount());
            privateApnUsage.setTotalUsage(apn1TotalUsage);
        }
        if (ApnUsage.isApn1FlowPool(usage.getAccmTypeCode())) {
            BigDecimal apn1InPoolUsage = privateApnUsage.getPoolUsage().add(usage.getAmount());
            privateApnUsage.setPoolUsage(apn1InPoolUsage);
            return;
        }
        if (ApnUsage.isApn1IntelUsage(usage.getAccmTypeCode())) {
            BigDecimal apn1IntelUsage = privateApnUsage.getIntelUsage().add(usage.getAmount());
            privateApnUsage.setIntelUsage(apn1IntelUsage);
            return;
        }
    }

    /**
     * The narrow bucket only keeps a total and a pool figure; a narrow record that matches neither
     * check changes nothing.
     */
    private void setNarrowApnUsage(AccmUsage usage, DataUsage dataUsage) {
        ApnUsage narrowApnUsage = dataUsage.getNarrowApnUsage();
        if (ApnUsage.isNarrowFlow(usage.getAccmTypeCode())) {
            BigDecimal narrowTotalUsage = narrowApnUsage.getTotalUsage().add(usage.getAmount());
            narrowApnUsage.setTotalUsage(narrowTotalUsage);
        }
        if (ApnUsage.isNarrowPool(usage.getAccmTypeCode())) {
            BigDecimal narrowPoolUsage = narrowApnUsage.getPoolUsage().add(usage.getAmount());
            narrowApnUsage.setPoolUsage(narrowPoolUsage);
            return;
        }
    }


    public void basicQuery(AccumulateUsageQuery conition) {

    }


    /**
     * 根据accumulateType类型来查询物联卡API调用次数，流量（单位，MB），短信，语音时长
     */
    public AccumulateUsageQuery accumulateUsageQuery(AccumulateUsageQuery accumulateUsageQuery, String beId){
        // Invalid input returns null, while a valid query with no records returns the query object
        // with amount zero; callers must handle both cases.
        if(null==accumulateUsageQuery||StringUtils.isEmpty(accumulateUsageQuery.getMsisdn())) {
            log.error("the msisdn is empty !");
            return null;
        }
        String accmTypeCode = accumulateUsageQuery.getAccmTypeCode();
        if (StringUtils.isEmpty(accmTypeCode)) {
            log.error("the accumulate query type is empty !");
            return null;
        }
        AccumulateUsageQueryRequest accumulateUsageQueryRequest = new AccumulateUsageQueryRequest();
        // The caller's code ("1" to "4") is not sent. All types are requested with "-1" and
        // filtered below, so the remote query is the same whatever the code.
        accumulateUsageQueryRequest.setAccmTypeCode(USAGE_ALL);
        accumulateUsageQueryRequest.setMsisdn(accumulateUsageQuery.getMsisdn());
        CTBossRequest<AccumulateUsageQueryRequest> request = new CTBossRequest("accumulateUsageQuery",
                beId,
                accumulateUsageQueryRequest);

        CTBossResponse<AccumulateUsageQueryResponse> response = ctBossClient.postMethod("CBS_accmUsageQuery",
                request, 1, AccumulateUsageQueryResponse.class);

        // A null response, null data or a null list returns null. An empty but present list falls
        // through to the zero-amount result below.
        AccumulateUsageQueryResponse data = null == response ? null : response.getData();
        if (null == data || null== data.getAccmUsageList()) {
            log.error("can not get response from CBS_accmUsageQuery !!!!");
            return null;
        }
        List<AccmUsage> list = data.getAccmUsageList();
        if (CollectionUtils.isEmpty(list)) {
            log.warn("accumulate usage query result is empty !");
            // The amount is set on the caller's object and the same object is returned, so the
            // input is changed in place.
            accumulateUsageQuery.setAmount(BigDecimal.valueOf(0.0));
            return accumulateUsageQuery;
        }
        // 根据需要查询类型，获取amount
        BigDecimal mount = new BigDecimal(0);
        // Records without an amount are skipped. A code other than "1" to "4" matches no branch
        // and leaves the amount at 0.
        for (AccmUsage data1 : list) {
            if (null == data1.getAmount()) {
                continue;
            }
            if ("1".equals(accmTypeCode)) {
                if (StringUtils.equalsAny(data1.getAccmTypeCode(), AccumulateUsageType.C_IOT_N_VOICE_COMM_DURATION.name(), AccumulateUsageType.C_IOT_N_VOICE_SPEC_DURATION.name())) {
                    // Code "1" sums the two voice duration types. Each record is divided by 60 and
                    // rounded half-even to 2 places before it is added. For example, 90 and 45
                    // give 1.50 + 0.75 = 2.25.
                    mount = mount.add(data1.getAmount().divide(new BigDecimal(60),2,BigDecimal.ROUND_HALF_EVEN));
                }
            }
            if ("2".equals(accmTypeCode)) {
                if (StringUtils.equalsAny(data1.getAccmTypeCode(), AccumulateUsageType.C_IOT_N_SMS_ITEM.name(), AccumulateUsageType.C_IOT_R_SMS_ITEM.name())) {
                    // Code "2" sums the two SMS item types without any conversion.
                    mount = mount.add(data1.getAmount());
                }
            }
            if ("3".equals(accmTypeCode)) {
                // Code "3" sums flux records. If apnId is exactly "APN1" or "APN2", only that
                // APN's types are counted (APN1 also counts the XCWS flux type). Any other
                // non-empty apnId counts nothing and gives 0.
                if(!ObjectUtils.isEmpty(accumulateUsageQuery.getApnId())){
                    if("APN2".equals(accumulateUsageQuery.getApnId())){
                        if (StringUtils.equalsAny(data1.getAccmTypeCode(), AccumulateUsageType.C_IOT_N_APN2_GPRS_FLUX.name(), AccumulateUsageType.C_IOT_R_APN2_GPRS_FLUX.name())) {
                            // Each flux record is divided by 1024 and rounded to 6 places before
                            // it is added. For example, 1536 becomes 1.500000. This matches the MB
                            // unit in the method's comment.
                            mount = mount.add(data1.getAmount().divide(new BigDecimal(1024),6,BigDecimal.ROUND_HALF_EVEN));
                        }
                    }
                    if("APN1".equals(accumulateUsageQuery.getApnId())){
                        if (StringUtils.equalsAny(data1.getAccmTypeCode(), AccumulateUsageType.C_IOT_N_APN1_GPRS_FLUX.name(), AccumulateUsageType.C_IOT_R_APN1_GPRS_FLUX.name(), AccumulateUsageType.C_IOT_N_XCWS_GRPS_FLUX.name())) {
                            mount = mount.add(data1.getAmount().divide(new BigDecimal(1024),6,BigDecimal.ROUND_HALF_EVEN));
                        }
                    }
                }else{
                    //针对所对应的APN没有私有APN id,统一计算所有APN流量之和
                    if (StringUtils.equalsAny(data1.getAccmTypeCode(), AccumulateUsageType.C_IOT_N_APN2_GPRS_FLUX.name(), AccumulateUsageType.C_IOT_R_APN2_GPRS_FLUX.name(), AccumulateUsageType.C_IOT_N_APN1_GPRS_FLUX.name(), AccumulateUsageType.C_IOT_R_APN1_GPRS_FLUX.name(), AccumulateUsageType.C_IOT_N_XCWS_GRPS_FLUX.name())) {
                        // With no apnId, the APN1, APN2 and XCWS flux types are all summed, with
                        // the same per-record division by 1024.
                        mount = mount.add(data1.getAmount().divide(new BigDecimal(1024),6,BigDecimal.ROUND_HALF_EVEN));
                    }
                }
            }
            // Code "4" sums the API call-count type as is.
            if ("4".equals(accmTypeCode)) {
                if(AccumulateUsageType.C_IOT_API_TIMES.name().equals(data1.getAccmTypeCode())){
                    mount = mount.add(data1.getAmount());
                }
            }

        }
        accumulateUsageQuery.setAmount(mount);
        return accumulateUsageQuery;
    }


    /**
     * 获取用户累计使用信息
     */
    public  HashMap<String,AccmUsage> getMsisdnUsageList(String msisdn, String beId){
        //from cbs 查询计费信息
        AccumulateUsageQueryRequest accumulateUsageQueryRequest = new AccumulateUsageQueryRequest();
        //默认取所有计费类型
        accumulateUsageQueryRequest.setAccmTypeCode(USAGE_ALL);
        // Only all-type records are requested; the five groups below are then built locally from
        // that one list.
        accumulateUsageQueryRequest.setMsisdn(msisdn);
        CTBossRequest<AccumulateUsageQueryRequest> request1 = new CTBossRequest("accumulateUsageQuery",
                beId,
                accumulateUsageQueryRequest);

        CTBossResponse<AccumulateUsageQueryResponse> response1 = ctBossClient.postMethod("CBS_accmUsageQuery",
                request1, 1, AccumulateUsageQueryResponse.class);

        // Returns null if the call gave nothing. If the list is present but empty, getUsageByType
        // returns null for every key, so the map holds five null values.
        if (null == response1 || null==response1.getData() || null==response1.getData().getAccmUsageList()) {
            log.info("can not et usage message for msisdn {}", msisdn);
            return null;
        }
        // Map keys are the names callers must read back: voiceAccount, smsAccount, gprsAccount,
        // gprsApn1Account and gprsApn2Account. Their values are already converted by
        // getUsageByType (flow divided by 1024, voice divided by 60).
        HashMap<String, AccmUsage> usages = new HashMap<String, AccmUsage>(4);
        List<AccmUsage> accmUsages = response1.getData().getAccmUsageList();
        AccmUsage voice = getUsageByType(accmUsages, USAGE_VOICE);
        usages.put("voiceAccount",voice);
        AccmUsage sms = getUsageByType(accmUsages, USAGE_SMS);
        usages.put("smsAccount",sms);
        AccmUsage gprs = getUsageByType(accmUsages, USAGE_GPRS);
        usages.put("gprsAccount",gprs);
        AccmUsage apn1 = getUsageByType(accmUsages, USAGE_APN1);
        usages.put("gprsApn1Account",apn1);
        AccmUsage apn2 = getUsageByType(accmUsages, USAGE_APN2);
        usages.put("gprsApn2Account",apn2);
        return usages;
    }


    /**
     * 获取单个号码流量池当前用量 acc 不需要进行单位换算
     */
    public AccmUsage queryCardUsageInGroup(String msisdn, String beId) {
        // The in-group figure is summed from the per-card pool and flow types and is not divided
        // by 1024, as the method's comment requires.
        AccumulateUsageQueryRequest accumulateUsageQueryRequest = new AccumulateUsageQueryRequest();
        accumulateUsageQueryRequest.setAccmTypeCode(USAGE_ALL);
        accumulateUsageQueryRequest.setMsisdn(msisdn);
        CTBossRequest<AccumulateUsageQueryRequest> request = new CTBossRequest<>(
                "accumulateUsageQuery", beId, accumulateUsageQueryRequest);
        CTBossResponse<AccumulateUsageQueryResponse> response = ctBossClient
                .postMethod("CBS_accmUsageQuery", request, 1,
                        AccumulateUsageQueryResponse.class);
        if (null == response
                || null == response.getData()
                || null == response.getData().getAccmUsageList()) {
            log.info("can not et usage message for msisdn {}", msisdn);
            return null;
        }
        AccmUsage usage = getUsageByType(response.getData().getAccmUsageList(), USAGE_IN_GROUP);
        // The log is the only effect here. The usage is returned anyway, and it is null only when
        // the record list was empty, because getUsageByType otherwise returns a zero-amount
        // record.
        if (null == usage || null == usage.getAmount()) {
            log.info("can not get usage info");
        }
        return usage;
    }

    /**
     * Builds one synthetic record whose type code is the requested key and whose amount is the
     * converted sum of the matching records. Records without a matching code or an amount are
     * ignored, so a valid type with no matches gives amount 0.
     */
    public AccmUsage getUsageByType(List<AccmUsage> accmUsages, String type) {
        if (CollectionUtils.isEmpty(accmUsages)) {
            log.error("there is no usage message.....");
            return null;
        }
        // This check means that every type reaching the code below sets types in exactly one of
        // the branches, so the initial empty array is never matched against.
        if (!StringUtils.equalsAny(type, USAGE_VOICE, USAGE_SMS, USAGE_GPRS, USAGE_APN1, USAGE_APN2, USAGE_IN_GROUP)) {
            log.error("type {} is not right.....", type);
            return null;
        }
        BigDecimal mount = new BigDecimal(0);
        Object[] types = new String[]{};
        // GPRS keeps the full flux list of APN1, APN2 and XCWS. The APN1, APN2 and in-group keys
        // overwrite that list in the nested checks.
        if (StringUtils.equalsAny(type,  USAGE_GPRS, USAGE_APN1, USAGE_APN2, USAGE_IN_GROUP)) {
            types = Arrays.asList(AccumulateUsageType.C_IOT_N_APN2_GPRS_FLUX.name(), AccumulateUsageType.C_IOT_R_APN2_GPRS_FLUX.name(), AccumulateUsageType.C_IOT_N_APN1_GPRS_FLUX.name(),
                    AccumulateUsageType.C_IOT_R_APN1_GPRS_FLUX.name(), AccumulateUsageType.C_IOT_N_XCWS_GRPS_FLUX.name())
                    .toArray();
            if (USAGE_APN1.equals(type)) {
                types = Arrays.asList(AccumulateUsageType.C_IOT_N_APN1_GPRS_FLUX.name(),
                                         AccumulateUsageType.C_IOT_R_APN1_GPRS_FLUX.name(),
                                         AccumulateUsageType.C_IOT_N_XCWS_GRPS_FLUX.name()
                                 )
                                 .toArray();
            }
            if (USAGE_APN2.equals(type)) {
                types = Arrays.asList(AccumulateUsageType.C_IOT_N_APN2_GPRS_FLUX.name(), AccumulateUsageType.C_IOT_R_APN2_GPRS_FLUX.name())
                        .toArray();
            }
            // In-group uses its own set of single-card pool and flow types, including the NB pool
            // type, which replace the flux list set above.
            if (USAGE_IN_GROUP.equals(type)) {
                types = Arrays.asList(
                        AccumulateUsageType.C_IOT_N_APN2_GPRS_FLOW_SINGLE_FLUX.name(),
                        AccumulateUsageType.C_IOT_N_APN1_GPRS_FLOW_SINGLE_FLUX.name(),
                        AccumulateUsageType.C_IOT_N_APN2_GPRS_POOL_SINGLE_FLUX.name(),
                        AccumulateUsageType.C_IOT_N_APN1_GPRS_POOL_SINGLE_FLUX.name(),
                        AccumulateUsageType.C_IOT_N_NB_GPRS_POOL_SINGLE_FLUX.name()
                ).toArray();
            }
        }
        if (USAGE_SMS.equals(type)) {
            types = Arrays.asList(AccumulateUsageType.C_IOT_N_SMS_ITEM.name(), AccumulateUsageType.C_IOT_R_SMS_ITEM
                     .name())
                     .toArray();
        }
        if (USAGE_VOICE.equals(type)) {
            types = Arrays.asList(AccumulateUsageType.C_IOT_N_VOICE_COMM_DURATION.name(),
                    AccumulateUsageType.C_IOT_N_VOICE_SPEC_DURATION.name())
                    .toArray();
        }
        for (AccmUsage data : accmUsages) {
            // Arrays.copyOf turns the Object array from toArray into a String array, so it can be
            // passed as the varargs of equalsAny.
            if (StringUtils.equalsAny(data.getAccmTypeCode(), Arrays.copyOf(types, types.length, String[].class)) && null != data.getAmount()) {
                mount = mount.add( data.getAmount());
            }
        }
        // Only GPRS, APN1 and APN2 are divided by 1024 to 2 places; in-group and SMS stay
        // unconverted. For example, GPRS records of 2048 and 1024 give 3072 / 1024 = 3.00.
        if (StringUtils.equalsAnyIgnoreCase(type, USAGE_GPRS, USAGE_APN1, USAGE_APN2)) {
            mount = mount.divide(new BigDecimal(1024), 2, BigDecimal.ROUND_HALF_EVEN);
        }
        // Voice totals are divided by 60 after summing. For example, 90 and 30 give 120 / 60 =
        // 2.00.
        if (StringUtils.equalsAny(type, USAGE_VOICE)) {
            mount = mount.divide(new BigDecimal(60), 2, BigDecimal.ROUND_HALF_EVEN);
        }
        // A new record is returned, not one of the input records, so changing it does not affect
        // the list.
        AccmUsage usage = new AccmUsage();
        usage.setAccmTypeCode(type);
        usage.setAmount(mount);
        return usage;
    }
    // 获取单个号码账户使用情况
    public List<AccmUsage> accumulateUsageQueryByAccTypeCode(AccumulateUsageQuery queryParam, String beId) {
        // Unlike the other query methods, the caller's type code is sent to the remote service as
        // it is, and the records come back with no filtering or conversion.
        Assert.notNull(queryParam,"queryParam can not null");
        Assert.notNull(queryParam.getMsisdn(), "msisdn can not null");
        Assert.notNull(queryParam.getAccmTypeCode(), "accTypeCode can not null");
        AccumulateUsageQueryRequest accumulateUsageQueryRequest = new AccumulateUsageQueryRequest();
        accumulateUsageQueryRequest.setAccmTypeCode(queryParam.getAccmTypeCode());
        accumulateUsageQueryRequest.setMsisdn(queryParam.getMsisdn());
        CTBossRequest<AccumulateUsageQueryRequest> request = new CTBossRequest("accumulateUsageQuery",
                beId,
                accumulateUsageQueryRequest);

        CTBossResponse<AccumulateUsageQueryResponse> response = ctBossClient.postMethod("CBS_accmUsageQuery",
                request, 1, AccumulateUsageQueryResponse.class);

        if (null == response || null == response.getData()) {
            return null;
        }
        AccumulateUsageQueryResponse responseData = response.getData();
        // An empty list is returned as null, the same as a failed call, so callers never receive
        // an empty list.
        if (null == responseData || CollectionUtils.isEmpty(responseData.getAccmUsageList() )){
            return null;
        }
        return responseData.getAccmUsageList();
    }
}
