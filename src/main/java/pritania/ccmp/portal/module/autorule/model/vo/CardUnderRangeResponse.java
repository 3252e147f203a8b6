/*
 * One card row returned by the monitoring-scope card query. Its cardStatus codes are numbered
 * differently from the card-state values the request's monitorRange uses: here 1 is testable,
 * while there 1 is awaiting activation.
 */
package pritania.ccmp.portal.module.autorule.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;

@ApiModel(value = "查询监控范围下的卡返回类", description = "查询监控范围下的卡返回类")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CardUnderRangeResponse implements Serializable {

    private static final long serialVersionUID = 7152121931021814537L;
    @ApiModelProperty(value = "ICCID")
    private String iccid;

    @ApiModelProperty(value = "卡号")
    private String msisdn;

    /**
     * 1：可测试；
     * 2：库存；
     * 3：待激活；
     * 4：已激活；
     * 5：已停机；
     * 6：预销户；
     * 7：已销户；
     */
    @ApiModelProperty(value = "1：可测试； 2：库存； 3：待激活； 4：已激活； 5：已停机； 6：预销户； 7：已销户；")
    private String cardStatus;

    @ApiModelProperty(value = "卡号备注")
    private String cardRemark;

    @ApiModelProperty(value = "开户时间 毫秒级时间戳")
    private Date openingTime;
}
