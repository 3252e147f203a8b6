/*
 * Handles POST /stat/querySubsUsage by defaulting statDate to yesterday, checking the customer
 * selectors and the 1000-customer cap, and then returning the service's merged daily usage list
 * wrapped in an ok Response. Validation failures return error codes instead of throwing.
 */
package pritania.ccmp.service.module.stat.web;

import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.service.common.Response;
import pritania.ccmp.service.common.ResponseCode;
import pritania.ccmp.service.module.stat.model.SubsUsageInfo;
import pritania.ccmp.service.module.stat.service.SubUsageService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({"/stat"})
@Api("/samsg")
public class StatForAutoRuleController {
    @Autowired
    SubUsageService subsUsageService;

    @ApiOperation(value="客户使用量日/月查询接口",notes="客户使用量日/月查询接口")
    @RequestMapping(value = "/querySubsUsage",method = RequestMethod.POST)
    public @ResponseBody
    Response querySubsUsage(@RequestBody Request<SubsUsageInfo> dto){

        SubsUsageInfo info = dto.getParams();

        String statDate = info.getStatDate();
        //如果传入时间为空，默认设置为前一天
        if(statDate == null || statDate.equals("")){
            // Uses the JVM default time zone, so "yesterday" follows the server clock, and the
            // date is formatted as eight digits in yyyyMMdd order.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR,-1);//得到前一天
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            statDate = format.format(calendar.getTime());

        }

        //判断subsId与subsIds不能同时为空
        if(info.getSubsId() == null&&info.getSubsIds() == null){
            return Response.error(ResponseCode.CCMP_INVALID_ARGUMENT);
        }else{
            // An empty subsIds list is rejected here, even though the service itself only checks
            // for null.
            if(info.getSubsIds() != null && info.getSubsIds().size() <=0){
                return Response.error(ResponseCode.CCMP_INVALID_ARGUMENT);
            }
        }

        //每次查询客户数量不能超过1000
        if(info.getSubsIds() != null && info.getSubsIds().size() >1000){
            // A list of exactly 1000 ids passes, while 1001 returns CCMP_INVALID_DATA rather than
            // the invalid-argument code.
            return Response.error(ResponseCode.CCMP_INVALID_DATA);
        }

        // The resolved date is written back only after validation, so rejected requests leave the
        // params unchanged.
        info.setStatDate(statDate);

        List<SubsUsageInfo> list = subsUsageService.getSubsUsageHistory(info);
        return Response.ok(list);
    }
}
