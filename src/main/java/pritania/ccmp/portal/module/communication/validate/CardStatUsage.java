/*
 * Empty marker types; CardUsageExport is passed to ValidatorUtils.validate when card usage is
 * exported.
 */
package pritania.ccmp.portal.module.communication.validate;

public interface CardStatUsage {
    public interface CardUsageExport {

    }
}
