/*
 * Looks up a customer's accounts through the account mapper, either as a filtered list by type and
 * class or as a single account by id. The list query checks its type and class codes against the
 * constants declared here, then drops entries lacking a code or name before returning. Both
 * methods are stateless apart from the injected mapper, so calls need no particular order.
 */
package pritania.ccmp.portal.module.cm.service;

import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.module.cm.mapper.crm.CmAccountMapper;
import pritania.ccmp.portal.module.cm.model.CmAccount;
import pritania.ccmp.portal.module.diag.utils.StringUtils;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * cm client account service
 * 
 * 
 */
@Service
public class CmAccountService {

	private static final Logger log = LoggerFactory.getLogger(CmAccountService.class);

	@Autowired
    private CmAccountMapper accountMapper;
	/**
	 * Account type codes passed to the mapper; -1 stands for every type.
	 */
	private static final Integer 
		ALL_TYPE_ACCOUNT = -1,				//所有类型账户
		PAYMENT_ACCOUNT = 1,				//付款账户
		BILL_ACCOUNT = 2,					//出账帐户
		MONEY_ACCOUNT = 3,					//预缴款账户
		SETTLE_ACCOUNT = 4;					//结算账户
	/**
	 * Account class codes: formal balance versus trial balance.
	 */
	private static final Integer
		OFFICAL_ACCOUNT = 1,				//正式余额账户
		TEST_ACCOUNT = 2;					//试算余额账户
    /** 
     * 根据客户id查询账户，去掉信息不全的账户
     * @param accType 账户类型
     * @param accClass 账户类别
     * @param custId 客户id
     * @return
     */
    public List<CmAccount> queryAccountByType(Integer accType, Integer accClass, String custId) {
    	// Only -1, 1, 3 and 4 are listed as accepted type codes here.
    	Assert.isIn(accType, ALL_TYPE_ACCOUNT, PAYMENT_ACCOUNT, MONEY_ACCOUNT, SETTLE_ACCOUNT);
    	Assert.isIn(accClass, ALL_TYPE_ACCOUNT, TEST_ACCOUNT, OFFICAL_ACCOUNT);
    	
        List<CmAccount> accounts = accountMapper.queryAccountByType(custId, accType, accClass);
        // An empty result yields null, not an empty list, so callers must null-check.
        if (CollectionUtils.isEmpty(accounts)) {
            log.info("can not find account for custId : {}", custId);
            return null;
        }
        // The explicit iterator allows removal while walking; a for-each loop with list.remove
        // would throw ConcurrentModificationException.
        Iterator<CmAccount> iterator = accounts.iterator();
        while (iterator.hasNext()) {
        	CmAccount account = iterator.next();
        	// The mapper's own list is pruned in place: for example, three rows where one has an
        	// empty acctName come back as two, and if every row is incomplete an empty list, not
        	// null, is returned.
        	if(null == account || StringUtils.isEmpty(account.getAcctCode()) || StringUtils.isEmpty(account.getAcctName())) {
                log.info("no full information for customer payment account");
                iterator.remove();
        	}
        }
        return accounts;
    }

    /** 
     * 根据id取出账户
     * @param accountId
     * @return
     */
    public CmAccount getAccountById(String accountId) {
    	if (log.isDebugEnabled()) {
    		log.debug("query account by id : {}", accountId);
    	}
        Assert.isBlank(accountId, "accountId can not be null.....");
        CmAccount defaultAccount = accountMapper.getAccountById(accountId);
        // A missing account is only logged; null passes straight through to the caller.
        if (null == defaultAccount) {
            log.info("get account info :{}", accountId);
        }
        return defaultAccount;
    }
}
