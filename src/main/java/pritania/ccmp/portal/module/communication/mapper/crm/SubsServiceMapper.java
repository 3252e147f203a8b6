/*
 * MyBatis mapper listing subscriber service rows for a ServiceCondition; CardScvService merges
 * these rows into one status view.
 */
package pritania.ccmp.portal.module.communication.mapper.crm;

import pritania.ccmp.portal.module.communication.dto.subscriber.ServiceCondition;
import pritania.ccmp.portal.module.communication.dto.subscriber.SubscriberServiceInfo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SubsServiceMapper {

    List<SubscriberServiceInfo> list(ServiceCondition condition);
}
