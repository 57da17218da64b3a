/*
 * A process-wide facade over SmartDevKit. init installs the kit; the other calls go to its start
 * and locks workers to stop or resume the service, expose lock state, open a lock, and push key
 * settings and crypto keys. Apart from isInitalised, each call dereferences
 * SmartDevKit.getInstance() directly, so init must have run first.
 */
package com.valnovel

import android.content.Context
import com.valnovel.app.private_.model.CryptoKeyModel
import com.valnovel.app.private_.network.contracts.keys.CryptoKeyDto
import com.valnovel.app.public_api.SmartDevKit
import com.valnovel.app.public_api.model.lock.LockSettings
import java.util.UUID

class ValnoVelSdk private constructor() {
    private object SingletonHolder {
        /**
         * lazy creates the single instance on the first getInstance call and, by default,
         * synchronizes that creation.
         */
        val HOLDER_INSTANCE: ValnoVelSdk by lazy { ValnoVelSdk() }
    }

    fun init(context: Context) {
        SmartDevKit.install(context)
    }

    fun isInitalised() = SmartDevKit.getInstance() != null && SmartDevKit.getInstance().isInit

    fun stopService(context: Context) {
        SmartDevKit.getInstance().startWorker.stop(context)
    }

    fun resumeService(context: Context) {
        SmartDevKit.getInstance().startWorker.start(context)
    }

    fun locksObservable(): rx.Observable<List<com.valnovel.app.private_.LockDevice>> = SmartDevKit.getInstance().locksWorker._lockDeviceManager.devicesStateChanged

    fun openLockBl(lockId: String) {
        // lockId must be a UUID string, or UUID.fromString throws IllegalArgumentException.
        SmartDevKit.getInstance().locksWorker.openLockBl(UUID.fromString(lockId))
    }

    fun addAppName(appName: String) {
        this.appName = appName
    }

    fun updateLockSettings(lockId: String, settings: LockSettings) {
        SmartDevKit.getInstance().locksWorker._lockDeviceManager.keySettingsManager.update(
            lockId,
            settings.privateModel
        )
    }

    fun addCryptoKeys(cryptoKeys: List<CryptoKeyDto>) {
        SmartDevKit.getInstance().locksWorker._lockDeviceManager.updateKeys(
            cryptoKeys.map { CryptoKeyModel(it) }
        )
    }

    private var appName = ""

    companion object {
        fun getInstance(): ValnoVelSdk {
            return SingletonHolder.HOLDER_INSTANCE
        }
    }
}
