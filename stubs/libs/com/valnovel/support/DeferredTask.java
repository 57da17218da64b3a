// Stand-in for a class of the BLE door-lock vendor SDK (com.valnovel) that the SDK files in src/main/java call and
// no file holds. See stubs/libs/com/valnovel/README.md.
package com.valnovel.support;

import java.util.concurrent.TimeUnit;
import rx.Subscription;

/** Runs an action once, after a delay in milliseconds, once run() is called, unless cancelled first. */
public final class DeferredTask {
    private final long delayMs;
    private final Runnable action;
    private Subscription subscription;

    public DeferredTask(long delayMs, Runnable action) {
        this.delayMs = delayMs;
        this.action = action;
    }

    public static DeferredTask empty() {
        return new DeferredTask(0, null);
    }

    public void run() {
        if (action != null) {
            subscription = CommonSchedulers.periodicRunner().createWorker().schedule(action::run, delayMs, TimeUnit.MILLISECONDS);
        }
    }

    public void cancel() {
        if (subscription != null) subscription.unsubscribe();
    }
}
