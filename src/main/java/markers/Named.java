/*
 * Runtime-kept annotation holding an optional string value, empty when it is left out.
 */
package markers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)

public @interface Named {

  String value() default "";
}
