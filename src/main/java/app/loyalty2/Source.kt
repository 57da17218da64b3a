package app.loyalty2

import kotlinx.coroutines.flow.Flow

interface Source {
    /**
     * Read-only access; nothing here says whether the buffer is shared or rebuilt.
     */
    val buffer: Flow<Boolean>
}
