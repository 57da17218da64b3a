package app.access.services

import app.notification2.RecordingRefreshEvent
import com.beldevia.data.model.domain.keyless_access.CryptoKey
import com.beldevia.data.model.domain.keyless_access.ServicesStatuses
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's BLE crypto keys: fetched from the server by phone number into the local database,
 * with the Bluetooth/location state the key screen shows. CryptoKeyRepository implements it.
 */
interface SolmeTiaRepository {

    /** Stops watching Bluetooth and location. */
    fun clearCache()

    fun getKeyCacheFlow(): StateFlow<ServicesStatuses>

    /**
     * Fetches the keys of [userId] (the phone number). A full update is throttled by the stored
     * sync times unless [force]; otherwise the keys are fetched every time.
     */
    suspend fun updateKeys(userId: String, isFullUpdate: Boolean, force: Boolean)

    /** Emits when a key update failed while expired keys are stored. */
    fun getSyncEvents(): Flow<RecordingRefreshEvent>

    suspend fun deleteCryptoKeys()

    suspend fun getCryptoKeysFromDatabase(): List<CryptoKey>
}
