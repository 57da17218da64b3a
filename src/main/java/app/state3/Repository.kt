package app.state3

import kotlinx.coroutines.flow.Flow

/**
 * load and send are suspend calls, and observe exposes a flow.
 */
interface Repository {

    suspend fun load()

    suspend fun send(authData: AuthData)

    fun observe(): Flow<ConnectionState>
}
