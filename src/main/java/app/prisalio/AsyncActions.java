/*
 * Two suspend-style calls, each completing through a Continuation; observeData also takes a
 * one-argument callback.
 */
package app.prisalio;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface AsyncActions {
    Object observeData(Function1 onUpdate, Continuation $completion);

    Object fetchData(Continuation $completion);
}
