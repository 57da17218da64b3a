/*
 * Runtime-retained annotation with one optional string value that is empty by default.
 */
package markers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)

public @interface Labeled {

  String value() default "";
}
