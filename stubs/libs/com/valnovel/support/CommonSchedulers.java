// Stand-in for a class of the BLE door-lock vendor SDK (com.valnovel) that the SDK files in src/main/java call and
// no file holds. See stubs/libs/com/valnovel/README.md.
package com.valnovel.support;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class CommonSchedulers {
    private CommonSchedulers() {}

    /** The scheduler the SDK's timers run on. */
    public static Scheduler periodicRunner() {
        return Schedulers.computation();
    }
}
