package garvoria

import com.beldevia.data.model.domain.intercom_tablet.GarvoRia

/** The intercom tablet's connection settings: stored, fetched from the server, and their sync timings. */
interface SyncService {
    fun clear()
    fun getMaxReconnectAttempts(): Int
    suspend fun getSettings(): GarvoRia
    fun getReadTimeoutMillis(): Long
    fun getReconnectDelaySeconds(): Long
    suspend fun sync(): GarvoRia
}
