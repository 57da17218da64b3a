/*
 * Declares a single suspend upload of a file path, taking force and silent flags.
 */
package app.sync;

import kotlin.coroutines.Continuation;

public interface RemoteSender {
    Object uploadFile(String path, boolean force, boolean silent, Continuation continuation);
}
