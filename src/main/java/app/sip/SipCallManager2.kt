/*
 * Implements SessionManager for intercom calls from a call data source, an optional call session,
 * a permission requester and a remote-config-backed toggle. Construction seeds a state flow from
 * the toggle and registers a Firebase Remote Config listener that refreshes it when the toggle's
 * key changes; observeErrors exposes that flow. The call-state flow is obtained once in init. A
 * null session turns reset and setPaused into no-ops.
 */
package app.sip

import android.Manifest
import app.config.features.IntercomSipHoldFlag
import app.intercom.sync.CallSession
import app.state3.CallState
import app.state3.DataSource
import app.state3.SessionManager
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import docs.api.DocsApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger2

internal class SipCallManager2(
    private val callController: DataSource,
    private val callSession: CallSession?,
    private val permissionsController: DocsApi,
    private val sipFeatureToggle: IntercomSipHoldFlag,
    private val firebaseConfig: FirebaseRemoteConfig,
) : SessionManager {

    /**
     * Seeded with the toggle's value at construction, so collectors get a value at once, before
     * any remote update arrives.
     */
    private val sipEnabledState: MutableStateFlow<Boolean> = MutableStateFlow(sipFeatureToggle.isEnabled())

    private val sipEnabledFlow: Flow<Boolean>
        get() = sipEnabledState

    private val callStateFlow: Flow<CallState>

    init {
        firebaseConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                // Only updates that touch this toggle's key trigger a reread. An equal value is
                // not re-emitted by the StateFlow.
                if (configUpdate.updatedKeys.contains(sipFeatureToggle.key)) {
                    sipEnabledState.value = sipFeatureToggle.isEnabled()
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Logger2.e(error)
            }
        })
        callStateFlow = callController.observeState()
    }

    override fun reset() {
        callSession?.enqueueSync()
    }

    override fun observeStatus(): Flow<CallState> {
        return callStateFlow
    }

    override fun observeErrors(): Flow<Boolean> {
        return sipEnabledFlow
    }

    /**
     * Sync is stopped in both cases; pausing also cancels it.
     */
    override fun setPaused(paused: Boolean) {
        callSession?.stopSync()
        if (paused) {
            callSession?.cancelSync()
        }
    }

    override suspend fun refreshSession() {
        permissionsController.requestPermissions(REQUIRED_PERMISSIONS)
    }

    private companion object {
        private val REQUIRED_PERMISSIONS = listOf(
            Manifest.permission.RECORD_AUDIO
        )
    }
}
