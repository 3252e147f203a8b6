package pritania.ccmp.portal.common.validate;

/**
 * add validate
 */
public interface AddGroup {
}
