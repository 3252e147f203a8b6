package pritania.ccmp.portal.module.bill.model.cbs;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * CBS话单信息
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CbsCdrInfo {

    /**
     * 话单开始时间
     */
    @JsonFormat(pattern = "yyyyMMddHHmmss")
    private Date startTime;

    /**
     * 话单结束时间
     */
    @JsonFormat(pattern = "yyyyMMddHHmmss")
    private Date endTime;

    /**
     * 主被叫标识
     */
    private String flowType;

    /**
     * 对端号码
     */
    private String otherNumber;

    /**
     * 计费量信息
     */
    private List<CbsVolumeInfo> volumeInfo;

    /**
     * 附加属性
     */
    private List<CbsAdditionalProperty> additionalProperty;
}
