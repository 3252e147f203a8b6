package pritania.ccmp.portal.module.bill.mapper.common_stat;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.bill.model.AccountQueryDTO;
import pritania.ccmp.portal.module.bill.model.AccountQueryVO;
import pritania.ccmp.portal.module.bill.model.BillDTO;
import pritania.ccmp.portal.module.bill.model.BillDetailsDTO;
import pritania.ccmp.portal.module.bill.model.BillIdDTO;
import pritania.ccmp.portal.module.bill.model.BillVO;
import pritania.ccmp.portal.module.bill.model.ExpenseDetails;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 账单管理 mapper
 */
@Mapper
@Repository
public interface BillManagerMapper {
    /**
     * 账单详情查询
     *
     * @param billDetailsDTO 账单详情查询信息
     * @return
     */
    List<ExpenseDetails> findSimBillDetails(BillDetailsDTO billDetailsDTO);

    /**
     * 获取客户下账户列表
     *
     * @param searchBean 分页对象
     * @return
     */
    List<AccountQueryVO> findPageCustAccount(SearchBean<AccountQueryDTO> searchBean);

    /**
     * 获取客户下账户数量
     *
     * @param accountQueryDTO 查询条件
     * @return
     */
    long countByCustAccount(AccountQueryDTO accountQueryDTO);

    /**
     * 通过账单id查询sim卡详单费用详情
     *
     * @param billIdDTO 账单ID
     * @return
     */
    List<ExpenseDetails> findBillCostDetail(BillIdDTO billIdDTO);

    /**
     * 获取账单列表
     *
     * @param searchBean
     * @return
     */
    List<BillVO> findPageBySimBill(SearchBean<BillDTO> searchBean);

    /**
     * 获取账单数量
     *
     * @param billDTO
     * @return
     */
    long countBySimBill(BillDTO billDTO);

    /**
     * 获取导出账单
     *
     * @param params 账单导出参数
     * @return
     */
    List<ExpenseDetails> exportBill(Map<String, Object> params);

    /**
     * 账单信息查询
     *
     * @param billId 账单id
     * @return
     */
    AccountQueryVO getBillSummaryInfo(@Param("billId") String billId);
}
