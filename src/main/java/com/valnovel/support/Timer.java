/*
 * Runs an action once after a delay, delivering it on a chosen scheduler, with at most one pending
 * run per instance tracked through the stored subscription. Starting again cancels the previous
 * countdown before scheduling a new one.
 */
package com.valnovel.support;

import rx.functions.Action0;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;

public class Timer {
    private final Action0 action;
    private final Scheduler resultScheduler;
    private Subscription subscription;


    public Timer(Action0 action) {
        this(action, CommonSchedulers.periodicRunner());
    }

    public Timer(Action0 action, Scheduler resultScheduler) {
        this.action = action;
        this.resultScheduler = resultScheduler;
    }

    public void cancel() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    public void start(long delayInMillis) {
        // Cancelling first means a restart replaces a pending firing rather than adding a second
        // one.
        cancel();

        subscription = Observable.timer(delayInMillis, TimeUnit.MILLISECONDS, CommonSchedulers.periodicRunner())
                .observeOn(resultScheduler)
                .subscribe(aLong -> action.call());

    }
}
