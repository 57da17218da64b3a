package app.session;

import app.streams.ChecklistFlow;

import kotlin.coroutines.Continuation;

/**
 * A suspending session fetch keyed by a string, plus a state flow.
 */
public interface SessionSource {
    Object fetchSession(String str, Continuation continuation);

    ChecklistFlow getStateFlow();
}
