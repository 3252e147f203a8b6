package pritania.ccmp.portal.module.communication.dto.subscriber;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 流量类
 *
 */
@Data
public class DataUsage {
    //总流量  包含下面四类APNId的流量
    private BigDecimal totalUsage = new BigDecimal(0);
    //公共APNId流量
    ApnUsage generalApnUsage = new ApnUsage();
    //专有APNId
    ApnUsage privateApnUsage = new ApnUsage();
    //窄带APNId
    ApnUsage narrowApnUsage = new ApnUsage();
    //汽车
    ApnUsage carApnUsage = new ApnUsage();

}
