/*
 * Pairs a subscriber ID with a Long balance. Both are nullable boxed values, set through plain
 * accessors without checks.
 */
package pritania.ccmp.portal.module.stat.model;

public class StatCustCardTop5Temp {
    private String subsId;
    private Long balance;

    public String getSubsId() {
        return subsId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public Long getBalance() {
        return balance;
    }

    public void setBalance(Long balance) {
        this.balance = balance;
    }
}
