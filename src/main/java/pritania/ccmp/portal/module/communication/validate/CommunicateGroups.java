/*
 * Empty marker interfaces with two nested marker types; none of them declares any methods.
 */
package pritania.ccmp.portal.module.communication.validate;

public interface CommunicateGroups {
    interface OmProductInstAttr {}

    interface GroupMemberList {}
}
