/*
 * Holds one group's record together with its main offering: group name and id, offering id,
 * instance id, name and code, and its effective and expiry dates, all as plain strings. Every
 * field starts null except isNetVoice, which starts as "N", so a consumer reads "N" unless a
 * caller sets it. toString lists the group and offering fields for logging.
 */
package pritania.ccmp.portal.module.offering.model.querygroupinfo;

public class GroupInfoDTO {
    private String groupCname; //群组名称
    private String groupId; //群组编号
    private String mainOfferingId; //资费Id
    private String offeringInstId; //资费实例ID
    private String mainOfferingName; //资费名称
    private String mainOfferingCode; //资费code
    /**
     * Dates are kept as strings, and nothing here parses or checks their format, so the text is
     * whatever the caller set.
     */
    private String effDate; //资费生效时间
    private String expDate; //资费失效时间
    //除本地网内V网外,所有网内语音均按本地网内V网对待时,本字段设置为Y,否则本字段设置为N(默认),
    //本字段类型为String型,取值“Y”或“N”
    private String isNetVoice = "N";

    /**
     * Returns "N" for a fresh object. setIsNetVoice stores any string as given, including null,
     * and does not check it against Y or N.
     */
    public String getIsNetVoice() {
        return isNetVoice;
    }

    public void setIsNetVoice(String isNetVoice) {
        this.isNetVoice = isNetVoice;
    }

    public String getGroupCname() {
        return groupCname;
    }

    public void setGroupCname(String groupCname) {
        this.groupCname = groupCname;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getMainOfferingId() {
        return mainOfferingId;
    }

    public void setMainOfferingId(String mainOfferingId) {
        this.mainOfferingId = mainOfferingId;
    }

    public String getOfferingInstId() {
        return offeringInstId;
    }

    public void setOfferingInstId(String offeringInstId) {
        this.offeringInstId = offeringInstId;
    }

    public String getMainOfferingName() {
        return mainOfferingName;
    }

    public void setMainOfferingName(String mainOfferingName) {
        this.mainOfferingName = mainOfferingName;
    }

    public String getMainOfferingCode() {
        return mainOfferingCode;
    }

    public void setMainOfferingCode(String mainOfferingCode) {
        this.mainOfferingCode = mainOfferingCode;
    }

    public String getEffDate() {
        return effDate;
    }

    public void setEffDate(String effDate) {
        this.effDate = effDate;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    @Override
    public String toString() {
        return "GroupInfoDTO [groupCname=" + groupCname + ", groupId=" + groupId + ", mainOfferingId=" + mainOfferingId
                + ", offeringInstId=" + offeringInstId + ", mainOfferingName=" + mainOfferingName + ", mainOfferingCode="
                + mainOfferingCode + ", effDate=" + effDate + ", expDate=" + expDate + "]";
    }
}
