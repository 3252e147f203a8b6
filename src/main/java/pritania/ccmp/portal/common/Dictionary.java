package pritania.ccmp.portal.common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字典注解,定义需要字典化的类或字段
 */
@Target({ ElementType.TYPE, ElementType.FIELD })
@Inherited
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Dictionary {
}
