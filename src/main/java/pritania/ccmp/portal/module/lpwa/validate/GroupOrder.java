/*
 * Validation sequence that checks NextStep constraints only after all Default constraints pass.
 */
package pritania.ccmp.portal.module.lpwa.validate;

import javax.validation.GroupSequence;
import javax.validation.groups.Default;

@GroupSequence({
	Default.class, 
	NextStep.class
	})  
public interface GroupOrder {}
