/*
 * Wraps a list of PayAccountDTO entries returned by an account query.
 */
package pritania.ccmp.portal.module.offering.model.queryaccount;

import java.util.List;

public class AcctListDTO {

    /**
     * May be null when no list was set; toString then prints null.
     */
    private List<PayAccountDTO> acctList;

    public List<PayAccountDTO> getAcctList() {
        return acctList;
    }

    public void setAcctList(List<PayAccountDTO> acctList) {
        this.acctList = acctList;
    }

    @Override
    public String toString() {
        return "AcctListDTO{" +
                "acctList=" + acctList +
                '}';
    }
}
