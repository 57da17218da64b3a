/*
 * Links a Bluetooth LE peripheral to the connection interface. Incoming bytes go through
 * onDataReceived to a MessageStreamReader, and each non-empty batch of complete RawMessages is
 * pushed to inputData subscribers. Outgoing payloads go the other way: sendCore frames each one
 * with HeaderLengthStreamer and queues it, and getDataChunk drains the queue for the caller to
 * transmit. Both queue operations hold the companion lock. disconnectCore sets the status, cancels
 * the timeout and returns the device through the disconnectDevice callback.
 */
package com.valnovel.transport.sources.connections

import rx.subjects.PublishSubject
import android.bluetooth.BluetoothDevice
import com.valnovel.transport.sources.messages.RawMessage
import com.valnovel.transport.sources.transports.models.DeviceTransportType
import com.valnovel.transport.system.base.HeaderLengthStreamer
import com.valnovel.transport.system.bluetoothLE.MessageStreamReader
import org.slf4j.LoggerFactory
import java.io.IOException
import kotlin.math.min
import rx.Observable

class PeripheralConnection(
    private val disconnectDevice: (BluetoothDevice, String) -> Unit,
    private val device: BluetoothDevice,
    private val deviceName: String,
    val peerName: String) : DeviceConnection(DeviceTransportType.Peripheral) {

    companion object {
        private const val ACTIVITY_TIMEOUT = 5000
        private const val MESSAGE_SIZE_LIMIT = 20
        private val logger = LoggerFactory.getLogger(PeripheralConnection::class.java)
        /**
         * The lock lives in the companion object, so it is shared by every PeripheralConnection
         * instance, not held per connection.
         */
        val lock = Any()
    }

    private var rawMessage = ByteArray(0)
    private val messageStreamReader = MessageStreamReader()

    private val inputMessageSubject = PublishSubject.create<List<RawMessage>>()

    /**
     * Each entry is one framed message, and the head may be the unsent remainder of a message.
     * Read or change it only while holding lock.
     */
    val queueMessages = mutableListOf<ByteArray>()

    init {
        // The link already exists when this object is built, so it starts as Connected and
        // connectCore does nothing.
        setStatus(Status.Connected)
        restartTimeout()
    }

    private fun readData(chunk: ByteArray) {
        val rawMessages =  messageStreamReader.read(chunk)
        if (rawMessages.isNotEmpty()) {
            inputMessageSubject.onNext(rawMessages)
        }
    }

    override fun connectCore() {}

    override fun disconnectCore(reason: String) {
        log(logger, "disconnect: $reason")
        setStatus(Status.Disconnected)

        cancelTimeOut()

        disconnectDevice(device, reason)
    }

    // Hands out the first queued message in pieces of at most MESSAGE_SIZE_LIMIT bytes.
    fun getDataChunk(): ByteArray {
        synchronized(lock) {
            restartTimeout()
            if (queueMessages.isNotEmpty()) {
                val currentChunk = queueMessages.first()
                // A chunk never spans two messages. For example, a 45-byte framed message comes
                // out as 20, 20 and then 5 bytes. The next call then starts on the following
                // message.
                val maxChunkSize = min(currentChunk.size, MESSAGE_SIZE_LIMIT)
                val firstChunk = currentChunk.copyOfRange(0, maxChunkSize)
                currentChunk.copyOfRange(maxChunkSize, currentChunk.size).let{
                    // An empty remainder removes the head. Otherwise the remainder replaces the
                    // head and is sent next.
                    if(it.size == 0)queueMessages.removeAt(0) else queueMessages[0] = it
                }
                return  firstChunk
            }
            // An empty array means nothing is queued, but the timeout was still restarted above.
            return ByteArray(0)
        }
    }

    override val inputData: Observable<List<RawMessage>> get() {
        return inputMessageSubject
    }

    override val macAddress: String get() {
        return device.address
    }

    override val name: String get() {
        return deviceName
    }

    fun onDataReceived(value: ByteArray) {
        // Data that arrives once disconnecting has begun is dropped and does not restart the
        // timeout.
        if (status == Status.Disconnected || status == Status.Disconnecting) {
            return
        }
        readData(value)
        restartTimeout()
    }

    override fun sendCore(data: ByteArray) {
        synchronized(lock) {
            try {
                // If framing throws, the payload is not queued and the caller is not told.
                queueMessages.add(HeaderLengthStreamer.createBinaryMessage(data))
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
