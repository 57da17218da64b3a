/*
 * Marker annotation without members, retained at runtime so reflection can detect it.
 */
package markers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)

public @interface Exported {}
