/*
 * Connection state for a Rayonics device with no byte stream of its own. connectCore only emits
 * INSIGHT on rayonicsState, disconnectCore and sendCore do nothing, and nothing here feeds
 * inputData. The class also offers a card-scan countdown flow and a single timer that runs its
 * action on the Android main thread.
 */
package com.valnovel.transport.sources.connections

import rx.android.schedulers.AndroidSchedulers

import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import android.bluetooth.BluetoothManager
import android.content.Context
import com.valnovel.transport.sources.messages.RawMessage
import com.valnovel.transport.sources.transports.models.DeviceTransportType
import com.valnovel.transport.sources.transports.models.RayonicsState
import org.slf4j.LoggerFactory
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import rx.Completable
import rx.Observable
import rx.Subscription

class RayonicsConnection(
    private val context: Context,
    private val deviceName: String,
    private val deviceAddress: String,
    scanRecord: ByteArray
) : DeviceConnection(DeviceTransportType.Rayonics) {
    companion object {
        private val logger = LoggerFactory.getLogger(RayonicsConnection::class.java)

        private fun getRandomString(length: Int): String {
            // This gives 62 possible characters. A length of 0 produces an empty string, because
            // the range 1..0 is empty.
            val allowedChars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
            return (1..length)
                .map { allowedChars.random() }
                .joinToString("")
        }
    }

    private val bluetoothManager =
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    /**
     * The BehaviorSubject is exposed only as an Observable, so callers can subscribe but cannot
     * push values.
     */
    override val inputData: Observable<List<RawMessage>> = BehaviorSubject.create()
    override val name: String
        get() = deviceName
    override val macAddress: String
        get() = deviceAddress

    /**
     * At 0, the countdown emits a single 0 right away.
     */
    private var cardScanDuration = 0
    val scanCardResult = PublishSubject.create<Any>()

    val rayonicsState = PublishSubject.create<RayonicsState>()

    var timer: Subscription? = null

    private var registerDisconnect = false

    override fun connectCore() {
        rayonicsState.onNext(RayonicsState.INSIGHT)
    }

    override fun disconnectCore(reason: String) {}

    override fun sendCore(data: ByteArray) {}

    fun cancelTimeout() {
        // Does nothing before startTimeout has first assigned timer.
        timer?.unsubscribe()
    }

    // Counts down from cardScanDuration to 0, one step per second.
    val scanCardsCountDown get() = (0..cardScanDuration).asSequence().asFlow().onEach {
        if (it != 0) {
            delay(1000)
        }
    }.map { cardScanDuration - it }

    fun startTimeout(delay: Long = 6000, action: () -> Unit) {
        // Any pending timer is cancelled first, so at most one action is waiting. The default
        // delay is 6000 ms.
        cancelTimeout()
        timer = Completable.timer(delay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                action()
            }
    }
}
