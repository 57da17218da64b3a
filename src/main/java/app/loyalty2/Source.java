package app.loyalty2;

import kotlinx.coroutines.flow.Flow;

public interface Source {
    /**
     * Read-only access; nothing here says whether the buffer is shared or rebuilt.
     */
    Flow<Boolean> getBuffer();
}
