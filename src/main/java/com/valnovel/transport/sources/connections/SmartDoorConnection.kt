/*
 * Links a smart-door Bluetooth device to the connection interface. Incoming bytes go through
 * onDataReceived to a MessageStreamReader, and complete RawMessages are pushed to inputData
 * subscribers. Outgoing payloads are framed by HeaderLengthStreamer and joined into a single byte
 * buffer, which getDataChunk hands out. An activity timer started at construction calls
 * disconnectCore after 5000 ms. Only getDataChunk restarts that timer. Buffer access holds the
 * companion lock, which is shared by every instance.
 */
package com.valnovel.transport.sources.connections

import rx.subjects.PublishSubject
import android.bluetooth.BluetoothDevice
import com.valnovel.support.Timer
import com.valnovel.transport.sources.messages.RawMessage
import com.valnovel.transport.sources.transports.models.DeviceTransportType
import com.valnovel.transport.system.base.HeaderLengthStreamer
import com.valnovel.transport.system.bluetoothLE.MessageStreamReader
import org.slf4j.LoggerFactory
import java.io.IOException
import kotlin.math.min
import rx.Observable

class SmartDoorConnection(
    private val disconnectDevice: (BluetoothDevice, String) -> Unit,
    private val device: BluetoothDevice,
    private val deviceName: String,
    val peerName: String
) : DeviceConnection(DeviceTransportType.SmartDoor) {

    companion object {
        private const val ACTIVITY_TIMEOUT = 5000
        private const val MESSAGE_SIZE_LIMIT = 20
        private val logger = LoggerFactory.getLogger(SmartDoorConnection::class.java)
        val lock = Any()
    }

    /**
     * Holds all pending outgoing bytes end to end, so one chunk can contain the tail of one
     * message and the head of the next.
     */
    private var rawMessage = ByteArray(0)
    private val messageStreamReader = MessageStreamReader()

    private val inputMessageSubject = PublishSubject.create<List<RawMessage>>()

    /**
     * When the timer fires, it disconnects: the status becomes Disconnected, the timer is
     * cancelled and disconnectDevice is invoked.
     */
    private val activityTimeout = Timer({
        disconnectCore("no activity for ${ACTIVITY_TIMEOUT}")
    })

    init {
        setStatus(Status.Connected)
        resetActivityTimeout()
    }

    private fun readData(chunk: ByteArray) {
        val rawMessages =  messageStreamReader.read(chunk)
        if (rawMessages.isNotEmpty()) {
            inputMessageSubject.onNext(rawMessages)
        }
    }

    private fun resetActivityTimeout() {
        activityTimeout.start(ACTIVITY_TIMEOUT.toLong())
    }

    override fun connectCore() {}

    override fun disconnectCore(reason: String) {
        log(logger, "disconnect: $reason")
        setStatus(Status.Disconnected)

        activityTimeout.cancel()

        disconnectDevice(device, reason)
    }

    // Hands out the pending data in pieces of at most MESSAGE_SIZE_LIMIT bytes.
    fun getDataChunk(): ByteArray {
        synchronized(lock) {
            // Only requests for outgoing chunks count as activity here. Received data does not
            // start the timer again.
            resetActivityTimeout()
            if (rawMessage.isNotEmpty()) {
                // For example, a 45-byte buffer comes out as 20, 20 and then 5 bytes, after which
                // the buffer is empty.
                val maxChunkSize = min(rawMessage.size, MESSAGE_SIZE_LIMIT)
                val currentChunk = rawMessage.copyOfRange(0, maxChunkSize)
                val remainChunk = rawMessage.copyOfRange(maxChunkSize, rawMessage.size)
                rawMessage = remainChunk
                return  currentChunk
            }
            // An empty array means no bytes are pending.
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
        if (status == Status.Disconnected || status == Status.Disconnecting) {
            return
        }
        readData(value)
    }

    override fun sendCore(data: ByteArray) {
        synchronized(lock) {
            // Drop the message while the pending buffer is already too large.
            if (rawMessage.size > MESSAGE_SIZE_LIMIT * 5 && rawMessage.size + data.size > MESSAGE_SIZE_LIMIT * 50) {
                return
            }
            try {
                // The result replaces the buffer. If framing throws, the buffer stays as it was
                // and the payload is lost.
                rawMessage = HeaderLengthStreamer.createBinaryMessage(data, rawMessage)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
