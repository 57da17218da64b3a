package app.events;

import Dz.A_2;
import Dz.Q_2;

import com.beldevia.data.model.domain.UnreadClearedEvent;

// Holds the latest unread-cleared event, starting from an empty one.
public final class UnreadState implements UnreadCounter {
    /**
     * Final field: each instance keeps one state holder for its whole lifetime.
     */
    private final A_2 state =
            Q_2.a(new UnreadClearedEvent("", null, 2, null));
}
