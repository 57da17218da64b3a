/*
 * Runtime-retained annotation with one boolean, encoded, which is false by default.
 */
package markers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)

public @interface Flagged {

  boolean encoded() default false;
}
