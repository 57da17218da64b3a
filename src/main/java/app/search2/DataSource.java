package app.search2;

import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend lookup from a query string to a String result, delivered through the
 * continuation.
 */
public interface DataSource {

    Object loadData(String query, Continuation<? super String> continuation);
}
