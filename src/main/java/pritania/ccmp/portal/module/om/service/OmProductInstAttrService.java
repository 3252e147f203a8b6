/*
 * Spring service that passes an OmOfferingInst query straight to OmProductInstAttrMapper and
 * returns its rows unchanged, adding no checks of its own.
 */
package pritania.ccmp.portal.module.om.service;

import pritania.ccmp.portal.module.om.mapper.crm.OmProductInstAttrMapper;
import pritania.ccmp.portal.module.om.model.OmProductInstAttr;
import pritania.ccmp.portal.module.order.model.OmOfferingInst;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 产品实例属性Service
 */
@Service
public class OmProductInstAttrService {

    /**
     * Field injection, so the mapper is null if this class is created with new outside Spring.
     */
    @Autowired
    private OmProductInstAttrMapper omProductInstAttrMapper;

    public List<OmProductInstAttr> getOmProductInstAttr(OmOfferingInst omOfferingInst) {
        return omProductInstAttrMapper.getOmProductInstAttr(omOfferingInst);
    }
}
