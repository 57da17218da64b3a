/*
 * Runtime-kept annotation that needs a string array; a single element may be written without
 * braces.
 */
package markers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)

public @interface Values {

  String[] value();
}
