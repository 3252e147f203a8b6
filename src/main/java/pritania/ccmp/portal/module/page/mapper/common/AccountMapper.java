/*
 * MyBatis mapper for Account records. It binds the inherited get's id as the named parameter id
 * and adds a list query that takes no filter.
 */
package pritania.ccmp.portal.module.page.mapper.common;

import pritania.ccmp.portal.common.BaseMapper;
import pritania.ccmp.portal.module.auth.model.Account;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface AccountMapper extends BaseMapper<Account, Long> {
    @Override
    Account get(@Param("id") Long id);

    List<Account> queryList();

}
