/*
 * Carries a single job identifier and gives it value semantics: two instances are equal, and hash
 * alike, exactly when their jobid strings are equal or both null.
 */
package pritania.ccmp.portal.module.cm.model.cbs.service;

public class ServiceStopOpen {


    /** 工单号 */
    private String jobid;


    public String getJobid() {
        return jobid;
    }

    public void setJobid(String jobid) {
        this.jobid = jobid;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ServiceStopOpen)) return false;
        final ServiceStopOpen other = (ServiceStopOpen) o;
        // Asking the other object's canEqual keeps equality symmetric if a subclass overrides
        // canEqual to refuse plain instances.
        if (!other.canEqual(this)) return false;
        final Object this$jobid = this.getJobid();
        final Object other$jobid = other.getJobid();
        if (this$jobid == null ? other$jobid != null : !this$jobid.equals(other$jobid)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ServiceStopOpen;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $jobid = this.getJobid();
        // With a null jobid the result is 1*59+43 = 102; otherwise it is 59 plus the string's
        // hash.
        result = result * PRIME + ($jobid == null ? 43 : $jobid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ServiceStopOpen(jobid=" + this.getJobid() + ")";
    }
}
