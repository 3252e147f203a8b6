/*
 * Empty marker interfaces serving as validation groups, e.g. Launch for task launch.
 */
package pritania.ccmp.portal.module.task.validate;

public interface TaskGroups
{
	public interface File{}
	
	public interface Delete{}
	
	public interface Launch{}
}
