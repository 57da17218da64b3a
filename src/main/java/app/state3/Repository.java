package app.state3;

import app.flow.Flow2;

import kotlin.coroutines.Continuation;

/**
 * load and send are suspend calls, and observe exposes a flow.
 */
public interface Repository {

    Object load(Continuation $completion);

    Object send(AuthData data, Continuation $completion);

    Flow2 observe();
}
