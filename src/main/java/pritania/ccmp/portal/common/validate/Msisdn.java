/*
 * Bean Validation constraint for MSISDN values on fields, methods and parameters, checked at
 * runtime by MsisdnConstraintValidator; groups and payload are the members the Bean Validation
 * specification requires.
 */
package pritania.ccmp.portal.common.validate;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * msisdn 号码校验注解
 */
@Documented
@Constraint(validatedBy = MsisdnConstraintValidator.class)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface Msisdn {

    String message() default "msisdn is invalid";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
