/*
 * Holds an id, a provComp value and two group figures as a mutable bean: callers create it with
 * the implicit no-argument constructor, fill it through the setters and read it back through the
 * getters. No setter validates or converts its input, so every field may stay null. equals,
 * hashCode and toString all read the four fields through the getters, so two instances match in
 * sets and maps only when all four values match.
 */
package pritania.ccmp.portal.module.securcontrol.model;

public class SeparateMothExp {
    private Long id;
    private String provComp;
    private String groupUserNumb;//当前参与分流规则组用户数
    /**
     * Both group figures are kept as text, so comparison is textual: "10" and "10.0" are different
     * values here.
     */
    private String groupUserSeparRate;//当前参与分流规则组用户流量分流比例


    public Long getId() {
        return id;
    }

    public String getProvComp() {
        return provComp;
    }

    public String getGroupUserNumb() {
        return groupUserNumb;
    }

    public String getGroupUserSeparRate() {
        return groupUserSeparRate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setProvComp(String provComp) {
        this.provComp = provComp;
    }

    public void setGroupUserNumb(String groupUserNumb) {
        this.groupUserNumb = groupUserNumb;
    }

    public void setGroupUserSeparRate(String groupUserSeparRate) {
        this.groupUserSeparRate = groupUserSeparRate;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SeparateMothExp)) return false;
        final SeparateMothExp other = (SeparateMothExp) o;
        // Asking the other object's canEqual lets a subclass that narrows canEqual to its own type
        // refuse a plain instance, which keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Each field check treats two nulls as equal and a null against a non-null as unequal,
        // then falls back to the value's own equals.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$provComp = this.getProvComp();
        final Object other$provComp = other.getProvComp();
        if (this$provComp == null ? other$provComp != null : !this$provComp.equals(other$provComp)) return false;
        final Object this$groupUserNumb = this.getGroupUserNumb();
        final Object other$groupUserNumb = other.getGroupUserNumb();
        if (this$groupUserNumb == null ? other$groupUserNumb != null : !this$groupUserNumb.equals(other$groupUserNumb))
            return false;
        final Object this$groupUserSeparRate = this.getGroupUserSeparRate();
        final Object other$groupUserSeparRate = other.getGroupUserSeparRate();
        if (this$groupUserSeparRate == null ? other$groupUserSeparRate != null : !this$groupUserSeparRate.equals(other$groupUserSeparRate))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof SeparateMothExp;
    }

    public int hashCode() {
        // Folds each field as result*59 plus its hash, using 43 for null; with all four fields
        // null this gives 1, then 102, 6061, 357642 and finally 21100921.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $provComp = this.getProvComp();
        result = result * PRIME + ($provComp == null ? 43 : $provComp.hashCode());
        final Object $groupUserNumb = this.getGroupUserNumb();
        result = result * PRIME + ($groupUserNumb == null ? 43 : $groupUserNumb.hashCode());
        final Object $groupUserSeparRate = this.getGroupUserSeparRate();
        result = result * PRIME + ($groupUserSeparRate == null ? 43 : $groupUserSeparRate.hashCode());
        return result;
    }

    /**
     * Null fields print as the text null.
     */
    public String toString() {
        return "SeparateMothExp(id=" + this.getId() + ", provComp=" + this.getProvComp() + ", groupUserNumb=" + this.getGroupUserNumb() + ", groupUserSeparRate=" + this.getGroupUserSeparRate() + ")";
    }
}
