/*
 * Runtime-retained annotation with a single string value that defaults to empty.
 */
package markers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)

public @interface Summarized {

  String value() default "";
}
