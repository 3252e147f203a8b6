/*
 * MyBatis mapper for subscriber APN rows matching an ApnInfoCondition, as one row or a list;
 * CardScvService uses both forms.
 */
package pritania.ccmp.portal.module.communication.mapper.crm;

import pritania.ccmp.portal.module.communication.dto.subscriber.ApnInfoCondition;
import pritania.ccmp.portal.module.communication.dto.subscriber.SubscriberApnInfo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SubsApnMapper {

    SubscriberApnInfo getOne(ApnInfoCondition condition);

    List<SubscriberApnInfo> list(ApnInfoCondition condition);
}
