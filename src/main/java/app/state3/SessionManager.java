package app.state3;

import app.flow.Flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Status and errors each come as their own flow. refreshSession suspends until it finishes.
 */
public interface SessionManager {
    Flow2 observeStatus();
    Flow2 observeErrors();
    void reset();
    Object refreshSession(Continuation<? super Unit> $completion);
    void setPaused(boolean paused);
}
