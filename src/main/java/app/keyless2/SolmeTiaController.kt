/*
 * Wraps the ValnoVel SDK singleton: initController must succeed before addCryptoKeys forwards
 * anything, and the two lock methods turn the SDK's lock list into coroutine flows of status
 * summaries. The companion lists Bluetooth, network and location permissions, adding scan
 * permissions on Android 12 and newer.
 */
package app.keyless2

import android.Manifest
import android.content.Context
import android.os.Build
import app.crypto.CryptoKeyLib
import app.crypto.StatusEntry
import com.valnovel.ValnoVelSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import app.keyless2.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import lock.dto.toCryptoKeyDto
import lock.dto.toSummary
import logging.Logger
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import resources.R

class SolmeTiaController(
    private val context: Context
) {
    private val sdk = ValnoVelSdk.getInstance()
    private var initialized = false

    init {
        // Installs a process-wide RxJava error handler that only logs; each new controller
        // replaces the previous handler.
        RxJavaPlugins.setErrorHandler(Consumer { logError(it) })
    }

    private fun logError(e: Throwable) {
        Logger.d(e)
    }

    fun addCryptoKeys(cryptoKeys: List<CryptoKeyLib>) {
        // Keys passed before a successful initController are discarded, not queued; the log line
        // below is written either way.
        if (initialized) {
            sdk.addCryptoKeys(cryptoKeys.map { it.toCryptoKeyDto() })
        }
        Logger.tag("BLE").log("SolmeTiaController.addCryptoKeys")
    }

    fun initController() {
        // runCatching traps any Throwable from init or getString, so the flag ends true only when
        // every step completed.
        runCatching {
            sdk.init(context)
            val appName = context.getString(R.string.app_name)
            sdk.addAppName(appName)
            Logger.tag("BLE").log("SolmeTiaController.initController")
            initialized = true
        }.onFailure {
            Logger.tag("BLE").e("SolmeTiaController.initController onFailure".let { msg -> msg })
            initialized = false
            logError(it)
        }
    }

    /**
     * Drops locks whose state is null, emits a new list only when it differs from the last one,
     * and starts collecting at once in scope; null means nothing has arrived yet.
     */
    fun stateLocks(scope: CoroutineScope): StateFlow<List<StatusEntry>?>? =
        try {
            sdk.locksObservable()
                .asFlow()
                .map {
                    it.mapNotNull { lock ->
                        lock.state?.let { _state ->
                            lock.toSummary(_state)
                        }
                    }
                }
                .distinctUntilChanged()
                .stateIn(scope, SharingStarted.Eagerly, null)
        } catch (e: Exception) {
            Logger.d(e)
            null
        }

    fun lockStateChanges(scope: CoroutineScope): Flow<StatusEntry?>? =
        try {
            sdk.locksObservable()
                .asFlow()
                .flatMapLatest { lockDevices ->
                    lockDevices
                        .map { lockDevice ->
                            lockDevice
                                .stateChanged
                                .map { lockDevice.toSummary(it.lockBleState) }
                        }
                        .merge()
                }
        } catch (e: Exception) {
            Logger.d(e)
            null
        }

    companion object {
        val basePermissions = listOf(
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_PRIVILEGED,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.INTERNET,
        )
        val scanPermissions = listOf(
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN
        )
        val requiredPermissions = buildList{
            addAll(basePermissions)

            // Scan permissions exist from API 31, so the list has 4 entries below it and 7 from it
            // on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                addAll(scanPermissions)
            }
        }

        val locationPermissions = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
    }
}
