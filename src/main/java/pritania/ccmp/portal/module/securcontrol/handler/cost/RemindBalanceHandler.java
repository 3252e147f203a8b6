/*
 * Builds at most one balance reminder for a customer. smsHandle counts, via queryBalance, the
 * customer's balance events of the entity's remind type between a start and an end Date. When the
 * count is positive, it returns a single copy of the entity whose content is the template filled
 * with the window and the count. @Type registers the class under configType 1 and REMIND_BALANCE.
 * Mail reuses the SMS result, and the API path returns an empty list.
 */
package pritania.ccmp.portal.module.securcontrol.handler.cost;

import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.module.securcontrol.SecurityConstant;
import pritania.ccmp.portal.module.securcontrol.annotation.MethodType;
import pritania.ccmp.portal.module.securcontrol.annotation.Type;
import pritania.ccmp.portal.module.securcontrol.handler.IHandler;
import pritania.ccmp.portal.module.securcontrol.mapper.crm.SecurityCrmMapper;
import pritania.ccmp.portal.module.securcontrol.model.dto.RemindContentDto;
import pritania.ccmp.portal.module.securcontrol.util.TemplateUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 余额提醒处理器
 *
 */
@Type(configType = 1, remindType = SecurityConstant.REMIND_BALANCE)
@Component
public class RemindBalanceHandler implements IHandler<RemindContentDto> {
    private static final Logger log = Logger.getLogger(RemindBalanceHandler.class.getName());
    @Autowired
    private SecurityCrmMapper securityCrmMapper;

    @Override
    @MethodType(0)
    public List<RemindContentDto> smsHandle(RemindContentDto entity, Object... args) {

        Long custId = entity.getCustId();
        String remindType = entity.getRemindType();
        String template = entity.getTemplate();

        // This check guards the two index reads below, so fewer than two arguments fail before any
        // cast.
        Assert.isTrue(args.length>=2,"通知提醒入参不足！！");

        // The first argument is the window start and the second the end; both must be Dates.
        Date startTime = (Date) args[0];
        Date endTime = (Date) args[1];
        // Unlike the charge handlers, this query returns a single count rather than one row per
        // event.
        Long count = securityCrmMapper.queryBalance(custId, remindType, startTime, endTime);

        // The comparison unboxes count, so the query must return a non-null Long; zero means no
        // reminder is produced.
        if(count>0){
            RemindContentDto clone = new RemindContentDto(entity);
            log.info("费用custId:"+custId+"-remindType:"+remindType+"添加成功!");
            // The content includes the window bounds as well as the count; for example, a count of
            // 5 yields one message that carries 5 and both dates.
            clone.setContent(TemplateUtils.replaceCount(startTime, endTime, count, template));
            // Arrays.asList returns a fixed-size single-element list, so callers cannot add to or
            // remove from it.
            return Arrays.asList(clone);
        }

        return Collections.emptyList();
    }

    @Override
    @MethodType(1)
    public List<RemindContentDto> mailHandle(RemindContentDto entity, Object... args) {
        // Mail receives the same single message, or nothing, exactly as SMS does.
        return smsHandle(entity, args);
    }

    @Override
    @MethodType(2)
    public List<RemindContentDto> apiHandle(RemindContentDto entity, Object... obj) {
        return Collections.emptyList();
    }
}
