// Stand-in for a class of the BLE door-lock vendor SDK (com.valnovel) that the SDK files in src/main/java call and
// no file holds. See stubs/libs/com/valnovel/README.md.
package com.valnovel.support;

import java.util.concurrent.TimeUnit;
import rx.Subscription;

/** Runs an action every period (milliseconds) until stopped. */
public final class PeriodicalRunner {
    private final Subscription subscription;

    public PeriodicalRunner(long periodMs, Runnable action) {
        subscription = CommonSchedulers.periodicRunner().createWorker()
                .schedulePeriodically(action::run, periodMs, periodMs, TimeUnit.MILLISECONDS);
    }

    public void stop() {
        subscription.unsubscribe();
    }
}
