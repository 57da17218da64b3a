/*
 * Runs a keyed message session with a lock over a DeviceConnection. helloLatest sends a
 * ClientHello encoded with a key derived from the device signature and a random salt, and incoming
 * raw messages are decoded with the same key. A HandshakeState reply re-derives the key from the
 * session salt, records the open time and marks the session opened, and later sends encode the
 * milliseconds elapsed since then. Other decoded replies either update the lock state or are
 * republished as CommandState events, while sendCommand serializes LockCommands and sends them,
 * with a separate delay for open commands.
 */
package com.valnovel.communication.locks.system.models

import rx.subjects.PublishSubject

import android.util.Base64
import android.util.Log

import protocol.ClientHello
import protocol.ErrorResponseEnvelopePayload
import protocol.FileSizes
import protocol.HandshakeState
import protocol.IdMessage
import protocol.StateMessage
import protocol.TypedMessage
import protocol.VersionInfo
import protocol.ZipMessage
import protocol.Configuration2

import com.valnovel.communication.locks.sources.commands.LockCommand
import com.valnovel.communication.locks.sources.commands.OpenLockCommand
import com.valnovel.communication.locks.sources.models.Device
import com.valnovel.communication.locks.sources.models.LockDeviceState
import com.valnovel.communication.locks.system.mappers.LockCommandSerializer
import com.valnovel.proto_gen.AmaterasuEncoder
import com.valnovel.proto_gen.SignatureKey
import com.valnovel.support.TimeProvider
import com.valnovel.transport.sources.connections.DeviceConnection
import com.valnovel.transport.sources.messages.RawMessage
import com.valnovel.transport.sources.transports.models.DeviceTransportType

import org.slf4j.LoggerFactory

import java.util.UUID

import com.google.protobuf.kotlin.toByteString

import rx.Observable

class SimpleLockSession(val device: Device, connection: DeviceConnection) :
    Session(device, connection) {


    /**
     * Results published on commandEvents for replies that are not plain lock-state updates.
     */
    sealed class CommandState {
        data class Error(val error: ErrorResponseEnvelopePayload) : CommandState()
        data class TransitDelivered(val uuid: UUID) : CommandState()
        /**
         * equals and hashCode here and in DeviceConfig compare array contents, because the
         * generated data-class versions would compare array references, so two events with equal
         * bytes would differ.
         */
        data class GetLogs(val logs: ByteArray) : CommandState() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false
                other as GetLogs
                return logs.contentEquals(other.logs)
            }

            override fun hashCode(): Int {
                return logs.contentHashCode()
            }
        }
        data class DeviceConfig(val deviceConfig: ByteArray) : CommandState() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false
                other as DeviceConfig
                return deviceConfig.contentEquals(other.deviceConfig)
            }

            override fun hashCode(): Int {
                return deviceConfig.contentHashCode()
            }
        }
        data class LockVersion(val version: String) : CommandState()
    }


    companion object {
        private val logger = LoggerFactory.getLogger(SimpleLockSession::class.java)
    }

    /**
     * Set only when a HandshakeState arrives, and both send paths subtract it from the current
     * time.
     */
    private var _sessionOpenTime = 0L
    /**
     * A PublishSubject does not replay, so subscribers see only events emitted after they
     * subscribe.
     */
    private val _commandEvents: PublishSubject<CommandState> = PublishSubject.create<CommandState>()
    val commandEvents: Observable<CommandState>
        get() = _commandEvents
    /**
     * The first key comes from a fresh random UUID's bytes, and the hello carries its salt.
     * Encoding and decoding always use the current value, so the handshake reply is decoded with
     * this first key.
     */
    private var signatureKey: SignatureKey = device.signature.deriveNewKey(
        UUID.randomUUID().toString().toByteArray()
    )

    /**
     * Only a non-Peripheral transport offers backward transit, and only a Peripheral one sends the
     * peer name. The token is Base64-decoded from deviceAccessToken.
     */
    private fun getPayload(bleTransport: Boolean): ClientHello {
        return ClientHello.newBuilder()
            .apply {
                val suggestBackwardTransitReceiving = !bleTransport
                setAcceptBackwardTransit(suggestBackwardTransitReceiving)
                setHelloSalt(signatureKey.salt.toByteString())
                setToken(Base64.decode(deviceAccessToken, Base64.DEFAULT).toByteString())
                setNow(TimeProvider.nowSince2015())
                if (bleTransport) {
                    setPeerName(this@SimpleLockSession.connectionPeerName)
                }
            }
            .build()
    }

    private fun handleInputMessageLatest(rawMessage: ByteArray) {
        if (rawMessage.isEmpty()) {
            return
        }
        // A null decode result drops the message silently.
        val message = AmaterasuEncoder.decode(rawMessage, signatureKey) ?: return
        logger.info("length=${rawMessage.size} type=${message.javaClass.name}")
        Log.d("LockSession", message.javaClass.name)
        when (message) {
            is HandshakeState -> {
                _sessionOpenTime = System.currentTimeMillis()
                // Replacing the key here means every later decode and send uses the
                // session-derived key, so it must happen before any post-handshake traffic.
                signatureKey = signatureKey.deriveNewKey(message.sessionSalt.toByteArray())
                setSessionState(Session.State.SESSION_OPENED)

                setLockState(message.state)
            }
            is ErrorResponseEnvelopePayload -> {
                // Only the exact text "unauthorized" changes state; every other error payload is
                // ignored.
                if (message.message == "unauthorized") {
                    setSessionState(Session.State.SESSION_UNAUTHORIZED)
                    _commandEvents.onNext(CommandState.Error(message))
                }
            }
            is StateMessage -> {
                setLockState(message.state)
            }
            is ZipMessage -> {
                _commandEvents.onNext(CommandState.GetLogs(message.zip.toByteArray()))
            }
            is IdMessage -> {
                // The id arrives without dashes; put them back before parsing
                val uuid = UUID.fromString(message.id.replace("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})".toRegex(), "$1-$2-$3-$4-$5"))
                _commandEvents.onNext(CommandState.TransitDelivered(uuid))
            }
            is TypedMessage -> {
                // Only the first binary entry is used, and it is reported as the same DeviceConfig
                // event that Configuration2 produces.
                _commandEvents.onNext(CommandState.DeviceConfig(message.binary[0].toByteArray()))
            }
            is Configuration2 -> {
                _commandEvents.onNext(CommandState.DeviceConfig((message.configuration).toByteArray()))
            }
            is VersionInfo -> {
                _commandEvents.onNext(CommandState.LockVersion(message.version))
            }
            else -> {
                setSessionState(Session.State.SESSION_UNAUTHORIZED)
                logger.info("Insight domain envelope type: (_message length ${rawMessage.size} bytes) ${message.javaClass.name}")
            }
        }
    }


    private fun handleInputMessageStable(rawMessage: ByteArray) {
        handleInputMessageLatest(rawMessage)
    }


    override fun unsubscribe() {

    }

    override fun handleInputMessages(messages: List<RawMessage>) {
        for (rawMessage in messages) {
            // Both branches currently reach handleInputMessageLatest, because the stable handler
            // delegates to it.
            when (deviceVersion) {
                Device.Version.Latest -> {
                    handleInputMessageLatest(rawMessage.message)
                }
                else -> {
                    handleInputMessageStable(rawMessage.message)
                }
            }
        }
    }

    private fun send(payload: Any, commandName: String) {
        // For example, a handshake at 10 000 ms followed by a send at 11 500 ms encodes 1500.
        val timeDelay = (System.currentTimeMillis() - _sessionOpenTime).toInt()
        logger.debug("send payload: $timeDelay")
        val serialized = AmaterasuEncoder.encode(payload, timeDelay, signatureKey)
        sendToConnection(serialized, commandName)
    }

    /**
     * The elapsed time goes into the encoded message as in send, while timeDelay is passed
     * separately to the connection.
     */
    private fun sendWithCommandDelay(payload: Any, commandName: String, timeDelay: Int) {
        val elapsedTime = (System.currentTimeMillis() - _sessionOpenTime).toInt()
        logger.debug("send payload: $elapsedTime")
        sendToConnectionWithCommandDelay(AmaterasuEncoder.encode(payload, elapsedTime, signatureKey), commandName, timeDelay)
    }

    /**
     * Only Opened and Closed map directly; every other FileSizes value is shown as Unavailable.
     */
    private fun setLockState(state: FileSizes) {

        val lockDeviceState: LockDeviceState
        when (state) {
            FileSizes.Opened -> {
                lockDeviceState = LockDeviceState.Opened
            }
            FileSizes.Closed -> {
                lockDeviceState = LockDeviceState.Closed
            }
            else -> {
                lockDeviceState = LockDeviceState.Unavailable
            }
        }

        setLockDeviceState(lockDeviceState)
    }


    fun helloLatest() {
        // A Peripheral transport counts as BLE for the hello. The offset is 0 because no session
        // open time exists yet.
        val byConnectionType = this.connectionType == DeviceTransportType.Peripheral
        val data = AmaterasuEncoder.encode(getPayload(byConnectionType), 0, signatureKey)
        sendToConnection(data, "Hello")
    }


    fun helloStable() {
        helloLatest()
    }

    /**
     * Returns with only a warning, sending nothing, if the command is null or the serializer gives
     * no payload for it.
     */
    fun sendCommand(command: LockCommand?) {
        if (command == null) {
            logger.warn("command is null")
            return
        }

        val payload = LockCommandSerializer.getPayload(command)
        if (payload == null) {
            logger.warn("command payload is null")
            return
        }

        if (command is OpenLockCommand) {
            // The connection delay is half the command's activeTime, so an activeTime of 5000
            // gives 2500.
            sendWithCommandDelay(payload, command.getType().name, command.activeTime / 2)
        } else {
            send(payload, command.getType().name)
        }

    }


    /**
     * Each byte becomes two lowercase hex digits, so the bytes 0x0A and 0xFF give "0aff".
     */
    fun ByteArray.toHexString(): String {
        return this.joinToString("") { String.format("%02x", it) }
    }



}
