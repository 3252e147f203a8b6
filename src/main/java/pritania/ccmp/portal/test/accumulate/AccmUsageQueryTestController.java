/*
 * Answers POSTs to /accm/usageQueryTest with an accumulated-usage reply assembled entirely in
 * code. The caller's CTBossRequest supplies the ccmpSeq that goes into the CTBossResponse. The
 * usage list carries the same four type codes on every call, so the reply's content does not
 * depend on the query fields the caller sends.
 */
package pritania.ccmp.portal.test.accumulate;

import pritania.ccmp.portal.common.client.ctboss.model.CTBossRequest;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossResponse;
import pritania.ccmp.portal.module.cm.model.cbs.AccmUsage;
import pritania.ccmp.portal.module.cm.model.cbs.AccumulateUsageQueryRequest;
import pritania.ccmp.portal.module.cm.model.cbs.AccumulateUsageQueryResponse;

import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/accm")
public class AccmUsageQueryTestController {

    @ApiOperation(value = "分页条件查询操作日志信息", notes = "通过条件模糊查询操作日志信息")
    @PostMapping("/usageQueryTest")
    public CTBossResponse<AccumulateUsageQueryResponse> usageQueryTest(@RequestBody CTBossRequest<AccumulateUsageQueryRequest> ctBossRequest, HttpSession session){
        // Records are added in insertion order, so the reply lists the C_NATIONAL_APN2,
        // C_NATIONAL_APN1, C_INTERNATIONAL_APN2 and C_INTERNATIONAL_APN1 flux codes in that order.
        List<AccmUsage> lists = new ArrayList<>();
        AccumulateUsageQueryResponse response = new AccumulateUsageQueryResponse();
        AccmUsage usage = new AccmUsage();
        usage.setAccmTypeCode("C_NATIONAL_APN2_GPRS_FLUX");
        // Each begin and end date comes from its own new Date(), so both mark the moment of the
        // call and may differ by a millisecond. No real usage period is computed here or for the
        // other three records.
        usage.setBeginDate(new Date());
        usage.setEndDate(new Date());
        lists.add(usage);
        AccmUsage usage1 = new AccmUsage();
        usage1.setAccmTypeCode("C_NATIONAL_APN1_GPRS_FLUX");
        usage1.setBeginDate(new Date());
        usage1.setEndDate(new Date());
        lists.add(usage1);
        AccmUsage usage2 = new AccmUsage();
        usage2.setAccmTypeCode("C_INTERNATIONAL_APN2_GPRS_FLUX");
        usage2.setBeginDate(new Date());
        usage2.setEndDate(new Date());
        lists.add(usage2);
        AccmUsage usage3 = new AccmUsage();
        usage3.setAccmTypeCode("C_INTERNATIONAL_APN1_GPRS_FLUX");
        usage3.setBeginDate(new Date());
        usage3.setEndDate(new Date());
        lists.add(usage3);
        response.setAccmUsageList(lists);

        //入参用list
        List<AccumulateUsageQueryRequest> accumulateUsageQueryRequests = new ArrayList<>();
        accumulateUsageQueryRequests.add(ctBossRequest.getData());

        AccumulateUsageQueryRequest accumulateUsageQueryRequest = new AccumulateUsageQueryRequest();
        accumulateUsageQueryRequest.setAccmTypeCode("2");
        accumulateUsageQueryRequest.setMsisdn("22222222222");
        accumulateUsageQueryRequests.add(accumulateUsageQueryRequest);

        // Passes the request's ccmpSeq to ok unchanged, so the reply carries the caller's sequence
        // next to the built response.
        return  CTBossResponse.ok(ctBossRequest.getCcmpSeq(), response);
    }

    //平台测试累计地址
    @RequestMapping("usageTest")
    public String poolResource(){
        String response =" \"ccmpSeq\":\"CBS_queryAccumulationUsage20171024152611162227\",\n" +
                "        \"respTime\":\"20180422112221\",\n" +
                "        \"respCode\":\"0\",\n" +
                "        \"respDesc\":\"操作成功。\",\n" +
                "        \"data\":{\n" +
                "                \"subscriberKey\":\"711000001403001\",\n" +
                "                \"accmUsageList\":[\n" +
                "                        {\n" +
                "                                \"accmType\":\"C_IOT_N_APN2_GPRS_POOL_FLUX\",\n" +
                "                                \"accmTypeName\":\"通用流量池累计用量\",\n" +
                "                                \"amount\":\"2097152\",\n" +
                "                                \"unitType\":\"U\",\n" +
                "                                \"measureID\":\"1106\",\n" +
                "                                \"beginDate\":\"20180421152439\",\n" +
                "                                \"endDate\":\"20180501000000\"\n" +
                "                        }\n" +
                "                ]\n" +
                "        }\n" +
                "}";
       return  "";
    }
}
