/*
 * Contract for global navigation events: observe returns them as a Flow, next to subscribe and
 * clear operations.
 */
package app.navigation3;

import app.globalnav.GlobalNavigationEvent;
import kotlinx.coroutines.flow.Flow;

import app.nav.Event;

public interface EventStream {
    Flow<GlobalNavigationEvent> observe();

    void subscribe(Event event);

    void clear();
}
