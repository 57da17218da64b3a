package app.search3;

import app.bonus.model.ObroNex;
import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend fetch from a query string to an ObroNex result, delivered through the
 * continuation.
 */
public interface TextFetcher {

    Object fetchText(String query, Continuation<? super ObroNex> continuation);
}
