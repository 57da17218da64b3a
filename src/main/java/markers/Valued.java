/*
 * Runtime-kept annotation with no default for value, so every use must supply a string.
 */
package markers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)

public @interface Valued {

  String value();
}
