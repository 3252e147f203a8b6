package pritania.ccmp.portal.module.bill.mapper.crm;

import pritania.ccmp.portal.common.page.SearchBean;
import pritania.ccmp.portal.module.bill.model.Account;
import pritania.ccmp.portal.module.bill.model.AccountQueryDTO;
import pritania.ccmp.portal.module.bill.model.AccountQueryVO;
import pritania.ccmp.portal.module.bill.model.AccountVO;
import pritania.ccmp.portal.module.bill.model.BalanceQueryDTO;
import pritania.ccmp.portal.module.bill.model.BalanceQueryVO;
import pritania.ccmp.portal.module.bill.model.BillDTO;
import pritania.ccmp.portal.module.bill.model.BillVO;
import pritania.ccmp.portal.module.bill.model.PayObjectDTO;
import pritania.ccmp.portal.module.bill.model.PayObjectVO;
import pritania.ccmp.portal.module.bill.model.SimDetails;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 账单管理
 */
@Mapper
@Repository
public interface BillCardMapper {

    /**
     * Takes a raw SearchBean and returns one page of account names. The total for paging comes
     * from countByAccountName.
     */
    List<AccountVO> findPageAccountName(SearchBean searchBean);

    /**
     * This total is filtered by custId alone. Any other filter in the paged query's SearchBean
     * does not change it, so keep the two queries' filters matched or page counts will drift.
     */
    long countByAccountName(@Param("custId") String custId);

    /**
     * Returns one page of SIMs for an account. Its total comes from countBySimDetail, which should
     * be given the same Account criteria.
     */
    List<SimDetails> findPageSimDetail(SearchBean<Account> searchBean);

    /**
     * 获取账户下sim卡数量
     *
     * @param account 账户请求参数
     * @return
     */
    long countBySimDetail(Account account);

    /**
     * 获取sim卡订购信息
     *
     * @param billDTO
     * @return
     */
    List<BillVO> findBySimBill(BillDTO billDTO);

    /**
     * 获取付费对象列表
     *
     * @param searchBean 付费配置请求数据 模糊查询
     * @return list
     */
    List<PayObjectVO> findPagePayObj(SearchBean<PayObjectDTO> searchBean);

    /**
     * 通过付费配置请求数据 获取付费对象总数
     *
     * @param payObjectDTO 付费配置请求数据
     * @return long
     */
    Long coutByPayObj(PayObjectDTO payObjectDTO);

    /**
     * 获取客户名下的账户信息
     *
     * @param accountQueryDTO 请求参数
     * @return
     */
    List<AccountQueryVO> findByAccountQueryDTO(AccountQueryDTO accountQueryDTO);

    /**
     * 根据手机号获取sim卡信息
     *
     * @param msisdn 手机号
     * @param custId 客户ID
     * @return 返回SIM卡对象
     */
    SimDetails getSimByMsisdn(@Param("msisdn") String msisdn, @Param("custId") String custId);

    /**
     * 查询账户信息
     *
     * @param balanceQueryDTOSearchBean 分页对象balanceQueryDTO
     * @return 返回账户信息集合
     */
    List<BalanceQueryVO> findPageByBalanceDTO(SearchBean<BalanceQueryDTO> balanceQueryDTOSearchBean);

    /**
     * 查询账户数量
     *
     * @param balanceQueryDTO 查询账户条件
     * @return 返回总条数
     */
    Long countByBalanceDTO(BalanceQueryDTO balanceQueryDTO);

    /**
     * 获取账单下账户信息
     *
     * @param acctCode 账户编码
     * @return
     */
    AccountQueryVO exportAccountInfoOfBill(@Param("acctCode") String acctCode, @Param("custId") String custId);
}
