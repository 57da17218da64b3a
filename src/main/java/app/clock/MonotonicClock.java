/*
 * Singleton whose nanoTime returns System.nanoTime, so readings suit only measuring elapsed
 * intervals.
 */
package app.clock;

// Monotonic clock abstraction.
public final class MonotonicClock {
    public static final MonotonicClock instance = new MonotonicClock();

    private MonotonicClock() {
    }

    public final long nanoTime() {
        return System.nanoTime();
    }
}
