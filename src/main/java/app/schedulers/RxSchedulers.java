/*
 * Hands out RxJava schedulers. Computation and new-thread schedulers come from one lazily created
 * shared instance, while immediate, trampoline and executor-backed schedulers are returned without
 * touching it. When the instance is built, each scheduler is taken from the object returned by
 * e_2.c().f(), and an f_2 factory method is used wherever that object returns null. A constructed
 * instance that is not kept has its schedulers shut down.
 */
package app.schedulers;

import OB.e_2;
import OB.f_2;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import rx.Scheduler;
import rx.internal.schedulers.ExecutorScheduler;
import rx.internal.schedulers.ImmediateScheduler;
import rx.internal.schedulers.SchedulerLifecycle;
import rx.internal.schedulers.TrampolineScheduler;

public final class RxSchedulers {
    private static final AtomicReference<RxSchedulers> instance = new AtomicReference<>();

    private final Scheduler computationScheduler;
    private final Scheduler ioScheduler;
    private final Scheduler newThreadScheduler;

    private RxSchedulers() {
        f_2 hook = e_2.c().f();

        Scheduler computation = hook.g();
        // A null from the hook selects the f_2 default, so each field is set whichever way the
        // hook answers.
        this.computationScheduler = computation != null ? computation : f_2.a();

        Scheduler io = hook.i();
        this.ioScheduler = io != null ? io : f_2.c();

        Scheduler newThread = hook.j();
        this.newThreadScheduler = newThread != null ? newThread : f_2.e();
    }

    // Lazily creates the shared instance; a candidate that loses the race is shut down.
    private static RxSchedulers getInstance() {
        for (; ; ) {
            RxSchedulers current = instance.get();
            if (current != null) {
                return current;
            }

            RxSchedulers candidate = new RxSchedulers();
            // Only one thread's compareAndSet from null succeeds. A losing thread's candidate is
            // discarded, and the next pass of the loop reads the winner.
            if (instance.compareAndSet(null, candidate)) {
                return candidate;
            }

            // The candidate was fully built, so shutting it down releases any schedulers it
            // started before the loop returns the stored instance.
            candidate.shutdown2();
        }
    }

    public static Scheduler computation() {
        return getInstance().computationScheduler;
    }

    /**
     * Each call wraps the executor in a new scheduler, and nothing is cached.
     */
    public static Scheduler fromExecutor(Executor executor) {
        return new ExecutorScheduler(executor);
    }

    public static Scheduler immediate() {
        return ImmediateScheduler.INSTANCE;
    }

    public static Scheduler newThread() {
        return getInstance().newThreadScheduler;
    }

    public static Scheduler trampoline() {
        return TrampolineScheduler.INSTANCE;
    }

    /**
     * Schedulers that do not implement SchedulerLifecycle are left alone. The method is
     * synchronized, so two shutdowns of one instance do not interleave.
     */
    synchronized void shutdown2() {
        if (computationScheduler instanceof SchedulerLifecycle lifecycle) {
            lifecycle.shutdown();
        }

        if (ioScheduler instanceof SchedulerLifecycle lifecycle) {
            lifecycle.shutdown();
        }

        if (newThreadScheduler instanceof SchedulerLifecycle lifecycle) {
            lifecycle.shutdown();
        }
    }
}
