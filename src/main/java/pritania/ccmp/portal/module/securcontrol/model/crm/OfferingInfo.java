/*
 * Describes one offering entry in a request, with its attribute changes and product entries nested
 * beneath it.
 */
package pritania.ccmp.portal.module.securcontrol.model.crm;

import java.util.List;

import lombok.Data;

@Data
public class OfferingInfo {
    private String operType;
    private String offeringId;
    private String offeringInstId;
    private String effType;
    /**
     * Typed as Number, so any numeric subclass fits.
     */
    private Number quantity;
    private String primaryOfferingFlag;
    private String pkgOfferingId;
    private List<OfferingAttrInfoList> offeringAttrInfoList;
    private List<ProductInfo> productInfo;



}
