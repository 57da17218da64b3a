/*
 * Event contract: one accessor returning Dz.f_2, plus continuation-passing calls that track, flush
 * and clear events.
 */
package app.premise.service;

import kotlin.coroutines.Continuation;

public interface EventSource {
    Dz.f_2 eventFlow();

    Object trackEvent(String name, Continuation continuation);

    Object flushEvents(Continuation continuation);

    Object clearEvents(Continuation continuation);
}
