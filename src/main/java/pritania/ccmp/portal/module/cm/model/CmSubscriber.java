/*
 * Holds one subscriber record as a mutable bean: identity numbers, offer and customer links,
 * lifecycle dates and status, SIM card attributes, usage totals, per-service states, and a few
 * query-only inputs such as the open-time range and search criteria. Bean Validation groups decide
 * which fields must be non-null for each operation: ServiceStopOpen needs msisdn and subsId,
 * CardStatueChange needs msisdn and status, and UpdateRemarkOfSimCard needs msisdn and remark.
 * Every field is reached through a getter and setter that do no checking. equals, hashCode and
 * toString all read the fields through those getters in declaration order, so two instances are
 * equal only when every field declared here matches, query inputs and nested objects included.
 */
package pritania.ccmp.portal.module.cm.model;

import pritania.ccmp.portal.common.model.BaseEntity;
import pritania.ccmp.portal.common.validate.Msisdn;
import pritania.ccmp.portal.module.auth.model.Province;
import pritania.ccmp.portal.module.auth.model.SysDictionary;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * Overrides getBeId, setBeId and canEqual from a supertype, so code holding a BaseEntity reference
 * reaches this class's versions. Because it implements Serializable, Java serialization also
 * writes each non-null nested object and list element, and that succeeds only if those referenced
 * types are serializable too.
 */
public class CmSubscriber extends BaseEntity implements Serializable {

    @Msisdn
    @NotNull(message = "msisdn can not be null", groups = {pritania.ccmp.portal.module.cm.validate.CmSubscriber.UpdateRemarkOfSimCard.class,
            pritania.ccmp.portal.module.cm.validate.CmSubscriber.ServiceStopOpen.class,
            pritania.ccmp.portal.module.cm.validate.CmSubscriber.CardStatueChange.class})
    private String msisdn;      //用户号码

    /**
     * Backs the overriding getBeId and setBeId below, so calls made through a BaseEntity reference
     * read and write this field.
     */
    @ApiModelProperty("归属省ID")
    private String beId;        //归属省ID

    /**
     * BigDecimal equality depends on scale: 100 and 100.0 are unequal under equals and hash
     * differently, so two subscribers whose ids differ only in scale do not match. The null check
     * applies only when the ServiceStopOpen group is validated.
     */
    @ApiModelProperty("用户ID")
    @NotNull(message = "subsId can not be null", groups = {pritania.ccmp.portal.module.cm.validate.CmSubscriber.ServiceStopOpen.class})
    private BigDecimal subsId;     //用户ID

    @ApiModelProperty("用户名称")
    private String subsName;    //用户名称

    @ApiModelProperty("主商品订购实例ID")
    private BigDecimal offerInstId;    //主商品订购实例ID

    @ApiModelProperty("品牌ID")
    private BigDecimal brand;             //品牌ID

    /**
     * Unlike subsId and acctId, this id is a String, so equals matches it by exact text: "007" and
     * "7" are different customers here.
     */
    @ApiModelProperty("客户ID")
    private String custId;     //客户ID

    /**
     * Set independently of defaultAccount. Nothing here keeps the two in step, so changing one
     * leaves the other as it was.
     */
    @ApiModelProperty(" 默认账户ID")
    private BigDecimal acctId;         //默认账户ID

    private CmAccount defaultAccount;

    @ApiModelProperty("主商品ID")
    private BigDecimal offerId;        //主商品ID

    @ApiModelProperty("主商品名称")
    private String offerName;   //主商品名称

    /**
     * java.util.Date is mutable and the setter stores the caller's instance. Mutating that Date
     * afterwards changes this object's value and its hash code as well.
     */
    @ApiModelProperty("生效时间")
    private Date effDate;   //生效时间

    /**
     * Set independently of effDate. No code here requires it to fall after effDate.
     */
    @ApiModelProperty("失效时间")
    private Date expDate;    //失效时间

    @ApiModelProperty("激活时间")
    private Date activeDate;   //激活时间

    @ApiModelProperty("用户等级")
    private String subsLevel;  //用户等级

    @ApiModelProperty("用户语言")
    private String subsLanguage;    //用户语言

    /**
     * The null check applies only when the CardStatueChange group is validated. Setting it does
     * not touch statusTime or statusDetail, so a caller changing status must update those itself.
     */
    @ApiModelProperty("生命周期状态")
    @NotNull(message = "status can not be null", groups = {pritania.ccmp.portal.module.cm.validate.CmSubscriber.CardStatueChange.class})
    private String status;  //生命周期状态

    @ApiModelProperty("状态变更时间")
    private Date statusTime;      //状态变更时间

    /**
     * A boxed Short. Short.equals matches only another Short with the same value, and its hashCode
     * is that numeric value, so 5 contributes 5 to the hash.
     */
    @ApiModelProperty("状态明细")
    private Short statusDetail;    //状态明细

    @ApiModelProperty("创建的流水号，开户新增填，BusinessSeq")
    private String createSeqId; //创建的流水号，开户新增填，BusinessSeq

    @ApiModelProperty("修改的流水号，修改填，BusinessSeq")
    private String lastModSeqId; //修改的流水号，修改填，BusinessSeq

    @ApiModelProperty("开户时间，如果OpCode为开户新增，取EFF_DATE")
    private Date openTime;       //开户时间，如果OpCode为开户新增，取EFF_DATE

    @ApiModelProperty("创建时间，如果OpCode为开户新增，取系统时间")
    private Date createTime;    //创建时间，如果OpCode为开户新增，取系统时间

    @ApiModelProperty("修改时间，如果OpCode为修改，取系统时间")
    private Date modifyTime;/* 修改时间，如果OpCode为修改，取系统时间 */

    /**
     * Kept as text, so leading zeros survive and equality is exact string comparison.
     */
    @ApiModelProperty("IMSI")
    private String imsi;        //IMSI

    /**
     * Kept as text for the same reason as imsi: leading zeros are kept and matching is exact.
     */
    @ApiModelProperty("ICCID")
    private String iccid;       //ICCID

    @ApiModelProperty("网络类型")
    private String netType;            /* 网络类型  */

    private String netTypeName;

    /**
     * The listed codes match the typeCode values of the nested ResTypeEnum: "01" SIM, "02" USIM,
     * "03" ESIM. The field itself stays a String, so any text can be stored, and the enum only
     * names those codes.
     */
    @ApiModelProperty("资源类型：01－SIM卡,02－USIM卡,03－eSIM卡eSIM")
    private String resType;            /* 资源类型：01－SIM卡,02－USIM卡,03－eSIM卡eSIM  */

    /**
     * Uses the same code strings "01" to "03" as resType but with a different meaning for each, so
     * a code can be read only together with the field it came from.
     */
    @ApiModelProperty("卡类型:01－SIM卡,02－MP卡,03－MS卡")
    private String cardPhysicalType;       /* 卡类型:01－SIM卡,02－MP卡,03－MS卡 */

    @ApiModelProperty(" 卡备注")
    @NotNull(message = "remark can not be null", groups = {pritania.ccmp.portal.module.cm.validate.CmSubscriber.UpdateRemarkOfSimCard.class})
    private String remark;   /*  卡备注  */

    @ApiModelProperty("客户类型")
    private String custType;   /* 客户类型 */

    @ApiModelProperty("付费类型")
    private String paymentType;   /* 付费类型 */

    @ApiModelProperty("主产品编码")
    private String offeringCode;   /* 主产品编码 */

    @ApiModelProperty("集团组织信息")
    private CmCustomerOrginfo organization;   /* 集团组织信息 */

    @ApiModelProperty("省份")
    private Province province;   /* 省份 */

    /**
     * Typed CmCustomer despite its name. The CmAccount objects are held in defaultAccount and
     * accounts.
     */
    @ApiModelProperty("客户")
    private CmCustomer account;   /* 客户 */

    @ApiModelProperty("绑定的IMEI")
    private String imei;   /* 绑定的IMEI */

    /**
     * A SysDictionary object rather than a code string, so equals and hashCode here depend on how
     * SysDictionary implements them.
     */
    @ApiModelProperty("卡状态")
    private SysDictionary simStatus;   /* 卡状态 */

    @ApiModelProperty("卡在线离线状态")
    private SysDictionary netStatus;   /* 卡在线离线状态 */

    /**
     * Usage totals are Strings, so they are never summed or compared as numbers here. equals
     * matches their exact text, so "10" and "10.0" differ.
     */
    @ApiModelProperty("累计使用流量")
    private String gprsAmount;   /* 累计使用流量 */

    @ApiModelProperty("累计使用短信")
    private String smsAmount;   /* 累计使用短信 */

    @ApiModelProperty("操作编码:01：新加,02：删除,03：修改")
    private String operCode;   /* 操作编码:01：新加,02：删除,03：修改 */

    /**
     * Takes part in equals, hashCode and toString like any stored field. Two otherwise identical
     * subscribers that carry different search input are therefore unequal.
     */
    @ApiModelProperty("查询条件，此字段不为空时为快速查询")
    private String searchCriteria;   /* 查询条件，此字段不为空时为快速查询 */

    /**
     * Has no constraint linking it to openTimeEnd, so Bean Validation on this class does not
     * enforce the both-or-neither rule.
     */
    @ApiModelProperty("开户时间查询开始时间,开始时间和结束时间必须同时传或不传")
    private Date openTimeStart; /* 开户时间查询开始时间,开始时间和结束时间必须同时传或不传*/

    /**
     * Nothing here checks that it is not earlier than openTimeStart.
     */
    @ApiModelProperty("开户时间查询结束时间")
    private Date openTimeEnd;  /* 开户时间查询结束时间 */

    @ApiModelProperty("语音服务状态")
    private CmSubsServiceInfo voiceServiceInfo;

    @ApiModelProperty("短信服务状态")
    private CmSubsServiceInfo smsServiceInfo;

    private CmSubsServiceInfo dataServiceInfo;

    @ApiModelProperty("APN 服务状态")
    private List<CmSubsApninfo> apnInfos = new ArrayList<CmSubsApninfo>();   /* 包含APN信息服务信息 */

    /**
     * Initialised like apnInfos, so a fresh instance returns an empty list. A null stored through
     * setAccounts hashes as 43, while an empty list hashes as 1.
     */
    @ApiModelProperty("账户信息")
    private List<CmAccount> accounts = new ArrayList<CmAccount>();



    /**
     * Leaves every field null except the two lists, which their field initializers have already
     * filled. Instances are then filled through the setters.
     */
    public CmSubscriber() {
    }

    public String getMsisdn() {
        return this.msisdn;
    }

    /**
     * Overrides the supertype accessor to return this class's own field. equals, hashCode and
     * toString all call it, so a subclass overriding it changes all three.
     */
    @Override
    public String getBeId() {
        return this.beId;
    }

    public BigDecimal getSubsId() {
        return this.subsId;
    }

    public String getSubsName() {
        return this.subsName;
    }

    public BigDecimal getOfferInstId() {
        return this.offerInstId;
    }

    public BigDecimal getBrand() {
        return this.brand;
    }

    public String getCustId() {
        return this.custId;
    }

    public BigDecimal getAcctId() {
        return this.acctId;
    }

    /**
     * Returns the held reference itself. Changes made through it show up in this subscriber's
     * equals and hashCode.
     */
    public CmAccount getDefaultAccount() {
        return this.defaultAccount;
    }

    public BigDecimal getOfferId() {
        return this.offerId;
    }

    public String getOfferName() {
        return this.offerName;
    }

    public Date getEffDate() {
        return this.effDate;
    }

    public Date getExpDate() {
        return this.expDate;
    }

    public Date getActiveDate() {
        return this.activeDate;
    }

    public String getSubsLevel() {
        return this.subsLevel;
    }

    public String getSubsLanguage() {
        return this.subsLanguage;
    }

    public String getStatus() {
        return this.status;
    }

    public Date getStatusTime() {
        return this.statusTime;
    }

    public Short getStatusDetail() {
        return this.statusDetail;
    }

    public String getCreateSeqId() {
        return this.createSeqId;
    }

    public String getLastModSeqId() {
        return this.lastModSeqId;
    }

    public Date getOpenTime() {
        return this.openTime;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public Date getModifyTime() {
        return this.modifyTime;
    }

    public String getImsi() {
        return this.imsi;
    }

    public String getIccid() {
        return this.iccid;
    }

    public String getNetType() {
        return this.netType;
    }

    public String getNetTypeName() {
        return this.netTypeName;
    }

    public String getResType() {
        return this.resType;
    }

    public String getCardPhysicalType() {
        return this.cardPhysicalType;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getCustType() {
        return this.custType;
    }

    public String getPaymentType() {
        return this.paymentType;
    }

    public String getOfferingCode() {
        return this.offeringCode;
    }

    public CmCustomerOrginfo getOrganization() {
        return this.organization;
    }

    public Province getProvince() {
        return this.province;
    }

    public CmCustomer getAccount() {
        return this.account;
    }

    public String getImei() {
        return this.imei;
    }

    public SysDictionary getSimStatus() {
        return this.simStatus;
    }

    public SysDictionary getNetStatus() {
        return this.netStatus;
    }

    public String getGprsAmount() {
        return this.gprsAmount;
    }

    public String getSmsAmount() {
        return this.smsAmount;
    }

    public String getOperCode() {
        return this.operCode;
    }

    public String getSearchCriteria() {
        return this.searchCriteria;
    }

    public Date getOpenTimeStart() {
        return this.openTimeStart;
    }

    public Date getOpenTimeEnd() {
        return this.openTimeEnd;
    }

    public CmSubsServiceInfo getVoiceServiceInfo() {
        return this.voiceServiceInfo;
    }

    public CmSubsServiceInfo getSmsServiceInfo() {
        return this.smsServiceInfo;
    }

    public CmSubsServiceInfo getDataServiceInfo() {
        return this.dataServiceInfo;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this object and its hash code. It
     * can return null if setApnInfos stored null.
     */
    public List<CmSubsApninfo> getApnInfos() {
        return this.apnInfos;
    }

    /**
     * Returns the live list, not a copy. Callers that add accounts through it change this
     * subscriber directly.
     */
    public List<CmAccount> getAccounts() {
        return this.accounts;
    }

    public void setMsisdn(final String msisdn) {
        this.msisdn = msisdn;
    }

    /**
     * Overrides the supertype setter, so a beId written through a BaseEntity reference lands in
     * this class's field.
     */
    @Override
    public void setBeId(final String beId) {
        this.beId = beId;
    }

    public void setSubsId(final BigDecimal subsId) {
        this.subsId = subsId;
    }

    public void setSubsName(final String subsName) {
        this.subsName = subsName;
    }

    public void setOfferInstId(final BigDecimal offerInstId) {
        this.offerInstId = offerInstId;
    }

    public void setBrand(final BigDecimal brand) {
        this.brand = brand;
    }

    public void setCustId(final String custId) {
        this.custId = custId;
    }

    public void setAcctId(final BigDecimal acctId) {
        this.acctId = acctId;
    }

    public void setDefaultAccount(final CmAccount defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    public void setOfferId(final BigDecimal offerId) {
        this.offerId = offerId;
    }

    public void setOfferName(final String offerName) {
        this.offerName = offerName;
    }

    /**
     * Stores the caller's Date without copying it. Later changes the caller makes to that Date are
     * visible here.
     */
    public void setEffDate(final Date effDate) {
        this.effDate = effDate;
    }

    public void setExpDate(final Date expDate) {
        this.expDate = expDate;
    }

    public void setActiveDate(final Date activeDate) {
        this.activeDate = activeDate;
    }

    public void setSubsLevel(final String subsLevel) {
        this.subsLevel = subsLevel;
    }

    public void setSubsLanguage(final String subsLanguage) {
        this.subsLanguage = subsLanguage;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public void setStatusTime(final Date statusTime) {
        this.statusTime = statusTime;
    }

    public void setStatusDetail(final Short statusDetail) {
        this.statusDetail = statusDetail;
    }

    public void setCreateSeqId(final String createSeqId) {
        this.createSeqId = createSeqId;
    }

    public void setLastModSeqId(final String lastModSeqId) {
        this.lastModSeqId = lastModSeqId;
    }

    public void setOpenTime(final Date openTime) {
        this.openTime = openTime;
    }

    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setModifyTime(final Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setImsi(final String imsi) {
        this.imsi = imsi;
    }

    public void setIccid(final String iccid) {
        this.iccid = iccid;
    }

    public void setNetType(final String netType) {
        this.netType = netType;
    }

    public void setNetTypeName(final String netTypeName) {
        this.netTypeName = netTypeName;
    }

    public void setResType(final String resType) {
        this.resType = resType;
    }

    public void setCardPhysicalType(final String cardPhysicalType) {
        this.cardPhysicalType = cardPhysicalType;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public void setCustType(final String custType) {
        this.custType = custType;
    }

    public void setPaymentType(final String paymentType) {
        this.paymentType = paymentType;
    }

    public void setOfferingCode(final String offeringCode) {
        this.offeringCode = offeringCode;
    }

    public void setOrganization(final CmCustomerOrginfo organization) {
        this.organization = organization;
    }

    public void setProvince(final Province province) {
        this.province = province;
    }

    public void setAccount(final CmCustomer account) {
        this.account = account;
    }

    public void setImei(final String imei) {
        this.imei = imei;
    }

    public void setSimStatus(final SysDictionary simStatus) {
        this.simStatus = simStatus;
    }

    public void setNetStatus(final SysDictionary netStatus) {
        this.netStatus = netStatus;
    }

    public void setGprsAmount(final String gprsAmount) {
        this.gprsAmount = gprsAmount;
    }

    public void setSmsAmount(final String smsAmount) {
        this.smsAmount = smsAmount;
    }

    public void setOperCode(final String operCode) {
        this.operCode = operCode;
    }

    public void setSearchCriteria(final String searchCriteria) {
        this.searchCriteria = searchCriteria;
    }

    public void setOpenTimeStart(final Date openTimeStart) {
        this.openTimeStart = openTimeStart;
    }

    public void setOpenTimeEnd(final Date openTimeEnd) {
        this.openTimeEnd = openTimeEnd;
    }

    public void setVoiceServiceInfo(final CmSubsServiceInfo voiceServiceInfo) {
        this.voiceServiceInfo = voiceServiceInfo;
    }

    public void setSmsServiceInfo(final CmSubsServiceInfo smsServiceInfo) {
        this.smsServiceInfo = smsServiceInfo;
    }

    public void setDataServiceInfo(final CmSubsServiceInfo dataServiceInfo) {
        this.dataServiceInfo = dataServiceInfo;
    }

    /**
     * Stores the given list by reference with no copy or null check. After setApnInfos(null),
     * getApnInfos returns null and callers must handle it.
     */
    public void setApnInfos(final List<CmSubsApninfo> apnInfos) {
        this.apnInfos = apnInfos;
    }

    /**
     * Stores the list by reference. Passing null replaces the empty default, and equals then
     * treats this as unequal to an instance holding an empty list.
     */
    public void setAccounts(final List<CmAccount> accounts) {
        this.accounts = accounts;
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch. It
     * never calls super.equals, so state held only in BaseEntity does not affect the result. Every
     * field is mutable, so two instances that are equal now can stop being equal after any setter
     * call.
     */
    @Override
    public boolean equals(final Object o) {
        // Same reference: skips the comparisons entirely.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // check.
        if (!(o instanceof CmSubscriber)) {
            return false;
        }
        final CmSubscriber other = (CmSubscriber) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // require its own type makes a plain CmSubscriber compare unequal to it in both
        // directions, which keeps equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        // Values are read through getters, not fields, so a subclass overriding a getter changes
        // what is compared.
        final Object this$msisdn = this.getMsisdn();
        final Object other$msisdn = other.getMsisdn();
        // Each labelled block is one null-safe comparison. A break skips the return false that
        // ends the block. Both null: break. This non-null and equal: break. Anything else, such as
        // this null and the other "138", falls through to return false.
        msisdnCheck:
        {
            if (this$msisdn == null) {
                if (other$msisdn == null) {
                    break msisdnCheck;
                }
            } else if (this$msisdn.equals(other$msisdn)) {
                break msisdnCheck;
            }
            return false;
        }
        // Reads through the overridden getBeId, so the value compared is this class's field.
        final Object this$beId = this.getBeId();
        final Object other$beId = other.getBeId();
        beIdCheck:
        {
            if (this$beId == null) {
                if (other$beId == null) {
                    break beIdCheck;
                }
            } else if (this$beId.equals(other$beId)) {
                break beIdCheck;
            }
            return false;
        }
        // Compared with BigDecimal.equals, so new BigDecimal("1") and new BigDecimal("1.0") fail
        // this check even though they are numerically equal.
        final Object this$subsId = this.getSubsId();
        final Object other$subsId = other.getSubsId();
        subsIdCheck:
        {
            if (this$subsId == null) {
                if (other$subsId == null) {
                    break subsIdCheck;
                }
            } else if (this$subsId.equals(other$subsId)) {
                break subsIdCheck;
            }
            return false;
        }
        final Object this$subsName = this.getSubsName();
        final Object other$subsName = other.getSubsName();
        subsNameCheck:
        {
            if (this$subsName == null) {
                if (other$subsName == null) {
                    break subsNameCheck;
                }
            } else if (this$subsName.equals(other$subsName)) {
                break subsNameCheck;
            }
            return false;
        }
        final Object this$offerInstId = this.getOfferInstId();
        final Object other$offerInstId = other.getOfferInstId();
        offerInstIdCheck:
        {
            if (this$offerInstId == null) {
                if (other$offerInstId == null) {
                    break offerInstIdCheck;
                }
            } else if (this$offerInstId.equals(other$offerInstId)) {
                break offerInstIdCheck;
            }
            return false;
        }
        final Object this$brand = this.getBrand();
        final Object other$brand = other.getBrand();
        brandCheck:
        {
            if (this$brand == null) {
                if (other$brand == null) {
                    break brandCheck;
                }
            } else if (this$brand.equals(other$brand)) {
                break brandCheck;
            }
            return false;
        }
        final Object this$custId = this.getCustId();
        final Object other$custId = other.getCustId();
        custIdCheck:
        {
            if (this$custId == null) {
                if (other$custId == null) {
                    break custIdCheck;
                }
            } else if (this$custId.equals(other$custId)) {
                break custIdCheck;
            }
            return false;
        }
        final Object this$acctId = this.getAcctId();
        final Object other$acctId = other.getAcctId();
        acctIdCheck:
        {
            if (this$acctId == null) {
                if (other$acctId == null) {
                    break acctIdCheck;
                }
            } else if (this$acctId.equals(other$acctId)) {
                break acctIdCheck;
            }
            return false;
        }
        // Delegates to CmAccount's equals. What counts as the same default account is decided by
        // that class.
        final Object this$defaultAccount = this.getDefaultAccount();
        final Object other$defaultAccount = other.getDefaultAccount();
        defaultAccountCheck:
        {
            if (this$defaultAccount == null) {
                if (other$defaultAccount == null) {
                    break defaultAccountCheck;
                }
            } else if (this$defaultAccount.equals(other$defaultAccount)) {
                break defaultAccountCheck;
            }
            return false;
        }
        final Object this$offerId = this.getOfferId();
        final Object other$offerId = other.getOfferId();
        offerIdCheck:
        {
            if (this$offerId == null) {
                if (other$offerId == null) {
                    break offerIdCheck;
                }
            } else if (this$offerId.equals(other$offerId)) {
                break offerIdCheck;
            }
            return false;
        }
        final Object this$offerName = this.getOfferName();
        final Object other$offerName = other.getOfferName();
        offerNameCheck:
        {
            if (this$offerName == null) {
                if (other$offerName == null) {
                    break offerNameCheck;
                }
            } else if (this$offerName.equals(other$offerName)) {
                break offerNameCheck;
            }
            return false;
        }
        // Date.equals compares the millisecond values, so two separate Date objects for the same
        // instant pass.
        final Object this$effDate = this.getEffDate();
        final Object other$effDate = other.getEffDate();
        effDateCheck:
        {
            if (this$effDate == null) {
                if (other$effDate == null) {
                    break effDateCheck;
                }
            } else if (this$effDate.equals(other$effDate)) {
                break effDateCheck;
            }
            return false;
        }
        final Object this$expDate = this.getExpDate();
        final Object other$expDate = other.getExpDate();
        expDateCheck:
        {
            if (this$expDate == null) {
                if (other$expDate == null) {
                    break expDateCheck;
                }
            } else if (this$expDate.equals(other$expDate)) {
                break expDateCheck;
            }
            return false;
        }
        final Object this$activeDate = this.getActiveDate();
        final Object other$activeDate = other.getActiveDate();
        activeDateCheck:
        {
            if (this$activeDate == null) {
                if (other$activeDate == null) {
                    break activeDateCheck;
                }
            } else if (this$activeDate.equals(other$activeDate)) {
                break activeDateCheck;
            }
            return false;
        }
        final Object this$subsLevel = this.getSubsLevel();
        final Object other$subsLevel = other.getSubsLevel();
        subsLevelCheck:
        {
            if (this$subsLevel == null) {
                if (other$subsLevel == null) {
                    break subsLevelCheck;
                }
            } else if (this$subsLevel.equals(other$subsLevel)) {
                break subsLevelCheck;
            }
            return false;
        }
        final Object this$subsLanguage = this.getSubsLanguage();
        final Object other$subsLanguage = other.getSubsLanguage();
        subsLanguageCheck:
        {
            if (this$subsLanguage == null) {
                if (other$subsLanguage == null) {
                    break subsLanguageCheck;
                }
            } else if (this$subsLanguage.equals(other$subsLanguage)) {
                break subsLanguageCheck;
            }
            return false;
        }
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        statusCheck:
        {
            if (this$status == null) {
                if (other$status == null) {
                    break statusCheck;
                }
            } else if (this$status.equals(other$status)) {
                break statusCheck;
            }
            return false;
        }
        final Object this$statusTime = this.getStatusTime();
        final Object other$statusTime = other.getStatusTime();
        statusTimeCheck:
        {
            if (this$statusTime == null) {
                if (other$statusTime == null) {
                    break statusTimeCheck;
                }
            } else if (this$statusTime.equals(other$statusTime)) {
                break statusTimeCheck;
            }
            return false;
        }
        // Short.equals requires another Short with the same value. Both sides come from the same
        // typed getter, so both are Shorts or null.
        final Object this$statusDetail = this.getStatusDetail();
        final Object other$statusDetail = other.getStatusDetail();
        statusDetailCheck:
        {
            if (this$statusDetail == null) {
                if (other$statusDetail == null) {
                    break statusDetailCheck;
                }
            } else if (this$statusDetail.equals(other$statusDetail)) {
                break statusDetailCheck;
            }
            return false;
        }
        final Object this$createSeqId = this.getCreateSeqId();
        final Object other$createSeqId = other.getCreateSeqId();
        createSeqIdCheck:
        {
            if (this$createSeqId == null) {
                if (other$createSeqId == null) {
                    break createSeqIdCheck;
                }
            } else if (this$createSeqId.equals(other$createSeqId)) {
                break createSeqIdCheck;
            }
            return false;
        }
        final Object this$lastModSeqId = this.getLastModSeqId();
        final Object other$lastModSeqId = other.getLastModSeqId();
        lastModSeqIdCheck:
        {
            if (this$lastModSeqId == null) {
                if (other$lastModSeqId == null) {
                    break lastModSeqIdCheck;
                }
            } else if (this$lastModSeqId.equals(other$lastModSeqId)) {
                break lastModSeqIdCheck;
            }
            return false;
        }
        final Object this$openTime = this.getOpenTime();
        final Object other$openTime = other.getOpenTime();
        openTimeCheck:
        {
            if (this$openTime == null) {
                if (other$openTime == null) {
                    break openTimeCheck;
                }
            } else if (this$openTime.equals(other$openTime)) {
                break openTimeCheck;
            }
            return false;
        }
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        createTimeCheck:
        {
            if (this$createTime == null) {
                if (other$createTime == null) {
                    break createTimeCheck;
                }
            } else if (this$createTime.equals(other$createTime)) {
                break createTimeCheck;
            }
            return false;
        }
        final Object this$modifyTime = this.getModifyTime();
        final Object other$modifyTime = other.getModifyTime();
        modifyTimeCheck:
        {
            if (this$modifyTime == null) {
                if (other$modifyTime == null) {
                    break modifyTimeCheck;
                }
            } else if (this$modifyTime.equals(other$modifyTime)) {
                break modifyTimeCheck;
            }
            return false;
        }
        final Object this$imsi = this.getImsi();
        final Object other$imsi = other.getImsi();
        imsiCheck:
        {
            if (this$imsi == null) {
                if (other$imsi == null) {
                    break imsiCheck;
                }
            } else if (this$imsi.equals(other$imsi)) {
                break imsiCheck;
            }
            return false;
        }
        final Object this$iccid = this.getIccid();
        final Object other$iccid = other.getIccid();
        iccidCheck:
        {
            if (this$iccid == null) {
                if (other$iccid == null) {
                    break iccidCheck;
                }
            } else if (this$iccid.equals(other$iccid)) {
                break iccidCheck;
            }
            return false;
        }
        final Object this$netType = this.getNetType();
        final Object other$netType = other.getNetType();
        netTypeCheck:
        {
            if (this$netType == null) {
                if (other$netType == null) {
                    break netTypeCheck;
                }
            } else if (this$netType.equals(other$netType)) {
                break netTypeCheck;
            }
            return false;
        }
        final Object this$netTypeName = this.getNetTypeName();
        final Object other$netTypeName = other.getNetTypeName();
        netTypeNameCheck:
        {
            if (this$netTypeName == null) {
                if (other$netTypeName == null) {
                    break netTypeNameCheck;
                }
            } else if (this$netTypeName.equals(other$netTypeName)) {
                break netTypeNameCheck;
            }
            return false;
        }
        final Object this$resType = this.getResType();
        final Object other$resType = other.getResType();
        resTypeCheck:
        {
            if (this$resType == null) {
                if (other$resType == null) {
                    break resTypeCheck;
                }
            } else if (this$resType.equals(other$resType)) {
                break resTypeCheck;
            }
            return false;
        }
        final Object this$cardPhysicalType = this.getCardPhysicalType();
        final Object other$cardPhysicalType = other.getCardPhysicalType();
        cardPhysicalTypeCheck:
        {
            if (this$cardPhysicalType == null) {
                if (other$cardPhysicalType == null) {
                    break cardPhysicalTypeCheck;
                }
            } else if (this$cardPhysicalType.equals(other$cardPhysicalType)) {
                break cardPhysicalTypeCheck;
            }
            return false;
        }
        // An empty remark and a null remark are unequal: this side "" and the other null falls to
        // return false.
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        remarkCheck:
        {
            if (this$remark == null) {
                if (other$remark == null) {
                    break remarkCheck;
                }
            } else if (this$remark.equals(other$remark)) {
                break remarkCheck;
            }
            return false;
        }
        final Object this$custType = this.getCustType();
        final Object other$custType = other.getCustType();
        custTypeCheck:
        {
            if (this$custType == null) {
                if (other$custType == null) {
                    break custTypeCheck;
                }
            } else if (this$custType.equals(other$custType)) {
                break custTypeCheck;
            }
            return false;
        }
        final Object this$paymentType = this.getPaymentType();
        final Object other$paymentType = other.getPaymentType();
        paymentTypeCheck:
        {
            if (this$paymentType == null) {
                if (other$paymentType == null) {
                    break paymentTypeCheck;
                }
            } else if (this$paymentType.equals(other$paymentType)) {
                break paymentTypeCheck;
            }
            return false;
        }
        final Object this$offeringCode = this.getOfferingCode();
        final Object other$offeringCode = other.getOfferingCode();
        offeringCodeCheck:
        {
            if (this$offeringCode == null) {
                if (other$offeringCode == null) {
                    break offeringCodeCheck;
                }
            } else if (this$offeringCode.equals(other$offeringCode)) {
                break offeringCodeCheck;
            }
            return false;
        }
        // Delegates to CmCustomerOrginfo's equals, so the depth of this comparison is decided by
        // that class.
        final Object this$organization = this.getOrganization();
        final Object other$organization = other.getOrganization();
        organizationCheck:
        {
            if (this$organization == null) {
                if (other$organization == null) {
                    break organizationCheck;
                }
            } else if (this$organization.equals(other$organization)) {
                break organizationCheck;
            }
            return false;
        }
        final Object this$province = this.getProvince();
        final Object other$province = other.getProvince();
        provinceCheck:
        {
            if (this$province == null) {
                if (other$province == null) {
                    break provinceCheck;
                }
            } else if (this$province.equals(other$province)) {
                break provinceCheck;
            }
            return false;
        }
        final Object this$account = this.getAccount();
        final Object other$account = other.getAccount();
        accountCheck:
        {
            if (this$account == null) {
                if (other$account == null) {
                    break accountCheck;
                }
            } else if (this$account.equals(other$account)) {
                break accountCheck;
            }
            return false;
        }
        final Object this$imei = this.getImei();
        final Object other$imei = other.getImei();
        imeiCheck:
        {
            if (this$imei == null) {
                if (other$imei == null) {
                    break imeiCheck;
                }
            } else if (this$imei.equals(other$imei)) {
                break imeiCheck;
            }
            return false;
        }
        final Object this$simStatus = this.getSimStatus();
        final Object other$simStatus = other.getSimStatus();
        simStatusCheck:
        {
            if (this$simStatus == null) {
                if (other$simStatus == null) {
                    break simStatusCheck;
                }
            } else if (this$simStatus.equals(other$simStatus)) {
                break simStatusCheck;
            }
            return false;
        }
        final Object this$netStatus = this.getNetStatus();
        final Object other$netStatus = other.getNetStatus();
        netStatusCheck:
        {
            if (this$netStatus == null) {
                if (other$netStatus == null) {
                    break netStatusCheck;
                }
            } else if (this$netStatus.equals(other$netStatus)) {
                break netStatusCheck;
            }
            return false;
        }
        final Object this$gprsAmount = this.getGprsAmount();
        final Object other$gprsAmount = other.getGprsAmount();
        gprsAmountCheck:
        {
            if (this$gprsAmount == null) {
                if (other$gprsAmount == null) {
                    break gprsAmountCheck;
                }
            } else if (this$gprsAmount.equals(other$gprsAmount)) {
                break gprsAmountCheck;
            }
            return false;
        }
        final Object this$smsAmount = this.getSmsAmount();
        final Object other$smsAmount = other.getSmsAmount();
        smsAmountCheck:
        {
            if (this$smsAmount == null) {
                if (other$smsAmount == null) {
                    break smsAmountCheck;
                }
            } else if (this$smsAmount.equals(other$smsAmount)) {
                break smsAmountCheck;
            }
            return false;
        }
        final Object this$operCode = this.getOperCode();
        final Object other$operCode = other.getOperCode();
        operCodeCheck:
        {
            if (this$operCode == null) {
                if (other$operCode == null) {
                    break operCodeCheck;
                }
            } else if (this$operCode.equals(other$operCode)) {
                break operCodeCheck;
            }
            return false;
        }
        // A query input, yet it is compared like stored data, so two results differing only in
        // search criteria do not match.
        final Object this$searchCriteria = this.getSearchCriteria();
        final Object other$searchCriteria = other.getSearchCriteria();
        searchCriteriaCheck:
        {
            if (this$searchCriteria == null) {
                if (other$searchCriteria == null) {
                    break searchCriteriaCheck;
                }
            } else if (this$searchCriteria.equals(other$searchCriteria)) {
                break searchCriteriaCheck;
            }
            return false;
        }
        final Object this$openTimeStart = this.getOpenTimeStart();
        final Object other$openTimeStart = other.getOpenTimeStart();
        openTimeStartCheck:
        {
            if (this$openTimeStart == null) {
                if (other$openTimeStart == null) {
                    break openTimeStartCheck;
                }
            } else if (this$openTimeStart.equals(other$openTimeStart)) {
                break openTimeStartCheck;
            }
            return false;
        }
        final Object this$openTimeEnd = this.getOpenTimeEnd();
        final Object other$openTimeEnd = other.getOpenTimeEnd();
        openTimeEndCheck:
        {
            if (this$openTimeEnd == null) {
                if (other$openTimeEnd == null) {
                    break openTimeEndCheck;
                }
            } else if (this$openTimeEnd.equals(other$openTimeEnd)) {
                break openTimeEndCheck;
            }
            return false;
        }
        final Object this$voiceServiceInfo = this.getVoiceServiceInfo();
        final Object other$voiceServiceInfo = other.getVoiceServiceInfo();
        voiceServiceInfoCheck:
        {
            if (this$voiceServiceInfo == null) {
                if (other$voiceServiceInfo == null) {
                    break voiceServiceInfoCheck;
                }
            } else if (this$voiceServiceInfo.equals(other$voiceServiceInfo)) {
                break voiceServiceInfoCheck;
            }
            return false;
        }
        final Object this$smsServiceInfo = this.getSmsServiceInfo();
        final Object other$smsServiceInfo = other.getSmsServiceInfo();
        smsServiceInfoCheck:
        {
            if (this$smsServiceInfo == null) {
                if (other$smsServiceInfo == null) {
                    break smsServiceInfoCheck;
                }
            } else if (this$smsServiceInfo.equals(other$smsServiceInfo)) {
                break smsServiceInfoCheck;
            }
            return false;
        }
        final Object this$dataServiceInfo = this.getDataServiceInfo();
        final Object other$dataServiceInfo = other.getDataServiceInfo();
        dataServiceInfoCheck:
        {
            if (this$dataServiceInfo == null) {
                if (other$dataServiceInfo == null) {
                    break dataServiceInfoCheck;
                }
            } else if (this$dataServiceInfo.equals(other$dataServiceInfo)) {
                break dataServiceInfoCheck;
            }
            return false;
        }
        // List.equals compares size and then elements in order, so the same APN entries in a
        // different order make the subscribers unequal.
        final Object this$apnInfos = this.getApnInfos();
        final Object other$apnInfos = other.getApnInfos();
        apnInfosCheck:
        {
            if (this$apnInfos == null) {
                if (other$apnInfos == null) {
                    break apnInfosCheck;
                }
            } else if (this$apnInfos.equals(other$apnInfos)) {
                break apnInfosCheck;
            }
            return false;
        }
        // The last field needs no labelled block: its outcome is the outcome of the whole method.
        final Object this$accounts = this.getAccounts();
        final Object other$accounts = other.getAccounts();
        // Both null gives true. Null against an empty list returns false, and so does an empty
        // list against null.
        if (this$accounts == null) {
            if (other$accounts == null) {
                return true;
            }
        } else if (this$accounts.equals(other$accounts)) {
            return true;
        }
        return false;
    }

    /**
     * Called by equals on the other object with this one as the argument. Returning true for any
     * CmSubscriber lets instances of this class and of subclasses that do not override it compare
     * with each other.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof CmSubscriber;
    }

    /**
     * Folds the same fields, in the same order, that equals compares, so equal objects get equal
     * hashes. Each field's hash is added after multiplying the running total by 59, and null
     * counts as 43. Changing any field after the object is put in a HashSet or used as a HashMap
     * key leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starts at 1, so an object whose first field is null begins with 1 * 59 + 43 = 102.
        int result = 1;
        final Object $msisdn = this.getMsisdn();
        // Worked example: msisdn "1" has String hash 49, giving 1 * 59 + 49 = 108. If msisdn is
        // null instead, the result is 102, and a null beId next gives 102 * 59 + 43 = 6061.
        result = result * 59 + (($msisdn == null) ? 43 : $msisdn.hashCode());
        final Object $beId = this.getBeId();
        result = result * 59 + (($beId == null) ? 43 : $beId.hashCode());
        final Object $subsId = this.getSubsId();
        result = result * 59 + (($subsId == null) ? 43 : $subsId.hashCode());
        final Object $subsName = this.getSubsName();
        result = result * 59 + (($subsName == null) ? 43 : $subsName.hashCode());
        final Object $offerInstId = this.getOfferInstId();
        result = result * 59 + (($offerInstId == null) ? 43 : $offerInstId.hashCode());
        final Object $brand = this.getBrand();
        result = result * 59 + (($brand == null) ? 43 : $brand.hashCode());
        final Object $custId = this.getCustId();
        result = result * 59 + (($custId == null) ? 43 : $custId.hashCode());
        final Object $acctId = this.getAcctId();
        result = result * 59 + (($acctId == null) ? 43 : $acctId.hashCode());
        final Object $defaultAccount = this.getDefaultAccount();
        result = result * 59 + (($defaultAccount == null) ? 43 : $defaultAccount.hashCode());
        final Object $offerId = this.getOfferId();
        result = result * 59 + (($offerId == null) ? 43 : $offerId.hashCode());
        final Object $offerName = this.getOfferName();
        result = result * 59 + (($offerName == null) ? 43 : $offerName.hashCode());
        final Object $effDate = this.getEffDate();
        result = result * 59 + (($effDate == null) ? 43 : $effDate.hashCode());
        final Object $expDate = this.getExpDate();
        result = result * 59 + (($expDate == null) ? 43 : $expDate.hashCode());
        final Object $activeDate = this.getActiveDate();
        result = result * 59 + (($activeDate == null) ? 43 : $activeDate.hashCode());
        final Object $subsLevel = this.getSubsLevel();
        result = result * 59 + (($subsLevel == null) ? 43 : $subsLevel.hashCode());
        final Object $subsLanguage = this.getSubsLanguage();
        result = result * 59 + (($subsLanguage == null) ? 43 : $subsLanguage.hashCode());
        final Object $status = this.getStatus();
        result = result * 59 + (($status == null) ? 43 : $status.hashCode());
        final Object $statusTime = this.getStatusTime();
        result = result * 59 + (($statusTime == null) ? 43 : $statusTime.hashCode());
        // Short's hash is its value, so statusDetail 3 adds exactly 3 after the multiply.
        final Object $statusDetail = this.getStatusDetail();
        result = result * 59 + (($statusDetail == null) ? 43 : $statusDetail.hashCode());
        final Object $createSeqId = this.getCreateSeqId();
        result = result * 59 + (($createSeqId == null) ? 43 : $createSeqId.hashCode());
        final Object $lastModSeqId = this.getLastModSeqId();
        result = result * 59 + (($lastModSeqId == null) ? 43 : $lastModSeqId.hashCode());
        final Object $openTime = this.getOpenTime();
        result = result * 59 + (($openTime == null) ? 43 : $openTime.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * 59 + (($createTime == null) ? 43 : $createTime.hashCode());
        final Object $modifyTime = this.getModifyTime();
        result = result * 59 + (($modifyTime == null) ? 43 : $modifyTime.hashCode());
        final Object $imsi = this.getImsi();
        result = result * 59 + (($imsi == null) ? 43 : $imsi.hashCode());
        final Object $iccid = this.getIccid();
        result = result * 59 + (($iccid == null) ? 43 : $iccid.hashCode());
        final Object $netType = this.getNetType();
        result = result * 59 + (($netType == null) ? 43 : $netType.hashCode());
        final Object $netTypeName = this.getNetTypeName();
        result = result * 59 + (($netTypeName == null) ? 43 : $netTypeName.hashCode());
        final Object $resType = this.getResType();
        result = result * 59 + (($resType == null) ? 43 : $resType.hashCode());
        final Object $cardPhysicalType = this.getCardPhysicalType();
        result = result * 59 + (($cardPhysicalType == null) ? 43 : $cardPhysicalType.hashCode());
        final Object $remark = this.getRemark();
        result = result * 59 + (($remark == null) ? 43 : $remark.hashCode());
        final Object $custType = this.getCustType();
        result = result * 59 + (($custType == null) ? 43 : $custType.hashCode());
        final Object $paymentType = this.getPaymentType();
        result = result * 59 + (($paymentType == null) ? 43 : $paymentType.hashCode());
        final Object $offeringCode = this.getOfferingCode();
        result = result * 59 + (($offeringCode == null) ? 43 : $offeringCode.hashCode());
        final Object $organization = this.getOrganization();
        result = result * 59 + (($organization == null) ? 43 : $organization.hashCode());
        final Object $province = this.getProvince();
        result = result * 59 + (($province == null) ? 43 : $province.hashCode());
        final Object $account = this.getAccount();
        result = result * 59 + (($account == null) ? 43 : $account.hashCode());
        final Object $imei = this.getImei();
        result = result * 59 + (($imei == null) ? 43 : $imei.hashCode());
        final Object $simStatus = this.getSimStatus();
        result = result * 59 + (($simStatus == null) ? 43 : $simStatus.hashCode());
        final Object $netStatus = this.getNetStatus();
        result = result * 59 + (($netStatus == null) ? 43 : $netStatus.hashCode());
        final Object $gprsAmount = this.getGprsAmount();
        result = result * 59 + (($gprsAmount == null) ? 43 : $gprsAmount.hashCode());
        final Object $smsAmount = this.getSmsAmount();
        result = result * 59 + (($smsAmount == null) ? 43 : $smsAmount.hashCode());
        final Object $operCode = this.getOperCode();
        result = result * 59 + (($operCode == null) ? 43 : $operCode.hashCode());
        final Object $searchCriteria = this.getSearchCriteria();
        result = result * 59 + (($searchCriteria == null) ? 43 : $searchCriteria.hashCode());
        final Object $openTimeStart = this.getOpenTimeStart();
        result = result * 59 + (($openTimeStart == null) ? 43 : $openTimeStart.hashCode());
        final Object $openTimeEnd = this.getOpenTimeEnd();
        result = result * 59 + (($openTimeEnd == null) ? 43 : $openTimeEnd.hashCode());
        final Object $voiceServiceInfo = this.getVoiceServiceInfo();
        result = result * 59 + (($voiceServiceInfo == null) ? 43 : $voiceServiceInfo.hashCode());
        final Object $smsServiceInfo = this.getSmsServiceInfo();
        result = result * 59 + (($smsServiceInfo == null) ? 43 : $smsServiceInfo.hashCode());
        final Object $dataServiceInfo = this.getDataServiceInfo();
        result = result * 59 + (($dataServiceInfo == null) ? 43 : $dataServiceInfo.hashCode());
        // An empty list hashes to 1 under the List contract and null counts as 43, matching
        // equals, which treats those two cases as unequal.
        final Object $apnInfos = this.getApnInfos();
        result = result * 59 + (($apnInfos == null) ? 43 : $apnInfos.hashCode());
        final Object $accounts = this.getAccounts();
        result = result * 59 + (($accounts == null) ? 43 : $accounts.hashCode());
        // int arithmetic wraps silently on overflow, so the result can be negative. Only equality
        // with the hash of an equal object matters.
        return result;
    }

    /**
     * Lists every field through its getter in declaration order. Null prints as "null", nested
     * objects print through their own toString, and lists print as [a, b]. A fresh instance ends
     * with "apnInfos=[], accounts=[])". Output grows with every nested object and list element.
     */
    @Override
    public String toString() {
        return "CmSubscriber(msisdn=" + this.getMsisdn() + ", beId=" + this.getBeId() + ", subsId=" + this.getSubsId() + ", subsName=" + this.getSubsName() + ", offerInstId=" + this.getOfferInstId() + ", brand=" + this.getBrand() + ", custId=" + this.getCustId() + ", acctId=" + this.getAcctId() + ", defaultAccount=" + this.getDefaultAccount() + ", offerId=" + this.getOfferId() + ", offerName=" + this.getOfferName() + ", effDate=" + this.getEffDate() + ", expDate=" + this.getExpDate() + ", activeDate=" + this.getActiveDate() + ", subsLevel=" + this.getSubsLevel() + ", subsLanguage=" + this.getSubsLanguage() + ", status=" + this.getStatus() + ", statusTime=" + this.getStatusTime() + ", statusDetail=" + this.getStatusDetail() + ", createSeqId=" + this.getCreateSeqId() + ", lastModSeqId=" + this.getLastModSeqId() + ", openTime=" + this.getOpenTime() + ", createTime=" + this.getCreateTime() + ", modifyTime=" + this.getModifyTime() + ", imsi=" + this.getImsi() + ", iccid=" + this.getIccid() + ", netType=" + this.getNetType() + ", netTypeName=" + this.getNetTypeName() + ", resType=" + this.getResType() + ", cardPhysicalType=" + this.getCardPhysicalType() + ", remark=" + this.getRemark() + ", custType=" + this.getCustType() + ", paymentType=" + this.getPaymentType() + ", offeringCode=" + this.getOfferingCode() + ", organization=" + this.getOrganization() + ", province=" + this.getProvince() + ", account=" + this.getAccount() + ", imei=" + this.getImei() + ", simStatus=" + this.getSimStatus() + ", netStatus=" + this.getNetStatus() + ", gprsAmount=" + this.getGprsAmount() + ", smsAmount=" + this.getSmsAmount() + ", operCode=" + this.getOperCode() + ", searchCriteria=" + this.getSearchCriteria() + ", openTimeStart=" + this.getOpenTimeStart() + ", openTimeEnd=" + this.getOpenTimeEnd() + ", voiceServiceInfo=" + this.getVoiceServiceInfo() + ", smsServiceInfo=" + this.getSmsServiceInfo() + ", dataServiceInfo=" + this.getDataServiceInfo() + ", apnInfos=" + this.getApnInfos() + ", accounts=" + this.getAccounts() + ")";
    }

    /**
     * Package-private, so only code in this package can use it. It maps each constant to the code
     * strings used by the resType field.
     */
    enum ResTypeEnum {
        SIM("01"),
        USIM("02"),
        ESIM("03");

        /**
         * Read directly as a public field, for example USIM.typeCode is "02". Finding the constant
         * for a code means looping over values() and comparing typeCode.
         */
        public String typeCode;

        /**
         * Runs once per constant when the enum is initialised, storing the code given in each
         * constant's declaration.
         */
        ResTypeEnum(String typeCode)
        {
            this.typeCode = typeCode;
        }
    }
}
