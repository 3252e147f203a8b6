/*
 * Pairs a statistics date with a usage balance, through hand-written accessors and a toString.
 */
package pritania.ccmp.portal.module.stat.model;

public class UsageInfo {
    private String statDate;

    /**
     * The balance is a boxed Long, so it may be null, and toString then prints "null".
     */
    private Long balance;

    @Override
    public String toString() {
        return "UsageInfo{" +
                "statDate='" + statDate + '\'' +
                ", balance=" + balance +
                '}';
    }

    public String getStatDate() {
        return statDate;
    }

    public void setStatDate(String statDate) {
        this.statDate = statDate;
    }

    public Long getBalance() {
        return balance;
    }

    public void setBalance(Long balance) {
        this.balance = balance;
    }
}
