/*
 * Builds a cap reminder for one customer as a Spring component registered with configType 0 and
 * the CAP_REMIND remind type. smsHandle asks queryCapReminderNotice for a count over the window in
 * args[0] and args[1] and, when it is positive, returns a single message whose template is filled
 * with the window and the count. mailHandle delegates to it, and apiHandle returns nothing.
 */
package pritania.ccmp.portal.module.securcontrol.handler.pack;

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
 * 封顶提醒
 *
 */
@Component
@Type(configType = 0, remindType = SecurityConstant.CAP_REMIND)
public class CapRemindHandler implements IHandler<RemindContentDto>{

    private static final Logger log = Logger.getLogger(CapRemindHandler.class.getName());
    
    @Autowired
    private SecurityCrmMapper securityCrmMapper;
    
    @Override
    @MethodType(0)
    public List<RemindContentDto> smsHandle(RemindContentDto entity, Object... args) {
        Long custId = entity.getCustId();
        String remindType = entity.getRemindType();
        String template = entity.getTemplate();
        // Both window dates are required and are cast from args[0] and args[1]; a non-Date value
        // throws ClassCastException.
        Assert.isTrue(args.length >= 2, "通知提醒入参不足！！");
        Date startTime = (Date)args[0];
        Date endTime = (Date)args[1];
        Long count = securityCrmMapper.queryCapReminderNotice(custId, remindType, startTime, endTime);
        // count is unboxed for this comparison, so the mapper must return non-null; zero yields an
        // empty list, while 4 yields one message reporting 4 for the window.
        if(count > 0) {
            RemindContentDto clone = new RemindContentDto(entity);
            //拼装发送内容
            clone.setContent(TemplateUtils.replaceCount(startTime, endTime, count, template));
            log.info("套餐custId:" + custId + "-remindType:" + remindType + "添加成功!");
            return Arrays.asList(clone);
        }
        return Collections.emptyList();
    }
    
    
    @Override
    @MethodType(1)
    public List<RemindContentDto> mailHandle(RemindContentDto entity, Object... args) {
        // Mail reuses the SMS result, so both channels get the same single message or none.
        return smsHandle(entity, args);
    }

    
    @Override
    @MethodType(2)
    public List<RemindContentDto> apiHandle(RemindContentDto entity, Object... args) {
        return Collections.emptyList();
    }

}
