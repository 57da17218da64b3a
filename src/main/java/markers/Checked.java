/*
 * Runtime-retained annotation with one boolean flag, encoded, that is false unless it is set.
 */
package markers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)

public @interface Checked {

  boolean encoded() default false;
}
