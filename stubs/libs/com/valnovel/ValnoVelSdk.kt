// Stand-in for the entry point of the BLE door-lock vendor SDK (com.valnovel). Its copy under src/main/java/com/valnovel
// needs the vendor's Bluetooth transport classes, which no registry serves, and stays out of the build. This one
// talks to no lock: it keeps the app name and the keys it is given, and reports an empty list of nearby locks.
package com.valnovel

import android.content.Context
import com.valnovel.app.private_.LockDevice
import com.valnovel.app.private_.network.contracts.keys.CryptoKeyDto
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ValnoVelSdk private constructor() {

    private val locks = BehaviorSubject.createDefault(emptyList<LockDevice>())

    var appName: String = ""
        private set

    var cryptoKeys: List<CryptoKeyDto> = emptyList()
        private set

    fun init(context: Context) = Unit

    fun addAppName(appName: String) {
        this.appName = appName
    }

    fun addCryptoKeys(cryptoKeys: List<CryptoKeyDto>) {
        this.cryptoKeys = cryptoKeys
    }

    /** The locks in Bluetooth range, with their states: none without the vendor's transport. */
    fun locksObservable(): Observable<List<LockDevice>> = locks

    companion object {
        private val single by lazy { ValnoVelSdk() }

        fun getInstance(): ValnoVelSdk = single
    }
}
