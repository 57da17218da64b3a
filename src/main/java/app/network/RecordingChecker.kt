package app.network

import com.beldevia.data.model.domain.services_common.ServiceType
import kotlinx.coroutines.CoroutineScope

/**
 * Offers the key-recording service once per premise while the selected premise is observed;
 * clearCache forgets which premises were already checked.
 */
interface RecordingChecker {
    fun observe(scope: CoroutineScope, onShowRecording: (String, ServiceType) -> Unit)

    fun clearCache()
}
