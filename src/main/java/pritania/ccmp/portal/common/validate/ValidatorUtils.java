/*
 * Runs Bean Validation on an object for the given groups and turns any violations into one
 * ServiceException. A single validator, built once from the default factory, is shared by every
 * call.
 */
package pritania.ccmp.portal.common.validate;

import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.utils.I18nUtil;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

public class ValidatorUtils {
    private static Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

    public static void validate(Object object, Class<?>... groups) throws ServiceException {
        Set<ConstraintViolation<Object>> constraintViolations = validator.validate(object, groups);
        if (!constraintViolations.isEmpty()) {
            StringBuilder msg = new StringBuilder();

            for (ConstraintViolation<Object> constraint : constraintViolations) {
                // only messages written as ${key} are resolved through the i18n bundle
                if (null != constraint.getMessage() && 0 != constraint.getMessage().length() && constraint.getMessage().startsWith("${") && constraint.getMessage().endsWith("}")) {
                    // For a message ${a.b} the substring drops the leading two characters and the
                    // closing brace, so the key looked up is a.b; each resolved text is followed
                    // by <br>.
                    msg.append(I18nUtil.getMessage(constraint.getMessage().substring(2, constraint.getMessage().length() - 1))).append("<br>");
                }
            }

            // Violations with messages of any other form add nothing, so the thrown message can be
            // empty.
            throw new ServiceException(msg.toString());
        }
    }
}
