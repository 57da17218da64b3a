package app.navigation3;

import app.flow.Flow2;

import app.nav.Event;

/**
 * Events are subscribed one at a time, and clear() drops them.
 */
public interface EventStream {
    Flow2 observe();

    void subscribe(Event event);

    void clear();
}
