/*
 * Builds arrears reminder messages for one customer over a time window, as a Spring component
 * registered with configType 1 and the REMINDER_FOR_ARREARS remind type. Both working channels run
 * the same mapper query, queryAccountArrearsDownReminder, with the entity's custId and remindType
 * and the two dates taken from args[0] and args[1]. SMS folds all returned rows into one message
 * that carries a count of distinct accounts, while mail emits one message per row with that row's
 * time, balance name and balance. apiHandle produces nothing, and an empty query result gives an
 * empty list on every channel.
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
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 欠费下发提醒
 *
 */

@Component
@Type(configType = 1, remindType = SecurityConstant.REMINDER_FOR_ARREARS)
public class ReminderForArrearsHandler implements IHandler<RemindContentDto>{
    
    private static final Logger log = Logger.getLogger(ReminderForArrearsHandler.class.getName());
    
    @Autowired
    private SecurityCrmMapper securityCrmMapper;
    
    @Override
    @MethodType(0)
    public List<RemindContentDto> smsHandle(RemindContentDto entity, Object... args) {
        Long custId = entity.getCustId();
        String remindType = entity.getRemindType();
        String template = entity.getTemplate();
        // Checked before the casts below so that a short args array is reported through Assert
        // rather than as an index error; args[0] and args[1] must also be Dates, or the casts
        // throw ClassCastException.
        Assert.isTrue(args.length >= 2, "通知提醒入参不足！！");
        Date startTime = (Date)args[0];
        Date endTime = (Date)args[1];
        List<BalanceInfoDto> balanceInfoDtoList = securityCrmMapper.queryAccountArrearsDownReminder(custId, remindType, startTime, endTime);
        // The mapper result must be non-null; an empty list skips message building and returns an
        // immutable empty list.
        if(!balanceInfoDtoList.isEmpty()) {
            RemindContentDto clone = new RemindContentDto(entity);
            //拼装发送内容
            Set<Long> acctIdSet = new HashSet<>();
            balanceInfoDtoList.forEach(ele->{
                // Counts distinct accounts, not rows: acctIds 5, 5, 7 and null give the set {5, 7,
                // 0}, so the message reports 3. Every null id maps to 0L, so all such rows
                // together count as one account.
                acctIdSet.add(ele.getAcctId() == null ? 0L : ele.getAcctId().longValue());
            });
            clone.setContent(TemplateUtils.replaceCount(startTime, endTime, (long) acctIdSet.size(), template));
            log.info("费用custId:" + custId + "-remindType:" + remindType + "添加成功!");
            // Arrays.asList gives a fixed-size list holding the single summary message.
            return Arrays.asList(clone);
        }
        return Collections.emptyList();
    }
    
    
    @Override
    @MethodType(1)
    public List<RemindContentDto> mailHandle(RemindContentDto entity, Object... args) {
        Long custId = entity.getCustId();
        String remindType = entity.getRemindType();
        String template = entity.getTemplate();
        Assert.isTrue(args.length >= 2, "通知提醒入参不足！！");
        Date startTime = (Date)args[0];
        Date endTime = (Date)args[1];
        List<BalanceInfoDto> balanceInfoDtoList = securityCrmMapper.queryAccountArrearsDownReminder(custId, remindType, startTime, endTime);
        if(!balanceInfoDtoList.isEmpty()) {
            List<RemindContentDto> returnList = new ArrayList<>();
            // Unlike smsHandle, each balance row becomes its own message, built on a fresh
            // RemindContentDto so that setContent never overwrites an earlier row's text; the log
            // line is written once per row.
            for(BalanceInfoDto ele : balanceInfoDtoList) {
                RemindContentDto clone = new RemindContentDto(entity);
                log.info("费用custId:" + custId + "-remindType:" + remindType + "添加成功!");
                clone.setContent(TemplateUtils.replaceBalance(ele.getOccurenceTime(), ele.getBalanceName(), ele.getBalance(),  template));
                returnList.add(clone);
            }
            return returnList;
        }
        return Collections.emptyList();
    }
    
    
    @Override
    @MethodType(2)
    public List<RemindContentDto> apiHandle(RemindContentDto entity, Object... args) {
        // No messages are produced for this channel; the caller always receives an immutable empty
        // list.
        return Collections.emptyList();
    }

}
