/*
 * Plain holder for one parameter in a request to the host: a parameter type, a timer precision
 * unit and a time value. It has no validation and does not implement Serializable.
 */
package pritania.ccmp.portal.module.lpwa.model;

/**
 * 请求host的参数
 *
 */
public class DimoutSetParam {

    private Integer paramType;     //参数类型

    private String precision;   // 计时器单位(精度)

    private Integer setTime; // 时间值

    public Integer getParamType() {
        return paramType;
    }

    public void setParamType(Integer paramType) {
        this.paramType = paramType;
    }

    public String getPrecision() {
        return precision;
    }

    public void setPrecision(String precision) {
        this.precision = precision;
    }


    public Integer getSetTime() {
        return setTime;
    }

    public void setSetTime(Integer setTime) {
        this.setTime = setTime;
    }
}
