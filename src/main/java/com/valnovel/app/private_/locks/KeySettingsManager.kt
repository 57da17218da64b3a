/*
 * Broadcasts key settings changes as pairs of key id and settings, which observers collect through
 * keySettingsChanged. update emits from a new coroutine, so callers return at once.
 */
package com.valnovel.app.private_.locks

import com.valnovel.app.private_.model.keys.SmartKeySettingsModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class KeySettingsManager {

    /**
     * With no replay and no buffer, a value emitted while nobody collects is dropped, and emit
     * waits for every active collector.
     */
    private val settingsChanged = MutableSharedFlow<Pair<String, SmartKeySettingsModel>>()
    val keySettingsChanged : SharedFlow<Pair<String, SmartKeySettingsModel>>
        get() = settingsChanged

    fun update(keyId: String, model: SmartKeySettingsModel) {
        // One-shot scope, cancelled once the value is emitted
        CoroutineScope(Dispatchers.Default + SupervisorJob())
            .launch {
                settingsChanged.emit(Pair(keyId, model))
                this.cancel()
            }
    }
}
