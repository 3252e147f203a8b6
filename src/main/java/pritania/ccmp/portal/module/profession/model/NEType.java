package pritania.ccmp.portal.module.profession.model;

/**
 * define ne type
 */
public enum NEType {
    /**
     * onelink ne
     */
    ONELINK,
    /**
     * boss ne
     */
    CTBOSS
}
