/*
 * Defines the flow accumulation threshold rule types, each with a lookup code, a display label and
 * a type id that getTypeId exposes.
 */
package pritania.ccmp.portal.module.autorule.util;

/**
 * 流量累计阈值规则类型
 *
 */
public enum FlowAccmType {
    APN1("1", "通用APN","300013"),
    APN2("2", "专用APN","300014"),
    NB("3", "窄带网","300017"),
    CURRENCY_APN("4", "漫游通用APN累计使用流量","300019"),
    SPECIAL_APN("5","漫游专用APN累计使用流量","300020");

    private String val;
    private String name;
    private String typeId;

    public String getTypeId() {
        return typeId;
    }

    FlowAccmType(String val, String name,String typeId) {
        this.val = val;
        this.name = name;
        this.typeId = typeId;
    }

    /**
     * Finds the constant by a linear scan over val; an unknown or null code returns null.
     */
    public static FlowAccmType getUsageType(String val) {
        for (FlowAccmType type : FlowAccmType.values()) {
            if (type.val.equals(val)) {
                return type;
            }
        }
        return null;
    }

}
