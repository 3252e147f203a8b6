/*
 * Builds front-desk payment reminder messages for a customer. smsHandle takes a template entity
 * and a start and end Date, and fetches the customer's charge records of the entity's remind type
 * within that window. It turns each record into its own copy of the entity, filling the template
 * with the record's occurrence time, balance name and balance. @Type registers the class under
 * configType 1 and FRONT_DESK_PAYMENT_REMINDER, and each method's @MethodType marks its send way.
 * Mail repeats the SMS result, and the API path yields nothing.
 */
package pritania.ccmp.portal.module.securcontrol.handler.cost;

import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.module.securcontrol.SecurityConstant;
import pritania.ccmp.portal.module.securcontrol.annotation.MethodType;
import pritania.ccmp.portal.module.securcontrol.annotation.Type;
import pritania.ccmp.portal.module.securcontrol.handler.IHandler;
import pritania.ccmp.portal.module.securcontrol.mapper.crm.SecurityCrmMapper;
import pritania.ccmp.portal.module.securcontrol.model.dto.BalanceInfoDto;
import pritania.ccmp.portal.module.securcontrol.model.dto.RemindContentDto;
import pritania.ccmp.portal.module.securcontrol.util.TemplateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 营业厅缴费提醒
 *
 */
@Type(configType = 1, remindType = SecurityConstant.FRONT_DESK_PAYMENT_REMINDER)
@Component
public class FrontDeskPaymentReminderHandler implements IHandler<RemindContentDto> {
    private  static final Logger log = Logger.getLogger(FrontDeskPaymentReminderHandler.class.getName());
    @Autowired
    private SecurityCrmMapper securityCrmMapper;

    @Override
    @MethodType(0)
    public List<RemindContentDto> smsHandle(RemindContentDto entity, Object... args) {

        Long custId = entity.getCustId();
        String remindType = entity.getRemindType();
        String template = entity.getTemplate();

        // This guard runs before the casts so that calling with zero or one argument fails here
        // instead of at args[1].
        Assert.isTrue(args.length>=2,"通知提醒入参不足！！");

        // args[0] is taken as the start and args[1] as the end; a non-Date value throws
        // ClassCastException.
        Date startTime = (Date) args[0];
        Date endTime = (Date) args[1];

        // Only the entity's custId and remindType plus the two Dates narrow the charge query.
        List<BalanceInfoDto> balanceInfoDtos = securityCrmMapper.queryChargeInfo(custId, remindType,startTime,endTime);
        if(!balanceInfoDtos.isEmpty()){
            List<RemindContentDto> returnList = new ArrayList<>();
            for (BalanceInfoDto ele: balanceInfoDtos) {
                // Each record gets a fresh copy of the entity, leaving the caller's entity without
                // content. For example, two records produce a two-element list.
                RemindContentDto clone = new RemindContentDto(entity);
                // The success line is logged before the content is set, once for each record.
                log.info("费用custId:"+custId+"-remindType:"+remindType+"添加成功!");
                // The same template text is filled separately for each record with its time,
                // balance name and balance.
                clone.setContent(TemplateUtils.replaceChargeBalance(ele.getOccurenceTime(), ele.getBalanceName(),ele.getBalance(), template));
                returnList.add(clone);
            }
            return returnList;
        }

        // An empty query result gives back an immutable empty list.
        return Collections.emptyList();
    }

    @Override
    @MethodType(1)
    public List<RemindContentDto> mailHandle(RemindContentDto entity, Object... args) {
        // Delegates to smsHandle, so both channels receive identical messages.
        return smsHandle(entity, args);
    }

    @Override
    @MethodType(2)
    public List<RemindContentDto> apiHandle(RemindContentDto entity, Object... obj) {
        //TODO: api接口发送提醒
        return Collections.emptyList();
    }
}
