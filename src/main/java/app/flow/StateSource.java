package app.flow;

import app.streams.ChecklistFlow;

/**
 * Exposes a single state flow.
 */
public interface StateSource {
    ChecklistFlow getStateFlow();
}
