package app.cameras4;

import kotlin.coroutines.Continuation;

/**
 * Paging source whose calls take a Continuation and may suspend before returning their result.
 */
public interface PagedDataSource {

	Object fetchPage(int pageNumber, boolean scrollingDown, Continuation continuation);
    Object refresh(Continuation continuation);
	Object clearCache(Continuation continuation);
}
