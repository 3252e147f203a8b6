package pritania.ccmp.portal.common.validate;

/**
 * edit validate
 */
public interface UpdateGroup {
}
