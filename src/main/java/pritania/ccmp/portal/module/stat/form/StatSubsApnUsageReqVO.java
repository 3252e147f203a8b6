/*
 * Request for one user's usage on one APN over a date range; all four fields are required, the
 * dates six to eight characters long, and Lombok supplies only getters and setters.
 */
package pritania.ccmp.portal.module.stat.form;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class StatSubsApnUsageReqVO {

    /**
     * 开始时间
     */
    @NotNull(message = "")
    @Size(min = 6, max = 8)
    private String beginDate;

    /**
     * 结束时间
     */
    @NotNull(message = "")
    @Size(min = 6, max = 8)
    private String endDate;

    /**
     * 用户ID
     */
    @NotNull(message = "")
    private String subsId;

    /**
     * apn id
     */
    @NotNull(message = "")
    private String apnId;

    @Override
    public String toString() {
        // Written by hand because no toString is generated; a null field prints as null inside the
        // quotes.
        return "StatSubsApnUsageReqVO{" +
                "beginDate='" + beginDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", subsId='" + subsId + '\'' +
                ", apnId='" + apnId + '\'' +
                '}';
    }
}
