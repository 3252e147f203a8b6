/*
 * Standalone main that creates an empty StringBuffer and produces no output.
 */
package pritania.ccmp.portal.module.stat.web;

import java.util.Date;

public class Test {

	public static void main(String[] args) {
		
		StringBuffer sql = new StringBuffer();
		
		 for (int m = 0; m < 2; m++) {
		}
		

		// Deleting from the last match to the end strips that keyword and anything after it.
		if (sql.lastIndexOf("union all") != -1) {
			sql.delete(sql.lastIndexOf("union all"), sql.length());
		}
		Date today = new Date();
	}
}
