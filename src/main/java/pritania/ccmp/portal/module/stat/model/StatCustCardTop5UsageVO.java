/*
 * Holds one entry of a top-five usage list: a phone number with its Long balance.
 * StatCustCardTop5VO holds a list of these.
 */
package pritania.ccmp.portal.module.stat.model;

public class StatCustCardTop5UsageVO {
    private String msisdn;
    private Long balance;

    @Override
    public String toString() {
        return "StatCustCardTop5UsageVO{" +
                "msisdn='" + msisdn + '\'' +
                ", balance=" + balance +
                '}';
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public Long getBalance() {
        return balance;
    }

    public void setBalance(Long balance) {
        this.balance = balance;
    }
}
