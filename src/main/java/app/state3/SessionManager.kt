package app.state3

import kotlinx.coroutines.flow.Flow

/**
 * Status and errors each come as their own flow. refreshSession suspends until it finishes.
 */
interface SessionManager {
    fun observeStatus(): Flow<CallState>
    fun observeErrors(): Flow<Boolean>
    fun reset()
    suspend fun refreshSession()
    fun setPaused(paused: Boolean)
}
