/*
 * Marker annotation with no members; it stays visible to reflection at runtime.
 */
package markers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)

public @interface Marked {}
