/*
 * Callable whose call returns Object and declares no checked exception, so callers of this type
 * need no catch for Exception.
 */
package rx.functions;

import java.util.concurrent.Callable;

public interface ObjectCallable extends Callable {
   @Override
   Object call();
}
