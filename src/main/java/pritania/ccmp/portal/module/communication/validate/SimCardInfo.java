/*
 * Empty marker interface that declares no members and carries meaning only as a type.
 */
package pritania.ccmp.portal.module.communication.validate;

public interface SimCardInfo {
}
