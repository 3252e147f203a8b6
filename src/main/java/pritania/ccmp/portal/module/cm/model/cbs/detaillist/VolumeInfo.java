package pritania.ccmp.portal.module.cm.model.cbs.detaillist;

import java.util.List;

import lombok.Data;

@Data
public class VolumeInfo {
    /**
     * Volumes are kept as text, in the unit named by measureUnit. Parse them before comparing or
     * adding.
     */
    private String actualVolume;//2、	ActualVolume	使用量（原始量）	Y	HWCloud账面原始用量
    private String ratingVolume;//3、	RatingVolume	使用量（打折后使用量）	Y	HWCloud账面按照Configuration.RatingUnit折后统计结果
    private String freeVolume;//4、	FreeVolume	免费使用量	N
    private String measureUnit;//5、	MeasureUnit	计量单位	Y	HWCloud账单的usageMeasureId字段
    //6、	FreeUnitList	免费额度列表	N
    //6a、	FreeUnitType	免费额度类型	Y	固定取值“02”
    //6b、	Amount	免费额度	Y	华为云上一次闭环（一条cbs_output数据）打折后使用量总和（配额超出部分）
    private FreeUnit freeUnitList;
    //7、	FreeVolumeList	具体配额类型的使用量列表	N
    //7a、	Offering	对应业务合约	Y
    //7b、	FreeVolume	具体配额类型的使用量	Y	华为云上一次闭环（一条cbs_output数据）打折后使用量总和（配额内部分）
    private List<FreeVolume> freeVolumeList;

    /**
     * Not a static nested class, so creating a FreeUnit needs a VolumeInfo instance. freeUnitList
     * holds one such object, not a collection.
     */
    @Data
    class FreeUnit{
        private String freeUnitType;
        private String amount;
    }

}
