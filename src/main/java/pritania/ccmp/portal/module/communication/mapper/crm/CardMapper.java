/*
 * MyBatis mapper for subscriber card data filtered by SubscriberCondition: count, fetch one, paged
 * list through a SearchBean wrapper, update returning a long, and export rows as
 * SubscriberExportDTO, with MyBatis supplying the implementation.
 */
package pritania.ccmp.portal.module.communication.mapper.crm;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.communication.dto.subscriber.Subscriber;
import pritania.ccmp.portal.module.communication.dto.subscriber.SubscriberCondition;
import pritania.ccmp.portal.module.communication.dto.subscriber.SubscriberExportDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CardMapper {

    long count(SubscriberCondition condition);

    Subscriber getOne(SubscriberCondition condition);

    List<Subscriber> list(SearchBean<SubscriberCondition> searchBean);

    long update(SubscriberCondition condition);

    List<SubscriberExportDTO> listCardForExport(SubscriberCondition condition);
}
