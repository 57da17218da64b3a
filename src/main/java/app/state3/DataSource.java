package app.state3;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Connection control through Kotlin suspend calls, plus an observable state flow.
 */
public interface DataSource {

    Object connect(Continuation<? super Unit> $completion);

    Object disconnect(Continuation<? super Unit> $completion);

    Object setEnabled(boolean enabled, Continuation<? super Unit> $completion);

    Flow<?> observeState();
}
