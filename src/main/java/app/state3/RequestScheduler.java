/*
 * Contract for scheduling requests with success and error callbacks, setting request headers, and
 * a suspending autoCancel that takes an old and a new delay.
 */
package app.state3;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public interface RequestScheduler {
    void request(String url, Function0<Unit> onSuccess, Function0<Unit> onError);

    Object autoCancel(long oldDelay, long newDelay, Continuation<? super Unit> $completion);

    void setHeaders(Map<String, String> headers);

    // newDelay falls back to oldDelay when its default bit is set in the mask
    static Object autoCancel$default(final RequestScheduler scheduler, final long oldDelay, long newDelay, final Continuation $completion, final int mask, final Object marker) {
        // A non-null marker means a super call, which this default-argument bridge cannot serve,
        // so it throws.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: autoCancel");
        }
        // For example, autoCancel$default(s, 500, 0, c, 2, null) ends up calling autoCancel(500,
        // 500, c).
        if ((mask & 0x2) != 0x0) {
            newDelay = oldDelay;
        }
        return scheduler.autoCancel(oldDelay, newDelay, $completion);
    }
}
