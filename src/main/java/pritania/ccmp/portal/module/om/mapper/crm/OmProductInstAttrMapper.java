/*
 * Query interface that returns product instance attribute rows, using the fields of the passed
 * OmOfferingInst as its filter values.
 */
package pritania.ccmp.portal.module.om.mapper.crm;

import pritania.ccmp.portal.module.om.model.OmProductInstAttr;
import pritania.ccmp.portal.module.order.model.OmOfferingInst;

import java.util.List;

public interface OmProductInstAttrMapper {

    /**
     * 群组(groupId, custId, beId)订购的产品实例属性，prodPropId不为空时只查该属性
     */
    List<OmProductInstAttr> getOmProductInstAttr(OmOfferingInst omOfferingInst);
}
