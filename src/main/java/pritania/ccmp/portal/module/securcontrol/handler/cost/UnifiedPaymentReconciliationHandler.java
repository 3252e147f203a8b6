/*
 * Builds unified-payment reconciliation reminders for one customer, registered as a Spring
 * component with configType 1 and the UNIFIED_PAYMENT_RECONCILIATION remind type. Its message
 * building matches the payment reminder handler: the same queryChargeInfo query and
 * replaceChargeBalance template call, with the entity's own remindType passed to the query. Each
 * returned row becomes one message, mailHandle delegates to smsHandle, and apiHandle returns an
 * empty list.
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
 * 统付额度对账提醒
 *
 */
@Component
@Type(configType = 1, remindType = SecurityConstant.UNIFIED_PAYMENT_RECONCILIATION)
public class UnifiedPaymentReconciliationHandler implements IHandler<RemindContentDto>{
    
    private static final Logger log = Logger.getLogger(UnifiedPaymentReconciliationHandler.class.getName());
    
    @Autowired
    private SecurityCrmMapper securityCrmMapper;
    
    @Override
    @MethodType(0)
    public List<RemindContentDto> smsHandle(RemindContentDto entity, Object... args) {
        Long custId = entity.getCustId();
        String remindType = entity.getRemindType();
        String template = entity.getTemplate();
        // Guarded before args[0] and args[1] are cast to Date; both must be present and of that
        // type.
        Assert.isTrue(args.length >= 2, "通知提醒入参不足！！");
        Date startTime = (Date)args[0];
        Date endTime = (Date)args[1];
        List<BalanceInfoDto> balanceInfoDtos = securityCrmMapper.queryChargeInfo(custId, remindType, startTime, endTime);
        // A null query result fails here; an empty one returns an immutable empty list without
        // logging.
        if(!balanceInfoDtos.isEmpty()) {
            List<RemindContentDto> returnList = new ArrayList<>();
            for(BalanceInfoDto ele : balanceInfoDtos) {
                // Each row gets its own RemindContentDto so the messages in returnList stay
                // independent of each other.
                RemindContentDto clone = new RemindContentDto(entity);
                log.info("费用custId:" + custId + "-remindType:" + remindType + "添加成功!");
                clone.setContent(TemplateUtils.replaceChargeBalance(ele.getOccurenceTime(), ele.getBalanceName(), ele.getBalance(),  template));
                returnList.add(clone);
            }
            return returnList;
        }
        return Collections.emptyList();
    }
    
    
    @Override
    @MethodType(1)
    public List<RemindContentDto> mailHandle(RemindContentDto entity, Object... args) {
        // Mail content is exactly the SMS content, built from the same args array.
        return smsHandle(entity, args);
    }


    @Override
    @MethodType(2)
    public List<RemindContentDto> apiHandle(RemindContentDto entity, Object... args) {
        return Collections.emptyList();
    }

}
