package pritania.ccmp.portal.module.cm.model.cbs.detaillist;

import lombok.Data;

@Data
public class FreeVolume {
    private String freeVolume;
    private Offering offering;

    /**
     * Not a static nested class, so creating an Offering needs an enclosing FreeVolume instance.
     */
    @Data
    class Offering{
        private String offeringID;//2、	OfferingID	何业务产生的用量	Y	HWCloud产品实例id
        //3、	PurchaseSeq	实例ID	Y	HWCloud产品订单编号，用于一个定购关系多次购买某商品的区分
        private String purchaseSeq;
    }
}
