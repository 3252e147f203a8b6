/*
 * Counts one customer's machine-card separations within a time window via SecurityCrmMapper and,
 * if there is at least one, returns a single copy of the incoming reminder whose content is its
 * template filled with the window and the count; otherwise it returns an empty list. Mail follows
 * the same path as SMS, and the API channel always yields an empty list. Callers must pass the
 * window's start and end Dates as the first two varargs.
 */
package pritania.ccmp.portal.module.securcontrol.handler.safe;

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

@Component
@Type(configType = 2, remindType = SecurityConstant.MACHINE_CARD_SEPARATION_REMINDER)
public class MachineCardSeparationReminderHandler  implements IHandler<RemindContentDto> {
    
    private static final Logger log = Logger.getLogger(MachineCardSeparationReminderHandler.class.getName());
    
    @Autowired
    private SecurityCrmMapper securityCrmMapper;
    
    @Override
    @MethodType(0)
    public List<RemindContentDto> smsHandle(RemindContentDto remindContentDto, Object... objectArray) {

        Long custId = remindContentDto.getCustId();
        String remindType = remindContentDto.getRemindType();
        String template = remindContentDto.getTemplate();

        // Both window bounds must be present before the casts below, which throw
        // ClassCastException if either element is not a Date.
        Assert.isTrue(objectArray.length >= 2, "通知提醒入参不足！！");
        Date startTime = (Date) objectArray[0];
        Date endTime = (Date) objectArray[1];
        
        Long machineCardSeparation = securityCrmMapper.queryMachineCardSeparation(custId, startTime, endTime);
        // A count of zero sends nothing; a count of 3 produces one reminder whose text carries 3
        // and the window.
        if (machineCardSeparation.longValue() > 0) {
            // Content is set on a new object, so the caller's dto keeps its own content.
            RemindContentDto clone = new RemindContentDto(remindContentDto);
            clone.setContent(TemplateUtils.replaceCount(startTime, endTime, machineCardSeparation, template));
            log.info("套餐custId:" + custId + "-remindType:" + remindType + "添加成功!");
            return Arrays.asList(clone);
        }
        return Collections.emptyList();
    }

    @Override
    @MethodType(1)
    public List<RemindContentDto> mailHandle(RemindContentDto remindContentDto, Object... objectArray) {
        // Mail builds the same single filled reminder as SMS.
        return smsHandle(remindContentDto, objectArray);
    }

    @Override
    @MethodType(2)
    public List<RemindContentDto> apiHandle(RemindContentDto entity, Object... objectArray) {
        return Collections.emptyList();
    }

}
