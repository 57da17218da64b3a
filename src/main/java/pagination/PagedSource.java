/*
 * Paging contract with two suspending calls: load takes a listener that consumes Strings, and
 * loadMore takes no arguments.
 */
package pagination;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface PagedSource {

    Object load(Function1<? super String, Unit> listener, Continuation<? super Unit> $completion);

    Object loadMore(Continuation<? super Unit> $completion);
}
