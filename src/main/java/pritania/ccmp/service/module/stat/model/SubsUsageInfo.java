package pritania.ccmp.service.module.stat.model;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/*
 * @desc 客户使用量信息
 */

@Data
public class SubsUsageInfo {
    private String beginDate; //开始时间
    private String endDate; //结束时间
    /**
     * Set to yesterday as yyyyMMdd when blank.
     */
    private String statDate; //统计时间
    private BigDecimal subsId;//客户ID
    private BigDecimal smsBalance; //短信额度日（月）累计使用量
    private BigDecimal voiceBalance; //语音累计使用量
    private BigDecimal invoiceBalance; //发票余量
    private BigDecimal flowBalance; //流量当前使用量
    private BigDecimal apn1Balance; //APN1当前使用量
    private BigDecimal apn2Balance;//APN2当前使用量
    /**
     * Used when subsId is null; the controller allows 1 to 1000 ids.
     */
    private List<BigDecimal> subsIds;
}
