/*
 * Request for one user's usage of a given statistics type over a date range; all four fields must
 * be non-null, and the dates six to eight characters long.
 */
package pritania.ccmp.portal.module.stat.form;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class StatSubsUsageReq {

    /**
     * 开始时间
     */
    @Size(min = 6, max = 8)
    @NotNull(message = "")
    private String beginDate;

    /**
     * 结束时间
     */
    @Size(min = 6, max = 8)
    @NotNull(message = "")
    private String endDate;

    /**
     * 用户ID
     */
    @NotNull(message = "")
    private String subsId;

    /**
     * 统计类型
     */
    @NotNull(message = "")
    private String typeCode;

    @Override
    public String toString() {
        // Hand-written because Lombok here adds only accessors; a null field prints as null inside
        // the quotes.
        return "StatSubsUsageReq{" +
                "beginDate='" + beginDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", subsId='" + subsId + '\'' +
                ", typeCode='" + typeCode + '\'' +
                '}';
    }
}
