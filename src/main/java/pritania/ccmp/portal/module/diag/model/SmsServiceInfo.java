/*
 * Declares an empty public class with no fields or methods, so its instances carry no data.
 */
package pritania.ccmp.portal.module.diag.model;

public class SmsServiceInfo {

}
