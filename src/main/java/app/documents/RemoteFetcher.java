/*
 * Suspend-style contract that fetches one item for a given URL.
 */
package app.documents;

import kotlin.coroutines.Continuation;

public interface RemoteFetcher {

    public abstract Object fetchItem(String url, Continuation continuation);
}
