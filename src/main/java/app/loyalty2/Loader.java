/*
 * A single asynchronous load operation in the Kotlin coroutine calling form.
 */
package app.loyalty2;

import kotlin.coroutines.Continuation;

public interface Loader {
    Object load(Continuation continuation);
}
