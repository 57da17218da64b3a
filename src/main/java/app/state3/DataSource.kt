package app.state3

import kotlinx.coroutines.flow.Flow

/**
 * Connection control through Kotlin suspend calls, plus an observable state flow.
 */
interface DataSource {

    suspend fun connect()

    suspend fun disconnect(): CallState

    suspend fun setEnabled(enabled: Boolean)

    fun observeState(): Flow<CallState>
}
