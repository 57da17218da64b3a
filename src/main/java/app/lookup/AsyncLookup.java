/*
 * Suspend-style lookup: fetchDetails takes a term plus the Continuation that receives its result.
 */
package app.lookup;

import kotlin.coroutines.Continuation;

public interface AsyncLookup {
    Object fetchDetails(String term, Continuation $completion);
}
