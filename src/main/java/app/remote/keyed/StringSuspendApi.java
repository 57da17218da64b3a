/*
 * A single suspending call that fetches a result for a string key.
 */
package app.remote.keyed;

import kotlin.coroutines.Continuation;

public interface StringSuspendApi {
    Object fetchByKey(String key, Continuation continuation);
}
