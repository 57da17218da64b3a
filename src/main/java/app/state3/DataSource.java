package app.state3;

import app.flow.Flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Connection control through Kotlin suspend calls, plus an observable state flow.
 */
public interface DataSource {

    Object connect(Continuation<? super Unit> $completion);

    Object disconnect(Continuation<? super Unit> $completion);

    Object setEnabled(boolean enabled, Continuation<? super Unit> $completion);

    Flow2 observeState();
}
