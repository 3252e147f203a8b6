/*
 * Plain mutable bean for one property entry: a code, an id, an instance id, a value, a complex
 * flag and pPropInstId, all held as strings. It has no Jackson annotations, so unknown JSON
 * properties fail binding unless the mapper is configured otherwise.
 */
package pritania.ccmp.portal.module.offering.model.queryordered;

public class OfferingPropListDTO {
    private String propCode;

    private String propId;

    private String propInstId;

    private String propValue;

    private String complexFlag;

    private String pPropInstId;

    public String getPropCode() {
        return propCode;
    }

    public void setPropCode(String propCode) {
        this.propCode = propCode;
    }

    public String getPropId() {
        return propId;
    }

    public void setPropId(String propId) {
        this.propId = propId;
    }

    public String getPropInstId() {
        return propInstId;
    }

    public void setPropInstId(String propInstId) {
        this.propInstId = propInstId;
    }

    public String getPropValue() {
        return propValue;
    }

    public void setPropValue(String propValue) {
        this.propValue = propValue;
    }

    public String getComplexFlag() {
        return complexFlag;
    }

    public void setComplexFlag(String complexFlag) {
        this.complexFlag = complexFlag;
    }

    public String getpPropInstId() {
        return pPropInstId;
    }

    public void setpPropInstId(String pPropInstId) {
        this.pPropInstId = pPropInstId;
    }

    @Override
    public String toString() {
        // Each string is wrapped in single quotes, so a null value prints as 'null' and looks the
        // same as the literal text null.
        return "OfferingPropListDTO{" +
                "propCode='" + propCode + '\'' +
                ", propId='" + propId + '\'' +
                ", propInstId='" + propInstId + '\'' +
                ", propValue='" + propValue + '\'' +
                ", complexFlag='" + complexFlag + '\'' +
                ", pPropInstId='" + pPropInstId + '\'' +
                '}';
    }
}
