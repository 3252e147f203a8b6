/*
 * Maps an account code to its account ID through a MyBatis statement.
 */
package pritania.ccmp.portal.module.invoice.mapper.crm;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AccountInfoMapper {
    /**
     * 根据账户标识获取账户ID
     * @param acctCode
     * @return
     */
    String queryAcctIdByCode(String acctCode);

}
