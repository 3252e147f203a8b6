package pritania.ccmp.portal.common.validate;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * msisdn 号码校验类
 */
public class MsisdnConstraintValidator implements ConstraintValidator<Msisdn, String> {
    /**
     * Initializes with phone
     *
     * @param phone the constraint annotation
     */
    @Override
    public void initialize(Msisdn phone) {

    }

    /**
     * Implements the validation logic.
     * The state of <code>phoneField</code> must not be modified.
     *
     * @param phoneField    object to validate
     * @param cxt context in which the constraint is evaluated
     * @return <code>false</code> if <code>phoneField</code> is null, otherwise <code>true</code>.
     */
    @Override
    public boolean isValid(String phoneField, ConstraintValidatorContext cxt) {
        // Only null is rejected. Any other string passes, including an empty one, and no number
        // format is checked here.
        if (phoneField == null) {
            return false;
        }
        return true;
    }

}
