/*
 * Base class for a live link to one lock device. On construction it subscribes to the connection:
 * incoming raw messages go to the subclass's handleInputMessages, and a Disconnected status closes
 * the session. Subclasses publish command results through setLockDeviceState and session status
 * through setSessionState, which callers observe through the two getters. closeSession emits
 * SESSION_CLOSED, completes the state stream, drops both subscriptions and then calls the subclass
 * unsubscribe hook.
 */
package com.valnovel.communication.locks.system.models

import rx.schedulers.Schedulers

import rx.subjects.PublishSubject

import com.valnovel.communication.locks.sources.models.Device
import com.valnovel.communication.locks.sources.models.LockDeviceState
import com.valnovel.transport.sources.connections.DeviceConnection
import com.valnovel.transport.sources.connections.PeripheralConnection
import com.valnovel.transport.sources.messages.RawMessage
import com.valnovel.transport.sources.transports.models.DeviceTransportType

import org.slf4j.LoggerFactory

import rx.Observable
import rx.Subscription

abstract class Session(private val device: Device,
                       private val connection: DeviceConnection) {

    enum class State {
        SESSION_OPENED,
        SESSION_CLOSED,
        SESSION_UNAUTHORIZED
    }

    // вывод данных об успехе работы команд
    private val _lockDeviceState: PublishSubject<LockDeviceState> = PublishSubject.create<LockDeviceState>()

    // обозначение сессии
    private val sessionState: PublishSubject<State> = PublishSubject.create<State>()

    // Delay
    private var lastCommandTime: Long = 0
    /**
     * Minimum gap in milliseconds required after lastCommandTime before the next throttled send;
     * it is capped at OPEN_DELAY.
     */
    private var commandDelay: Long = 0

    // Текущие подписки
    private var connectionDisconnected: Subscription? = null
    private var inputData: Subscription? = null

    /**
     * Both subscription fields are nulled by closeSession, so this stays false after closing even
     * if the connection is still up.
     */
    fun getIsAlive(): Boolean =
        connectionIsConnected && inputData != null && connectionDisconnected != null

    // закрытие сессии
    fun closeSession() {
        // обновляет состояние сессии на "SESSION_CLOSED"
        sessionState.onNext(State.SESSION_CLOSED)
        // завершает поток состояний сессии
        sessionState.onCompleted()
        // Закрытие подписок
        connectionDisconnected?.unsubscribe()
        connectionDisconnected = null
        inputData?.unsubscribe()
        inputData = null
        // The subclass hook runs last, after the base subscriptions are already released.
        unsubscribe()
    }

    protected abstract fun unsubscribe()

    fun disconnect() {
        connection.disconnect("Disconnect event" + deviceLockId)
    }

    fun sendToConnectionWithCommandDelay(data: ByteArray, commandName: String, timeDelay: Int) {
        // Elapsed time must strictly exceed the delay, or the data is dropped with no error.
        // Example: last send at 10000 with delay 2000; a call at 11500 is dropped and a call at
        // 12001 is sent. The first call always passes because both fields start at 0.
        if (commandDelay < System.currentTimeMillis() - lastCommandTime) {
            lastCommandTime = System.currentTimeMillis()
            // For example, timeDelay 5000 becomes 2000 and 500 stays 500.
            commandDelay = if (timeDelay > Session.OPEN_DELAY) Session.OPEN_DELAY.toLong() else timeDelay.toLong()
            connection.send(data, commandName)
            logger.info("sent $commandName to ${device.lockId} via $connection")
        }
    }

    /**
     * Not throttled, and lastCommandTime is not updated, so it never holds back a later throttled
     * send.
     */
    fun sendToConnection(data: ByteArray, commandName: String) {
        connection.send(data, commandName)
        logger.info("sent $commandName to ${device.lockId} via $connection")
    }

    protected abstract fun handleInputMessages(messages: List<RawMessage>)

    fun setLockDeviceState(newState: LockDeviceState) {
        _lockDeviceState.onNext(newState)
    }

    fun setSessionState(newState: State) {
        sessionState.onNext(newState)
    }

    /**
     * PublishSubject does not replay, so a subscriber only sees states emitted after it
     * subscribes.
     */
    fun getLockDeviceState(): Observable<LockDeviceState> = _lockDeviceState
    fun getSessionState(): Observable<State> = sessionState

    // Данные связанные с подключением
    val deviceAccessToken: String
        get() = device.accessToken

    val deviceLockId: String
        get() = device.lockId

    val deviceVersion: Device.Version
        get() = device.version

    val connectionIsConnected: Boolean
        get() = connection.isConnected

    val connectionPeerName: String
        get() = (connection as PeripheralConnection).peerName

    val connectionType: DeviceTransportType
        get() = connection.type

    companion object {
        private val logger = LoggerFactory.getLogger(Session::class.java)
        private const val OPEN_DELAY = 2000
        private const val HELLO_TIMEOUT = 3000
    }

    // Инициализирует сессию с конкретным устройством
    init {
        // при отключении от устройства обрабатывает событие закрытия сессии
        connectionDisconnected = connection.statusChanged
            .filter { it == DeviceConnection.Status.Disconnected }
            .subscribeOn(Schedulers.io())
            .subscribe {
            // Runs when the connection reports Disconnected, so the session is closed without a
            // caller asking.
            closeSession()
        }
        // подписывается на входящие сообщения
        inputData = connection.inputData
            .subscribeOn(Schedulers.io())
            .subscribe { http -> handleInputMessages(http) }
    }

}
