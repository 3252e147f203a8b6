/*
 * Groups a list of usage entries under a type code and a top type for one top-five ranking. The
 * setter stores and the getter returns the same list reference, so a caller's later changes to
 * that list show through this object. toString prints the list through each entry's own toString.
 */
package pritania.ccmp.portal.module.stat.model;

import java.util.List;

public class StatCustCardTop5VO {
    private List<StatCustCardTop5UsageVO> usage;
    private String typeCode;
    private String topType;

    @Override
    public String toString() {
        return "StatCustCardTop5VO{" +
                "usage=" + usage +
                ", typeCode='" + typeCode + '\'' +
                ", topType='" + topType + '\'' +
                '}';
    }

    public List<StatCustCardTop5UsageVO> getUsage() {
        return usage;
    }

    public void setUsage(List<StatCustCardTop5UsageVO> usage) {
        this.usage = usage;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTopType() {
        return topType;
    }

    public void setTopType(String topType) {
        this.topType = topType;
    }
}
