/*
 * Builds a group-customer information change request for the user's customer and sends it through
 * the CTBoss client under the name "CRM_changeGrpCustInfo", reporting the outcome as a boolean.
 * changeCustInfo wraps a single CustInfo in a CustInfoRequest and fills its basic info from the
 * user's beId and custId. It adds one OrgInfo per stored organisation record of that customer.
 * When the user's id equals one particular service method path, it also sends office phone, fax
 * and a contact person.
 */
package pritania.ccmp.portal.module.auth.service;

import pritania.ccmp.portal.common.client.ctboss.CTBossClient;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossRequest;
import pritania.ccmp.portal.common.client.ctboss.model.CTBossResponse;
import pritania.ccmp.portal.common.utils.SerialEnum;
import pritania.ccmp.portal.common.utils.SerialNumUtil;
import pritania.ccmp.portal.module.auth.model.User;
import pritania.ccmp.portal.module.auth.model.crm.custinfo.ContactPersonInfo;
import pritania.ccmp.portal.module.auth.model.crm.custinfo.CustBasicInfo;
import pritania.ccmp.portal.module.auth.model.crm.custinfo.CustInfo;
import pritania.ccmp.portal.module.auth.model.crm.custinfo.CustInfoRequest;
import pritania.ccmp.portal.module.auth.model.crm.custinfo.OrgInfo;
import pritania.ccmp.portal.module.cm.model.CmCustomerOrginfo;
import pritania.ccmp.portal.module.cm.service.CmAddressInfoService;
import pritania.ccmp.portal.module.cm.service.CmCustomerOrginfoService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * @Description: 客户信息变更通知服务
 */
@Service
public class CustInfoChangeService {

    private static final Logger log = LoggerFactory.getLogger(CustInfoChangeService.class);

    @Autowired
    private CTBossClient ctBossClient;

    @Autowired
    private CmCustomerOrginfoService cmCustomerOrginfoService;

    @Autowired
    private CmAddressInfoService cmAddressInfoService;

    public boolean changeCustInfo(User user) {
        CustInfoRequest custInfoRequest = new CustInfoRequest();
        CTBossRequest<CustInfoRequest> request= new CTBossRequest<CustInfoRequest>("CRM_changeGrpCustInfo",user.getBeId(),custInfoRequest);
        // The sequence is generated once, set on the envelope and then read back into the payload,
        // so both carry the same order id.
        request.setCcmpSeq(SerialNumUtil.getCmpOrderId(SerialEnum.CRM_CHANGE_GRP_CUSTINFO));
        custInfoRequest.setCmpOrderId(request.getCcmpSeq());
        CustInfo custInfo = new CustInfo();
        CustBasicInfo custBasicInfo = new CustBasicInfo();
        custBasicInfo.setBeId(user.getBeId());
        custBasicInfo.setCustId(user.getCustId());
        List<CustBasicInfo> custBasicInfos = new ArrayList<>();
        custBasicInfos.add(custBasicInfo);
        // When the customer has no organisation records (null or empty), neither an OrgInfo list
        // nor a contact person is set, and only the basic info is sent.
        List<CmCustomerOrginfo> cmCustomerOrginfos = cmCustomerOrginfoService.getCustOrgInfoByCustId(user.getCustId());
        if (CollectionUtils.isNotEmpty(cmCustomerOrginfos)) {
            List<OrgInfo> orgInfos = new ArrayList<>();
            for (CmCustomerOrginfo item:cmCustomerOrginfos) {
                OrgInfo orgInfo = new OrgInfo();
                // A record without an orgId is skipped with a warning instead of failing the whole
                // request; for example, three records with one empty orgId yield two OrgInfo
                // entries.
                if (StringUtils.isEmpty(item.getOrgId())) {
                    log.warn("the cust[{}] orgId is empty !",user.getCustId());
                    continue;
                }
                orgInfo.setOrgId(item.getOrgId().toString());
                // The user profile must be non-null whenever at least one record has an orgId, or
                // this line throws NullPointerException.
                orgInfo.setOrgWeb(user.getUserProfile().getHomePageUrl());
                orgInfo.setOperType("3");

                // Office phone and fax are filled only when the user's id equals this method path;
                // otherwise those fields stay unset.
                if ("pritania.ccmp.service.module.account.service.AccountRoleService.updateUser".equals(user.getId())) {
                    orgInfo.setOrgPhone(user.getUserProfile().getOfficePhone());
                    orgInfo.setFax(user.getUserProfile().getOperFax());
                }
                orgInfos.add(orgInfo);
            }
            //更新客户信息的时候，CRM_changeGrpCustInfo接口需要增加联系人信息
            if("pritania.ccmp.service.module.account.service.AccountRoleService.updateUser".equals(user.getId())) {
                List<ContactPersonInfo> contactPersonList=new ArrayList<ContactPersonInfo>();//联系人信息 contact_person_list	array
                ContactPersonInfo contactPerson = new ContactPersonInfo();
                contactPerson.setEmail(user.getEmail());//邮件
                contactPerson.setFirstName(user.getOperName());//姓
                contactPerson.setMobilePhone(user.getPhone());//手机
                contactPersonList.add(contactPerson);
                custInfo.setContactPersonList(contactPersonList);
            }
            // This is set even when every record was skipped, in which case the list is empty
            // rather than absent.
            custInfo.setOrgInfo(orgInfos);
        }
        List<CustInfo> custInfos = new ArrayList<>();
        custInfo.setCustBasicInfo(custBasicInfos);
        custInfos.add(custInfo);
        custInfoRequest.setCustInfo(custInfos);
        CTBossResponse response = ctBossClient.postMethod("CRM_changeGrpCustInfo", request, 1, null);
        // Only the response code "0" counts as success; any other code returns false.
        if ("0".equals(response.getRespCode())) {
            return true;
        }
        return false;
    }

}
