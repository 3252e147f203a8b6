/*
 * Dictionary group names, each carrying the lookup code string used for its group.
 */
package pritania.ccmp.portal.common;

public enum DictionaryGroupNames {

    HOME_NUMBER("callingHomeAreaNumber"),
    CARD_STATUS("card_status"),
    BEID("beId");

    public String code;

    DictionaryGroupNames(String code) {
        this.code = code;
    }
}
