/*
 * MyBatis mapper fetching one offering instance that matches an OfferingInstConditon, with MyBatis
 * supplying the implementation.
 */
package pritania.ccmp.portal.module.communication.mapper.crm;

import pritania.ccmp.portal.module.communication.dto.offering.OfferingInstConditon;
import pritania.ccmp.portal.module.communication.dto.offering.OfferingInstance;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OfferingInstMapper {
    OfferingInstance getOne(OfferingInstConditon condition);
}
