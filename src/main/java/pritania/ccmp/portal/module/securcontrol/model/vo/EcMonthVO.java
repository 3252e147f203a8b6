/*
 * A serializable monthly group report row on card separation: user totals, separated users and
 * their rate, four risk-level counts, province, city, month and a saved file name. Lombok @Data
 * writes its accessors, equals, hashCode and toString.
 */
package pritania.ccmp.portal.module.securcontrol.model.vo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

/**
 * 机卡分离集团月报表对象
 */
@ApiModel(value = "机卡分离集团月报表对象", description = "机卡分离集团月报表对象")
@Data
public class EcMonthVO implements Serializable
{
    /**
     * A fixed id keeps serialized instances readable after compatible field changes, as long as
     * the id itself is kept.
     */
    private static final long serialVersionUID = 1L;

    /** id */
    private Long id;

    /** ECID */
    private String ecid;

    /** 集团总用户数 */
    private Long numb;

    /** EC名称 */
    private String ecName;

    /** 分离用户数 */
    private Long groupUserNumb;

    /** 机卡分离率 */
    private Double groupUserSeparRate;

    /** 风险等级(0) */
    private Long risklv0Rate;

    /** 风险等级(1) */
    private Long risklv1Rate;

    /** 风险等级(2) */
    private Long risklv2Rate;

    /** 风险等级(3) */
    private Long risklv3Rate;

    /** 省公司 */
    private String provComp;

    /** 地市 */
    private String city;

    /** 插入时间 */
    private String insertTime;

    /** 月份 */
    private String month;

    /** 保存文件名 */
    private String fileName;
}
