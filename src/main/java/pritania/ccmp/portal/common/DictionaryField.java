/*
 * Field-level runtime annotation that names which dictionary group a field's value is looked up
 * in.
 */
package pritania.ccmp.portal.common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.FIELD })
@Inherited
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface DictionaryField {
    // Required element with no default.
    DictionaryGroupNames groupName();
}
