/*
 * Watches the current premise and, for each premise id not yet in a cache, loads its keys section
 * once and records whether a service recording can be requested. When it can and the service data
 * is complete, it calls the supplied callback with the service id and type. Results are kept per
 * premise until clearCache empties the map, so a premise that is selected again is not fetched
 * again.
 */
package app.config

import app.account.repository.AccountRepository
import app.logging.Logger2
import app.mainpage2.KeysSectionRepository
import app.network.RecordingChecker
import com.beldevia.data.model.domain.services_common.ServiceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

class KeyRecordingChecker(
    private val premiseRepository: AccountRepository,
    private val keysSectionRepository: KeysSectionRepository
) : RecordingChecker {

    // Key status per premise id, filled once per premise until the cache is cleared
    private val statuses: MutableMap<String, KeyRecordStatus> = mutableMapOf()

    override fun observe(scope: CoroutineScope, onShowRecording: (String, ServiceType) -> Unit) {
        // Consecutive emissions with the same id are dropped first, and null ids are dropped next;
        // the statuses map then skips ids seen earlier, so the sequence A, B, A fetches only A and
        // B.
        premiseRepository.propertyFlow()
            .distinctUntilChangedBy { it.id }
            .mapNotNull { it.id }
            .mapNotNull { premiseId ->
                if (statuses[premiseId] != null) {
                    Logger2.tag("KeysRecordChecker").info("Key status already checked for premise $premiseId")
                    return@mapNotNull null
                }
                statuses[premiseId] = fetchStatus(premiseId).also {
                    Logger2.tag("KeysRecordChecker").info("Check key status for premise = $premiseId, available = ${it.available}")
                }
                // Re-reading the stored value passes the freshly fetched status downstream, where
                // the filter keeps it only if available is true.
                statuses[premiseId]
            }
            .filter { it.available }
            .onEach { status ->
                val serviceId = status.serviceId
                val serviceType = status.serviceType
                if (serviceId != null && serviceType != null) {
                    // The callback's exceptions are caught here so that one failing callback does
                    // not end collection for later premises.
                    try {
                        onShowRecording(serviceId, serviceType)
                    } catch (
                        e: Exception
                    ) {
                        Logger2.tag("KeysRecordChecker").error(e)
                    }
                } else {
                    Logger2.tag("KeysRecordChecker").warn("Need to show recording, but no valid data present!")
                }
            }
            .catch { throwable ->
                Logger2.tag("KeysRecordChecker").error(throwable)
            }
            .launchIn(scope)
    }

    /**
     * After clearing, the id currently selected is not re-checked until a different id is emitted,
     * because distinctUntilChangedBy still holds the last id.
     */
    override fun clearCache() {
        statuses.clear()
    }

    private suspend fun fetchStatus(premiseId: String): KeyRecordStatus {
        val data = keysSectionRepository.loadKeysSection(premiseId)
        return KeyRecordStatus(
            data.canRequestServiceRecording(),
            data.serviceData?.serviceId,
            data.serviceData?.serviceType
        )
    }

    private data class KeyRecordStatus(
        val available: Boolean,
        val serviceId: String?,
        val serviceType: ServiceType?
    )

    companion object
}
