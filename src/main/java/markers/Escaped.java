/*
 * Runtime-kept annotation that requires a string value on each use; encoded defaults to false.
 */
package markers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)

public @interface Escaped {

  boolean encoded() default false;

  String value();
}
