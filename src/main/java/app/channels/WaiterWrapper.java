/*
 * Holds one d1_2 waiter and shows it inside WaiterEB(...) in toString.
 */
package app.channels;

import QA.d1_2;

final class WaiterWrapper {
    public final d1_2 waiter;

    public WaiterWrapper(d1_2 waiter) {
        this.waiter = waiter;
    }

    @Override
    public String toString() {
        return "WaiterEB(" + this.waiter + ')';
    }
}
