/*
 * Wraps a single member count as a long.
 */
package pritania.ccmp.portal.module.offering.model.querygroupinfo;

public class GroupMemberNumberVO {
    /**
     * 成员数量
     */
    private long groupMemberNumber;

    public GroupMemberNumberVO(long groupMemberNumber) {
        this.groupMemberNumber = groupMemberNumber;
    }
    
    /**
     * The no-argument constructor leaves the count at 0, which a reader cannot tell apart from a
     * real count of 0.
     */
    public GroupMemberNumberVO() {}

    public long getGroupMemberNumber() {
        return groupMemberNumber;
    }

    public void setGroupMemberNumber(long groupMemberNumber) {
        this.groupMemberNumber = groupMemberNumber;
    }

    @Override
    public String toString() {
        return "GroupMemberNumberVO [groupMemberNumber=" + groupMemberNumber + "]";
    }
}
