/*
 * Query range for an order list, held as unparsed start and end text, plus the inherited beId and
 * custId; nothing here checks the order of the two times.
 */
package pritania.ccmp.portal.module.orderpayment.model.payment;

import lombok.EqualsAndHashCode;
import lombok.Data;
import pritania.ccmp.portal.module.orderpayment.model.BaseUserDTO;

/**
 * 订单列表查询条件，时间为毫秒数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RequestOrderListDTO extends BaseUserDTO {

    private String startTime;

    private String endTime;
}
