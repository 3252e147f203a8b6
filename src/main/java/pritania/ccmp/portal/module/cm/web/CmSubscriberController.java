/*
 * Serves the portal's SIM card and subscription queries under cm/cmSubscriber and wraps every
 * answer in Result. Most handlers run the same sequence: validate the request, take the logged-in
 * User from the HttpSession through getUser, check through CmSubscriberService that the card or
 * subsId belongs to that user's custId, then query a service. A null or empty answer becomes
 * ErrorCode.INFO_NOT_FOUND. Account data comes from CmAccountService; session, real-time usage and
 * ordered-offering data come from their own services, the last two keyed by the user's beId. The
 * final three handlers return dictionary lists for filters.
 */
package pritania.ccmp.portal.module.cm.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.client.ggsn.model.GgsnResponse;
import pritania.ccmp.portal.common.client.ggsn.model.GgsnStatus;
import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.utils.DictionaryUtil;
import pritania.ccmp.portal.common.validate.Assert;
import pritania.ccmp.portal.common.validate.ValidatorUtils;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.Request;
import pritania.ccmp.portal.common.web.Result;
import pritania.ccmp.portal.module.auth.model.Province;
import pritania.ccmp.portal.module.auth.model.SysDictionary;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.cm.CodeEnum;
import pritania.ccmp.portal.module.cm.model.AccumulateUsageQuery;
import pritania.ccmp.portal.module.cm.model.CmAccount;
import pritania.ccmp.portal.module.cm.model.CmSubsApninfo;
import pritania.ccmp.portal.module.cm.model.CmSubsStatue;
import pritania.ccmp.portal.module.cm.model.CmSubscriber;
import pritania.ccmp.portal.module.cm.model.CodeMap;
import pritania.ccmp.portal.module.cm.model.StatSubsUsage;
import pritania.ccmp.portal.module.cm.model.cbs.AccmUsage;
import pritania.ccmp.portal.module.cm.model.cbs.orderedoffering.OrderedOfferingQueryRequest;
import pritania.ccmp.portal.module.cm.model.cbs.orderedoffering.OrderedOfferingQueryResponse;
import pritania.ccmp.portal.module.cm.model.cbs.orderedoffering.PageQuery;
import pritania.ccmp.portal.module.cm.service.AccumulateUsageQueryService;
import pritania.ccmp.portal.module.cm.service.CmAccountService;
import pritania.ccmp.portal.module.cm.service.CmSubscriberService;
import pritania.ccmp.portal.module.cm.service.GgssnStatusQueryService;
import pritania.ccmp.portal.module.cm.service.OrderedOfferingQueryService;
import pritania.ccmp.portal.module.cm.validate.OrderedOffering;
import pritania.ccmp.portal.module.cm.validate.StatSubsUsageQuery;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("cm/cmSubscriber")
public class CmSubscriberController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(CmSubscriberController.class);

    private final CmSubscriberService subscriberService;

    private final AccumulateUsageQueryService accumulateUsageQueryService;

    private final CmAccountService accountService;

    private final GgssnStatusQueryService ggssnStatusQueryService;

    private final OrderedOfferingQueryService orderedOfferingQueryService;

    /**
     * All five services arrive through this constructor, which is why the fields can be final.
     */
    @Autowired
    public CmSubscriberController(CmSubscriberService subscriberService, AccumulateUsageQueryService accumulateUsageQueryService, CmAccountService accountService, GgssnStatusQueryService ggssnStatusQueryService, OrderedOfferingQueryService orderedOfferingQueryService) {
        this.subscriberService = subscriberService;
        this.accumulateUsageQueryService = accumulateUsageQueryService;
        this.accountService = accountService;
        this.ggssnStatusQueryService = ggssnStatusQueryService;
        this.orderedOfferingQueryService = orderedOfferingQueryService;
    }



    /**
    * 功能描述 : 根据用户客户号查询卡列表
    * @Param [cmSubscriberForm, session]
    * @return pritania.ccmp.portal.common.web.Result<pritania.ccmp.portal.module.cm.model.CmSubscriber>
    */
    @PostMapping("querySimCardInFoList")
    public Result<CmSubscriber> querySimCard(@RequestBody Request<CmSubscriber> cmSubscriberForm, HttpSession session) {
        //1.参数校验
        ValidatorUtils.validate(cmSubscriberForm, pritania.ccmp.portal.module.cm.validate.CmSubscriber.GetSimCardList.class);
        // Index and size are handed to getSimCardInfo for paging, so the asserts reject a request
        // lacking either before any count or query runs.
        Page page = cmSubscriberForm.getPage();
        Assert.notNull(page, "page can not be null");
        Assert.notNull(page.getIndex(), "index can not be null");
        Assert.notNull(page.getSize(), "size can not be null");
        User currentUser = getUser(session);
        CmSubscriber params = cmSubscriberForm.getParams();
        // custId is always overwritten from the session, so whatever the body carries, the count
        // and the list are limited to the logged-in customer's cards.
        params.setCustId(currentUser.getCustId());
        // The count runs first so an empty result returns at once without the paged query; the
        // count also becomes the overall total in the response.
        int total = subscriberService.countForQueryCardList(params);
        //3.若total 为零可直接返回
        if (0 == total) {
            log.info("can not find card by query with {}", params.toString());
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        List<CmSubscriber> cmSubscribers = subscriberService.getSimCardInfo(page, params);
        // A null list is reported as not found even when the count was positive; an empty list
        // still passes.
        if (null == cmSubscribers) {
            log.info("can not find message when search simcard list.....");
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        // Total is the full match count and the second figure is the rows on this page; for 57
        // matches and a page size of 20 this gives Result.ok(57, 20, rows).
        return Result.ok(total, cmSubscribers.size(), cmSubscribers);
    }

    /**
    * 功能描述: 根据iccId、mobileStationISDN快速查询单卡信息
    *          专业检索框
    * @Param [cmSubscriberForm, session]
    * @return pritania.ccmp.portal.common.web.Result<pritania.ccmp.portal.module.cm.model.CmSubscriber>
    */
    @PostMapping("quickQuerySimCard")
    public Result<CmSubscriber> quickQuerySimCard(@RequestBody Request<CmSubscriber> cmSubscriberForm, HttpSession session) {
        //参数校验
        Assert.notNull(cmSubscriberForm, "param can not be null");
        Assert.notNull(cmSubscriberForm.getParams(), "param can not be null");
        Assert.notNull(cmSubscriberForm.getParams().getSearchCriteria(), "param can not be null");
        User currentUser = getUser(session);
        CmSubscriber params = cmSubscriberForm.getParams();
        //将SearchCriteria  设置两个值
        params.setMsisdn(params.getSearchCriteria());
        params.setIccid(params.getSearchCriteria());
        params.setCustId(currentUser.getCustId());
        params.setSearchCriteria(null);
        params.setCustId(currentUser.getCustId());
        CmSubscriber cmSubscribers = subscriberService.getSingleSimCardInfo(params);
        // An object without subsId is treated the same as no object at all.
        if (null == cmSubscribers || null == cmSubscribers.getSubsId()) {
            log.info("can not find message when search simcard list.....");
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        // A quick search returns at most one card, so total and count are both 1.
        return Result.ok(1L, 1, cmSubscribers);
    }

    /**
    * 功能描述: 设置SIM卡备注
    *          mobileStationISDN     用户号码
    *          remark                备注
    * @Param [subscriberForm, session]
    * @return pritania.ccmp.portal.common.web.Result<pritania.ccmp.portal.module.cm.model.CmSubscriber>
    */
    @PostMapping("updateSimCardRemark")
    public Result<CmSubscriber> updateSimCardRemark(@RequestBody Request<CmSubscriber> subscriberForm, HttpSession session) {
        //1.参数校验
        ValidatorUtils.validate(subscriberForm, pritania.ccmp.portal.module.cm.validate.CmSubscriber.UpdateRemarkOfSimCard.class);
        String msisdn = subscriberForm.getParams().getMsisdn();
        String remark = subscriberForm.getParams().getRemark();
        User currentUser = getUser(session);
        String custId = currentUser.getCustId();
        //2.判断卡是否属于登陆客户
        boolean isHasTheCard = subscriberService.isHasTheCard(custId, msisdn);
        if (!isHasTheCard) {
            log.info("the msisdn {} not belong to cust {}", msisdn, custId);
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        CmSubscriber cardInfo = subscriberService.updateCardRemark(msisdn, remark);
        // Fails only when the trimmed requested remark differs from the returned remark and at
        // least one of them is non-empty. Remark " abc " against stored "abc" passes after
        // trimming; remark "" against a returned null fails equals but both are empty, so it also
        // passes.
        if (!remark.trim().equals(cardInfo.getRemark())
                && (!StringUtils.isEmpty(remark) || !StringUtils.isEmpty(cardInfo.getRemark()))) {
            return Result.error();
        } else {
            return Result.ok(cardInfo);
        }
    }

    /**
    * 功能描述 : 查询subsId对应的cmSubsribers 对象
    * @Param [subsId, session]
    * @return pritania.ccmp.portal.common.web.Result<pritania.ccmp.portal.module.cm.model.CmSubscriber>
    */
    @GetMapping("getSubsDetail")
    public Result<CmSubscriber> getSubsDetail(@RequestParam String subsId, HttpSession session) {
        User user = getUser(session);
        // subsId is parsed with new BigDecimal, so non-numeric text throws NumberFormatException
        // before any lookup. The ownership result feeds only the log line; the detail lookup below
        // receives custId itself.
        boolean isHasTheSubs = subscriberService.isHasTheSubs(new BigDecimal(subsId), user.getCustId());
        if (!isHasTheSubs) {
            log.info("the cust {} does not has the card with subsId {}", user.getCustId(), subsId);
        }
        CmSubscriber detail = subscriberService.getSubsDetail(subsId, user.getCustId());
        if (null == detail) {
            log.info("can not get detail message for subsID : {}", subsId);
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        // The account is optional: a missing acctId or a missing account still returns the detail,
        // only without defaultAccount set.
        if (null == detail.getAcctId()) {
            log.info("can not find account message for subsId {}", detail.getSubsId());
            return Result.ok(detail);
        } else {
            CmAccount accounts = accountService.getAccountById(detail.getAcctId().toString());
            if (null == accounts) {
                log.info("can not get accId");
                return Result.ok(detail);
            } else {
                detail.setDefaultAccount(accounts);
                return Result.ok(detail);
            }
        }
    }

    /**
    * 功能描述 : 根据acctType的值   查询当前客户中类型为acctType的所有账户
    * @Param [account, session]
    * @return pritania.ccmp.portal.common.web.Result<pritania.ccmp.portal.module.cm.model.CmAccount>
    */
    @PostMapping("queryPayAccountForSubscriber")
    public Result<CmAccount> queryPayAccountForSubscriber(@RequestBody Request<CmAccount> account, HttpSession session) {
        // The GetCmAccountByType group is checked before acctType and acctClass are read; both go
        // to the service together with the session custId.
        ValidatorUtils.validate(account, pritania.ccmp.portal.module.cm.validate.CmAccount.GetCmAccountByType.class);
        User currentUser = getUser(session);
        String custId = currentUser.getCustId();
        Integer accType = account.getParams().getAcctType();
        Integer accClass = account.getParams().getAcctClass();
        List<CmAccount> paymentAccounts = accountService.queryAccountByType(accType, accClass, custId);
        // An empty list is treated like null and reported as not found.
        if (null == paymentAccounts || paymentAccounts.size() <= 0) {
            log.info("can not find account message....");
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        return Result.ok(paymentAccounts);
    }

    /**
    * 功能描述: 根据SubsId 得到服务状态信息
    *
    * @Param [subsId, session]
    * @return pritania.ccmp.portal.common.web.Result<pritania.ccmp.portal.module.cm.model.CmSubsStatue>
    */
    @GetMapping("getSubsServiceStatue")
    public Result<CmSubsStatue> getSubsServiceStatue(@RequestParam BigDecimal subsId, HttpSession session) {
        //1.判断subsID 属于当前用户
        User currentUser = getUser(session);
        // subsId is bound directly as a BigDecimal from the query string and checked against the
        // session custId before the state is read.
        boolean isHasTheCard = subscriberService.isHasTheSubs(subsId, currentUser.getCustId());
        if (!isHasTheCard) {
            log.info("the susbId does not belong the current cust");
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        //2.查询subsId 对应的状态并返回
        CmSubsStatue statue = subscriberService.getSubsState(subsId);
        return Result.ok(statue);
    }

    /**
    * 功能描述 : 会话信息查询
    *
    * @Param [msisdn, session]
    * @return pritania.ccmp.portal.common.web.Result<pritania.ccmp.portal.common.client.ggsn.model.GgsnStatus>
    */
    @GetMapping("getSessionMessage")
    public Result<GgsnStatus> getSessionMessage(@RequestParam("msisdn")String msisdn, HttpSession session) {
        //判断是否属于当前客户
        User currentUser = getUser(session);
        // Ownership here is checked by msisdn rather than subsId.
        boolean isHasTheCard = subscriberService.isHasTheCard(currentUser.getCustId(), msisdn);
        if (!isHasTheCard) {
            log.info("can not find msisdn info :{}",msisdn);
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        GgsnResponse<GgsnStatus> response = ggssnStatusQueryService.getGgsnStatue(msisdn);
        // A missing response or an empty status list ends the request here, so the loop below
        // always has at least one entry.
        if (null == response || CollectionUtils.isEmpty(response.getCmSubsGprsStatusList())) {
            log.info("can not find sessionMessage of msisdn : {}", msisdn);
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        } else {
            List<GgsnStatus> cmSubsGprsStatusList = response.getCmSubsGprsStatusList();
            if (ObjectUtils.isEmpty(cmSubsGprsStatusList)) {
                log.warn("can not find imei info of msisdn {}", msisdn);
                return Result.ok(response);
            }
            //设置IMEI 的默认值和参数
            String imei = "";
            if (!StringUtils.isEmpty(cmSubsGprsStatusList.get(0).getImei())) {
                imei = cmSubsGprsStatusList.get(0).getImei();
            }
            Date date = cmSubsGprsStatusList.get(0).getStatusDate();
            //获得最新的IMEI
            for (GgsnStatus statue : cmSubsGprsStatusList) {
                if (!StringUtils.isEmpty(statue.getImei())) {
                    if (StringUtils.isEmpty(imei) || statue.getStatusDate().compareTo(date) > 0) {
                        imei = statue.getImei();
                        date = statue.getStatusDate();
                    }
                }
            }
            // The chosen IMEI is written onto the response; it stays "" if no entry has one.
            response.setImei(imei);
            return Result.ok(response);
        }
    }

    /**
    *
    * 功能描述 : 实时累积用量查询
    * @Param [msisdn, session]
    * @return pritania.ccmp.portal.common.web.Result<java.util.HashMap<java.lang.String,pritania.ccmp.portal.module.cm.model.AccumulateUsageQuery>>
    */
    @GetMapping("SIMCardUsageQuery")
    public Result<HashMap<String, AccumulateUsageQuery>> simCardUsageQuery(@RequestParam("msisdn") String msisdn, HttpSession session) {
        Assert.isBlank(msisdn, "msisdn can not be null");
        User currentUser = getUser(session);
        boolean isHasTheCard = subscriberService.isHasTheCard(currentUser.getCustId(), msisdn);
        if (!isHasTheCard) {
            log.info("can not find the card");
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        // The card is checked against custId first; the usage map is then fetched with the user's
        // beId, and only a null map counts as not found.
        HashMap<String, AccmUsage> usages = accumulateUsageQueryService.getMsisdnUsageList(msisdn, currentUser.getBeId());
        if (null == usages) {
            log.info("can not get usage message for msisdn {}",msisdn);
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        return Result.ok(usages);
    }


    /**
    * 功能描述 : 单卡周期用量查询
    * @Param [subsUsage, session]
    * @return pritania.ccmp.portal.common.web.Result
    */
    @PostMapping("SIMCycleUsageQuery")
    public Result<StatSubsUsage> simCycleUsageQuery(@RequestBody Request<StatSubsUsage> subsUsage, HttpSession session) {
        //1.校验subsId属于当前用户
        ValidatorUtils.validate(subsUsage, StatSubsUsageQuery.CycleUsageQuery.class);
        User currentUser = getUser(session);
        StatSubsUsage params = subsUsage.getParams();
        boolean isHasTheSubs = subscriberService.isHasTheSubs(params.getSubsId(), currentUser.getCustId());
        if (!isHasTheSubs) {
            log.info("can not find message for subsId : {}", params.getSubsId());
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        }
        List<StatSubsUsage> statSubsUsages = subscriberService.getCycleUsage(params);
        if (CollectionUtils.isEmpty(statSubsUsages)) {
            log.info("can not find usage message for subsId : {}", params.getSubsId());
            return Result.error(ErrorCode.INFO_NOT_FOUND);
        } else {
            // No paging here: total and count are both the list size.
            return Result.ok(statSubsUsages.size(), statSubsUsages.size(), statSubsUsages);
        }
    }

    /**
    * 功能描述: 根据SubsId 查询对应的APN信息
    *
    * @Param [subsId, session]
    * @return pritania.ccmp.portal.common.web.Result
    */
    @GetMapping("getSimApnInfos")
    public Result<CmSubsApninfo> getApnInfo(@RequestParam String subsId, HttpSession session) {
        User currentUser = getUser(session);
        // subsId and the session custId both go to getApnInfos; an empty or null list returns an
        // error whose message includes the subsId.
        List<CmSubsApninfo> apnInfos = subscriberService.getApnInfos(subsId, currentUser.getCustId());
        if (CollectionUtils.isEmpty(apnInfos)) {
            log.error("can not find apn info for subsId : {}", subsId);
            return Result.error(ErrorCode.INFO_NOT_FOUND, "can not find apn info for subsId : " + subsId);
        }
        return Result.ok(apnInfos.size(), apnInfos.size(), apnInfos);

    }

    @PostMapping("orderedOfferingQuery")
    public Result<OrderedOfferingQueryResponse> orderedOfferingQuery(@RequestBody Request<OrderedOfferingQueryRequest> queryInfo, HttpSession session) {
        // Validates the SimCardOrderedOfferingQuery group, then checks the subsId against the
        // session custId before the offering service is called.
        ValidatorUtils.validate(queryInfo, OrderedOffering.SimCardOrderedOfferingQuery.class);
        User currentUser = getUser(session);
        OrderedOfferingQueryRequest params = queryInfo.getParams();
        boolean isHasTheSubs = subscriberService.isHasTheSubs(params.getSubsId(), currentUser.getCustId());
        if (!isHasTheSubs) {
            return Result.error(ErrorCode.INFO_NOT_FOUND, "can not find message for subsId " + params.getSubsId());
        }
        // The portal Page is copied into the service's PageQuery: index becomes pageStart and size
        // becomes pageSize.
        PageQuery pageQuery = new PageQuery();
        pageQuery.setPageStart(queryInfo.getPage().getIndex());
        pageQuery.setPageSize(queryInfo.getPage().getSize());
        params.setPageQuery(pageQuery);
        OrderedOfferingQueryResponse data = orderedOfferingQueryService.orderedOfferingQuery(params,currentUser.getBeId());
        if (null == data || CollectionUtils.isEmpty(data.getOfferingBasicList())) {
            log.error("can not find ordered offering information for susbId : {}", params.getOwnerEntityId());
            return Result.error(ErrorCode.INFO_NOT_FOUND, "can not find ordered offering information ");
        } else {
            // Total and page size come from the response's pageQuery, narrowed with intValue; for
            // totalNum 45 and pageSize 10 the result is Result.ok(45, 10, offerings).
            return Result.ok(data.getPageQuery().getTotalNum().intValue(), data.getPageQuery().getPageSize().intValue(), data.getOfferingBasicList());
        }
    }


   @GetMapping("getAllCardStatus")
   public Result<List> getAllCardStatus( HttpSession session){
       // The returned user is not used; the dictionary lookup below takes no customer input.
       getUser(session);
       List<SysDictionary> dictionaryByGroup = DictionaryUtil.getDictionaryByGroup("card_status");
       if(CollectionUtils.isEmpty(dictionaryByGroup)){
           log.error("can not any cardState");
           return Result.error(ErrorCode.INFO_NOT_FOUND);
       }else {
           //去掉编码为9的状态
           for (SysDictionary dictionary : dictionaryByGroup) {
               if(dictionary.getCode().equals("9")){
                   dictionaryByGroup.remove(dictionary);
                   break;
               }
           }
           // Only code and name of each remaining entry are returned, as CodeMap pairs.
           List<CodeMap> stats = new ArrayList<>();
           for (SysDictionary dictionary : dictionaryByGroup) {
               stats.add(new CodeMap(dictionary.getCode(),dictionary.getName()));
           }
             return Result.ok(stats);
       }
   }

    //获取所有的网络类型
   @GetMapping("getAllNetType")
   public Result<List> getAllNetType( HttpSession session){
       getUser(session);
       // CodeEnum.getCardNetType is called once for the empty check and again for the response.
       if(CollectionUtils.isEmpty(CodeEnum.getCardNetType())){
           log.error("can not any cardResType");
           return Result.error(ErrorCode.INFO_NOT_FOUND);
       }else {
           return Result.ok(CodeEnum.getCardNetType());
       }
   }
   //获取所有的省
   @GetMapping("getAllProvinces")
   public Result<List<Province>> getAllProvinces(HttpSession session){
       getUser(session);
       // An empty or null province list is reported as not found.
       List<Province> provinces = DictionaryUtil.getProvinces();
       if(CollectionUtils.isEmpty(provinces)){
           log.error("can not find dictionary");
           return Result.error(ErrorCode.INFO_NOT_FOUND);
       }else {
           return Result.ok(provinces);
       }

   }

}
