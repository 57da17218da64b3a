/*
 * Suspend-style contract that fetches a result for a phone string, resumed through the given
 * Continuation.
 */
package app.phonedirectory.data;

import kotlin.coroutines.Continuation;

public interface RemoteQuery {
    Object fetch(String phone, Continuation continuation);
}
