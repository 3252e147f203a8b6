/*
 * Lombok @Data holder pairing an account id with a named balance and the time it was recorded.
 */
package pritania.ccmp.portal.module.securcontrol.model.dto;

import java.util.Date;

import lombok.Data;

@Data
public class BalanceInfoDto {

    private Double balance; //余额

    private Date occurenceTime; //时间

    private String balanceName;    //余额名称

    private Long acctId ;  //帐户id

}
