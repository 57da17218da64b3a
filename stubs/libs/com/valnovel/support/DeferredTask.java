// Stand-in for a class of the BLE door-lock vendor SDK (com.valnovel) that the SDK files in src/main/java call and
// no file holds. See stubs/libs/com/valnovel/README.md.
package com.valnovel.support;

import java.util.concurrent.TimeUnit;
import rx.Subscription;

/** Runs an action once, after a delay in milliseconds, unless cancelled first. */
public final class DeferredTask {
    private final Subscription subscription;

    public DeferredTask(long delayMs, Runnable action) {
        subscription = CommonSchedulers.periodicRunner().createWorker().schedule(action::run, delayMs, TimeUnit.MILLISECONDS);
    }

    private DeferredTask() {
        subscription = null;
    }

    public static DeferredTask empty() {
        return new DeferredTask();
    }

    public void cancel() {
        if (subscription != null) subscription.unsubscribe();
    }
}
