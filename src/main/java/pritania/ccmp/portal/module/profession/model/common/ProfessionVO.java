/*
 * A serializable data holder for one business-handling record: its identifiers, submit time,
 * status and type, the handling user and customer, a transaction number, and success and failure
 * totals. Lombok's @Data generates the getters, setters, equals, hashCode and toString for every
 * field. The two constructors fill only the core fields; everything else starts as null and is set
 * through the setters.
 */
package pritania.ccmp.portal.module.profession.model.common;

import pritania.ccmp.portal.module.profession.ProfessionStatusEnum;
import pritania.ccmp.portal.module.profession.ProfessionTypeEnum;
import pritania.ccmp.portal.module.profession.model.NEType;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <pre>
 * 业务办理插入数据 参数对象.
 * </pre>
 */
@ApiModel(value = "业务办理插入数据参数对象", description = "业务办理插入数据参数对象")
@Data
public class ProfessionVO implements Serializable {
    /**
     * Fixed at 1L, so Java serialization accepts streams written by earlier compatible versions of
     * this class. Changing the value makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ORDER BSS 编号
     */
    private String bid;

    /**
     * BSS 编号列表
     */
    private String[] bids;

    /**
     * 提交时间
     */
    private String submitTime;

    /**
     * 办理状态
     */
    private ProfessionStatusEnum status;
    /**
     * @deprecated 下载链接地址
     */
    @Deprecated
    private String downloadUrl;

    /**
     * 办理用户名
     */
    private String userName;

    /**
     * 办理用户账号
     */
    private String userAccount;

    /**
     * 业务办理类型
     */
    private ProfessionTypeEnum type;

    /**
     * 客户的 ccmp custId
     */
    private String custId;

    /**
     * CCMP 用户 ID
     */
    private String userId;

    /**
     * 业务办理标识
     */
    private String tag;

    /**
     * 办理流水
     */
    private Long transId;

    /**
     * 文件ID
     */
    private BigDecimal fileId;

    /**
     * 办理网元
     */
    private NEType processNE;

    /**
     * 同步办理成功总金额
     */
    private BigDecimal totalSuccessfulAmt;

    /**
     * 同步办理失败总金额
     */
    private BigDecimal totalFailedAmt;

    /**
     * 成功总个数
     */
    private BigDecimal totalSuccessNum;

    /**
     * 失败总个数
     */
    private BigDecimal totalFailedNum;

    /**
     * beid
     */
    private String beId;

    /**
     * Declaring the other constructors removes the implicit no-argument one, so this one keeps an
     * empty instance available for filling through setters.
     */
    public ProfessionVO() {
    }

    /**
     * Sets nine fields. The fields bids, transId, tag, fileId, processNE, beId and the four totals
     * stay null.
     */
    public ProfessionVO(String bid, String submitTime, ProfessionStatusEnum status, String downloadUrl, String userName,
                        String userAccount, ProfessionTypeEnum type, String custId, String userId) {
        this.bid = bid;
        this.submitTime = submitTime;
        this.status = status;
        this.downloadUrl = downloadUrl;
        this.userName = userName;
        this.userAccount = userAccount;
        this.type = type;
        this.custId = custId;
        this.userId = userId;
    }

    /**
     * Matches the nine-argument form, but takes transId as the second argument, right after bid.
     * The two overloads differ only by this extra Long, so positional callers must put it in that
     * slot.
     */
    public ProfessionVO(String bid, Long transId, String submitTime, ProfessionStatusEnum status, String downloadUrl, String userName,
                        String userAccount, ProfessionTypeEnum type, String custId, String userId) {
        this.bid = bid;
        this.transId = transId;
        this.submitTime = submitTime;
        this.status = status;
        this.downloadUrl = downloadUrl;
        this.userName = userName;
        this.userAccount = userAccount;
        this.type = type;
        this.custId = custId;
        this.userId = userId;
    }
}
