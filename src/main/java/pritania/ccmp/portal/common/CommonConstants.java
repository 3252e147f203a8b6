/*
 * Groups string constants by topic; ApnInfo holds fixed APN identifiers.
 */
package pritania.ccmp.portal.common;

public interface CommonConstants {

    public interface ApnInfo {

        String APN_CMMTM = "CMMTM";

        String APN_PRITANIA = "PRITANIA";

        String APN_CMNBIOT = "CMNBIOT";
    }


}
