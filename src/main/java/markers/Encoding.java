/*
 * Runtime-kept annotation; encoding defaults to "binary" and value to an empty string.
 */
package markers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)

public @interface Encoding {

  String encoding() default "binary";

  String value() default "";
}
