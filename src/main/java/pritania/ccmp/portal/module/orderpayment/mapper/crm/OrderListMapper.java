/*
 * Declares MyBatis access for a paged order list and for status updates. Each method runs the SQL
 * that MyBatis binds to its name.
 */
package pritania.ccmp.portal.module.orderpayment.mapper.crm;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.orderpayment.model.payment.CmOrderDTO;
import pritania.ccmp.portal.module.orderpayment.model.payment.RequestOrderListDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OrderListMapper {
	/**
	 * The filter arrives wrapped in a SearchBean for paging, while the count below takes the bare
	 * RequestOrderListDTO to total the same filter.
	 */
	List<CmOrderDTO> getOrderList(SearchBean<RequestOrderListDTO> orderListDTO);

	Long getOrderListCount(RequestOrderListDTO orderListDTO);

	void updateOrderStatus(Map<String, String> params);
}
