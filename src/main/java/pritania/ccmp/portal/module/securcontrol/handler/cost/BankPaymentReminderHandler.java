/*
 * Builds bank-collection reminder messages for a customer. Given a template entity and a start and
 * end Date, smsHandle queries the charge records of the entity's remind type for that customer in
 * the window. It returns one copy of the entity per record, with content filled in from that
 * record's occurrence time, balance name and balance. @Type registers the class under configType 1
 * and BANK_PAYMENT_REMINDER, and each method carries the @MethodType matching its send way. The
 * mail path reuses the SMS path, while the API path always returns an empty list.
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
 * 银行托收管控处理器
 *
 */
@Type(configType = 1, remindType = SecurityConstant.BANK_PAYMENT_REMINDER)
@Component
public class BankPaymentReminderHandler implements IHandler<RemindContentDto> {
    private  static final Logger log = Logger.getLogger(BankPaymentReminderHandler.class.getName());

    @Autowired
    private SecurityCrmMapper securityCrmMapper;

    @Override
    @MethodType(0)
    public List<RemindContentDto> smsHandle(RemindContentDto entity, Object... args) {
        Long custId = entity.getCustId();
        String remindType = entity.getRemindType();
        String template = entity.getTemplate();

        // This check comes before the casts so that fewer than two arguments fail here rather than
        // at args[1]. Any arguments past the second are ignored.
        Assert.isTrue(args.length>=2,"通知提醒入参不足！！");

        // The arguments must be Dates in the order start, end; any other type throws
        // ClassCastException on the cast.
        Date startTime = (Date) args[0];
        Date endTime = (Date) args[1];
        // The query is scoped by the entity's custId and remindType, not by anything in args.
        List<BalanceInfoDto> balanceInfoDtos = securityCrmMapper.queryChargeInfo(custId, remindType, startTime, endTime);
        if(!balanceInfoDtos.isEmpty()) {
            List<RemindContentDto> returnList = new ArrayList<>();
            for (BalanceInfoDto ele : balanceInfoDtos) {
                // A new RemindContentDto is built from the entity for each record, so the entity
                // passed in never receives content here. For example, three charge records give
                // three messages.
                RemindContentDto clone = new RemindContentDto(entity);
                // Each message's content comes from the shared template, filled with that record's
                // occurrence time, balance name and balance.
                clone.setContent(TemplateUtils.replaceChargeBalance(ele.getOccurenceTime(), ele.getBalanceName(),ele.getBalance(), template));
                returnList.add(clone);
                log.info("费用custId:"+custId+"-remindType:"+remindType+"添加成功!");
            }
            return returnList;
        }
        // With no records the method returns an immutable empty list, so callers cannot add to it.
        return Collections.emptyList();
    }

    @Override
    @MethodType(1)
    public List<RemindContentDto> mailHandle(RemindContentDto entity, Object... args) {
        // Mail gets exactly the same messages as SMS, using the same window arguments.
        return smsHandle(entity, args);
    }

    @Override
    @MethodType(2)
    public List<RemindContentDto> apiHandle(RemindContentDto entity, Object... obj) {
        //TODO: api接口发送提醒
        return Collections.emptyList();
    }
}
