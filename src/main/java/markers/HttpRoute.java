/*
 * Runtime-kept annotation: method must be given, path defaults to empty, and hasBody defaults to
 * false.
 */
package markers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)

public @interface HttpRoute {

  boolean hasBody() default false;

  String method();

  String path() default "";
}
