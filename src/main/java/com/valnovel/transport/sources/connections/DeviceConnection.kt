/*
 * Base for one link to a device: holds a status, an rssi value and an optional timeout timer, and
 * leaves the transport work to the subclass's connectCore, disconnectCore and sendCore. connect
 * proceeds only from Disconnected, and disconnect only when the status is neither Disconnecting
 * nor Disconnected, so repeated calls do nothing. Every status change goes through setStatus,
 * which drops repeats and pushes each new value to statusChanged. Equality is decided by concrete
 * class and MAC address, ignoring case.
 */
package com.valnovel.transport.sources.connections

import rx.subjects.BehaviorSubject
import com.valnovel.support.Timer
import com.valnovel.transport.sources.messages.RawMessage
import com.valnovel.transport.sources.transports.models.DeviceTransportType
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import rx.Observable

abstract class DeviceConnection protected constructor(
        val type: DeviceTransportType,
        rssi: Int = 0,
        timeout: Long = TIMEOUT
) {
    companion object {
        private val logger = LoggerFactory.getLogger(DeviceConnection::class.java)
        private const val TIMEOUT: Long = 5000 // 5 секунд
    }

    abstract val inputData: Observable<List<RawMessage>>
    protected abstract fun sendCore(data: ByteArray)
    protected abstract fun connectCore()
    protected abstract fun disconnectCore(reason: String)

    abstract val macAddress: String
    abstract val name:String

    /**
     * Starts from the constructor value and changes only through updateRssi.
     */
    var rssi: Int = rssi
        private set

    private var connectionTimeout: com.valnovel.support.Timer? = null
    val statusChanged: BehaviorSubject<Status> = BehaviorSubject.create()
    var status = Status.Disconnected
        private set

    fun cancelTimeOut() {
        connectionTimeout?.cancel()
    }

    fun connect() {
        log(logger, "connect()")
        if (status != Status.Disconnected) {
            log(logger, "connect()")
            return
        }

        // Connecting is set before connectCore, so a second connect() during the attempt returns
        // at the guard above.
        setStatus(Status.Connecting)
        connectCore()
    }

    fun disconnect(reason: String) {
        if (status != Status.Disconnecting && status != Status.Disconnected) {
            warn(logger, "disconnect '$reason'")
            setStatus(Status.Disconnecting)
            disconnectCore(reason)
        }
    }

    /**
     * For example, two links of the same class to "AA:bb" and "aa:BB" are equal, while a link of a
     * different class to the same address is not.
     */
    override fun equals(other: Any?) =
        other != null && other.javaClass == javaClass && (other as DeviceConnection).macAddress.equals(macAddress, ignoreCase = true)

    val isConnected: Boolean
        get() = status == Status.Connected

    override fun hashCode(): Int {
        return macAddress.hashCode()
    }

    protected fun log(logger: Logger, message: String) {
        logger.info("$this $message")
    }

    /**
     * Any pending timer is cancelled before a new one starts, so only the latest call can fire
     * after TIMEOUT. The default action calls disconnectCore directly and skips the move to
     * Disconnecting that disconnect makes.
     */
    fun restartTimeout(action: () -> Unit = {
        disconnectCore("time out connection")
    }) {
        connectionTimeout?.cancel()
        connectionTimeout = Timer { action() }
        connectionTimeout?.start(TIMEOUT)
    }

    /**
     * Passes the bytes straight to sendCore without checking status; any framing belongs to the
     * subclass.
     */
    fun send(data: ByteArray, commandName: String) = sendCore(data)

    /**
     * Every request is logged, but setting the current status again emits nothing. statusChanged
     * therefore carries only real transitions, and new subscribers get the latest one, with
     * nothing before the first change.
     */
    protected fun setStatus(status: Status) {
        log(logger, "status=${status.name}")
        if (this.status == status) {
            return
        }

        this.status = status
        statusChanged.onNext(status)
    }

    override fun toString(): String {
        return "DeviceConnection{" +
                "type=" + type +
                ", address=" + macAddress +
                ", status=" + status +
                ", rssi=" + rssi +
                '}'
    }

    protected fun updateRssi(rssi: Int) {
        log(logger, "rssi: $rssi")
        this.rssi = rssi
    }

    protected fun warn(logger: Logger, message: String, tr: Throwable? = null) = logger.warn("$this $message", tr)

    enum class Status {
        Disconnected, Connecting, Connected, Disconnecting
    }
}
