/*
 * Pairs a time precision label, such as "2s", with the list of values allowed at that precision.
 * Instances sort by the length of the precision in seconds, not by the label text.
 */
package pritania.ccmp.portal.module.lpwa.model;

import pritania.ccmp.portal.module.lpwa.utils.TimePrecisionUtil;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class TimePrecisionVO implements Serializable,Comparable<TimePrecisionVO>{

    @ApiModelProperty(value = "精度",example = "2s",required = true)
    private String precision;

    @ApiModelProperty(value = "精度值列表",required = true)
    private List<Integer> valList;

    /**
     * Both labels go through TimePrecisionUtil.getTimePrecisionSecondUnit and the resulting
     * Integers are compared. If the util returns null for either label, unboxing makes this throw
     * NullPointerException.
     */
    @Override
    public int compareTo(TimePrecisionVO vo) {
        Integer secondUnit1 = TimePrecisionUtil.getTimePrecisionSecondUnit(this.precision);
        Integer secondUnit2 = TimePrecisionUtil.getTimePrecisionSecondUnit(vo.precision);
        return secondUnit1.compareTo(secondUnit2);
    }

    public String getPrecision() {
        return precision;
    }

    public void setPrecision(String precision) {
        this.precision = precision;
    }

    public List<Integer> getValList() {
        return valList;
    }

    public void setValList(List<Integer> valList) {
        this.valList = valList;
    }

    @Override
    public String toString() {
        return "TimePrecisionVO{" +
                "precision='" + precision + '\'' +
                ", valList=" + valList +
                '}';
    }
}
