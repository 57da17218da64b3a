/*
 * Runtime-kept annotation whose encoding string defaults to "binary" when omitted.
 */
package markers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)

public @interface Encodes {

  String encoding() default "binary";
}
