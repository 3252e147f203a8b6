/*
 * Wraps a single rscrelationkey string with an accessor pair and a toString that prints it.
 */
package pritania.ccmp.portal.module.offering.model.groupmemberbatchdel;

public class RscrelationkeyDto {
	private String rscrelationkey;

	public String getRscrelationkey() {
		return rscrelationkey;
	}

	public void setRscrelationkey(String rscrelationkey) {
		this.rscrelationkey = rscrelationkey;
	}

	@Override
	public String toString() {
		return "RscrelationkeyDto [rscrelationkey=" + rscrelationkey + "]";
	}

}
