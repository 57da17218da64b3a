/*
 * LockDevice wraps a CryptoKeyModel and answers the ICryptoKey contract mostly by reading from
 * that key. It also holds the live lock state reported from outside. setState is the main entry
 * point: it records the BLE state, works out whether a session is open, and then publishes the
 * change on stateChanged. The online-open and switch-bot states are separate flows that are set
 * directly. Equality and hashing rest on the key alone.
 */
package com.valnovel.app.private_

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import com.valnovel.app.private_.model.CryptoKeyModel
import com.valnovel.app.private_.model.keys.SmartKeySettingsModel
import com.valnovel.app.private_.network.contracts.keys.SignatureKeyDto
import com.valnovel.communication.locks.sources.models.ICryptoKey
import com.valnovel.communication.locks.sources.models.LockDeviceBleState
import com.valnovel.communication.locks.sources.models.LockDeviceState
import com.valnovel.proto_gen.SignatureKey
import com.valnovel.transport.sources.transports.models.BleRayonicsCylinderTransportModel
import com.valnovel.transport.sources.transports.models.BluetoothTransportModel
import com.valnovel.transport.sources.transports.models.DeviceTransportType
import com.valnovel.transport.sources.transports.models.GsmTransportModel
import com.valnovel.transport.sources.transports.models.WifiDirectTransportModel

import org.slf4j.LoggerFactory

import java.util.Date
import java.util.UUID

data class LockDevice(
    var key: CryptoKeyModel
): ICryptoKey {
    private val _isExpired: Boolean = false

    /**
     * Starts as Unavailable with the Central transport type, so collectors see this value before
     * any setState call.
     */
    private val _stateChanged: MutableStateFlow<LockDeviceBleState> = MutableStateFlow(LockDeviceBleState(LockDeviceState.Unavailable, DeviceTransportType.Central))
    private val _onlineOpenState: MutableStateFlow<LockDeviceState> = MutableStateFlow(LockDeviceState.Unavailable)
    private val _switchBotState: MutableStateFlow<LockDeviceState> = MutableStateFlow(LockDeviceState.Unavailable)

    val stateChanged: StateFlow<LockDeviceBleState> get() = _stateChanged
    val onlineStateChanged: StateFlow<LockDeviceState> get() = _onlineOpenState
    val switchBotState: StateFlow<LockDeviceState> get() = _switchBotState

    /**
     * Becomes true only when setState accepts Opened or Closed, and false for any other accepted
     * state.
     */
    var isSessionOpened: Boolean = false
        private set

    /**
     * Nullable in type, but the shown code only assigns non-null values to it, starting from
     * Unavailable.
     */
    var state: LockDeviceState? = LockDeviceState.Unavailable
        private set

    override fun getAccessToken() = key.accessToken
    override fun getAccessTokenV3() = key.accessTokenV3

    override fun getBleRayonicsCylinder(): BleRayonicsCylinderTransportModel? = key.lock.transports.bleRayonicsCylinder
    override fun getBluetooth(): BluetoothTransportModel = key.lock.transports.blueTooth
    override fun getGsm(): GsmTransportModel = key.lock.transports.gsm
    override fun getId(): UUID = key.id
    override fun getInternetUrl() = key.internetUrl
    override fun getLockId() = key.lockId

    /**
     * Reads through key.dto on each access, so it follows the new key after update.
     */
    val metadataType get() = key.dto.lock.metadata.type

    val scheduleTimeAvailable get() = key.scheduleTimeAvailable
    val scheduleTimeOutAvailableState get() = key.scheduleTimeOutAvailableState
    var settings: SmartKeySettingsModel?
        get() = key.settings
        set(value) {
            key.settings = value
        }

    /**
     * Builds a new SignatureKey on every call, pairing the mapped algorithm with the key's
     * sessionKey.
     */
    override fun getSignature() = SignatureKey(
        convert(key.signatureAlgorithm),
        key.sessionKey
    )

    override fun getSignatureKeyV3() = key.signatureKeyV3

    override fun getTitle(): String = key.title

    override fun getValidFrom(): Date = key.validFrom
    override fun getValidTill(): Date = key.validTill
    override fun getWifi(): WifiDirectTransportModel? = key.wifi
    override fun getWifiHost(): String? = key.wifiHost
    override fun getWifiPassword(): String? = key.wifiPassword

    val isAutoOpenAllowed: Boolean = true

    companion object {
        private val logger = LoggerFactory.getLogger(LockDevice::class.java)

        /**
         * The when has no else branch, so every constant of AlgorithmDtoType must be mapped here.
         */
        private fun convert(algorithm: SignatureKeyDto.AlgorithmDtoType): SignatureKey.SignatureAlgorithmType {
            return when (algorithm) {
                SignatureKeyDto.AlgorithmDtoType.hmacSha1 -> SignatureKey.SignatureAlgorithmType.hmacSha1
                SignatureKeyDto.AlgorithmDtoType.hmacSha256 -> SignatureKey.SignatureAlgorithmType.hmacSha256
            }
        }
    }

    private fun setSessionOpenedFlag(opened: Boolean) {
        this.isSessionOpened = opened
    }

    /**
     * Only the key is compared; state and the flows are ignored, so two devices with equal keys
     * but different states are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LockDevice) return false

        if (key != other.key) return false

        return true
    }

    /**
     * Matches equals, but key is a var, so update changes the hash of a device already stored in a
     * hash-based collection.
     */
    override fun hashCode(): Int = key.hashCode()

    override fun toString(): String {
        return "LockDevice(key=$key)"
    }

    fun update (key: CryptoKeyModel) {
        this.key = key
    }

    override fun internetValid(): Boolean = key.internetValid()

    fun isAutoOpen(): Boolean = settings?.autoOpen ?: false

    /**
     * Unauthorized and Unavailable count as out of sight, and the !! throws if state is ever null.
     */
    fun isDeviceInSight() = state!!.oneOf(LockDeviceState.Closed, LockDeviceState.Opened, LockDeviceState.Connecting, LockDeviceState.Insight)

    fun isKeepOpened(): Boolean = settings?.keepOpenedWhileStayingNear ?: false

    override fun isSmartDoor(): Boolean = key.isSmartDoor()

    override fun isValid(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Both bounds are strict: with validFrom at 1000 ms and the current time also 1000 ms, the
        // key is not yet valid.
        return (validFrom.time < currentTime && validTill.time > currentTime)
    }

    override fun notifyWhenClosed(): Boolean {
        return key.settings?.notifyWhenClosed ?: false
    }

    /**
     * StateFlow itself drops a value equal to the current one, so repeated equal states emit
     * nothing.
     */
    override fun setOnlineOpenState(state: LockDeviceState) {
        _onlineOpenState.value = state
    }

    fun setState(lockDeviceBleState: LockDeviceBleState) {
        val newState = lockDeviceBleState.lockBleState

        if (state != null)
            logger.info("msg mapState to ${newState.name} from ${state!!.name} for device ${key.title}")

        // A repeated state is dropped, and Insight arriving while Connecting is ignored, so
        // Connecting then Insight leaves state at Connecting. In both cases the session flag and
        // stateChanged keep their old values, even if the transport type differs.
        if (state == newState || (state == LockDeviceState.Connecting && newState == LockDeviceState.Insight))
            return

        logger.info("msg ${newState.name}")
        this.state = newState

        // Opened and Closed both mean an open session; every other state clears the flag before
        // the flow is updated.
        when (newState) {
            LockDeviceState.Opened -> setSessionOpenedFlag(true)
            LockDeviceState.Closed -> setSessionOpenedFlag(true)

            LockDeviceState.Unavailable -> setSessionOpenedFlag(false)
            LockDeviceState.Connecting -> setSessionOpenedFlag(false)
            LockDeviceState.Insight -> setSessionOpenedFlag(false)
            LockDeviceState.Unauthorized -> setSessionOpenedFlag(false)
            else -> setSessionOpenedFlag(false)
        }

        // The flow is updated right after the field `state`, so stateChanged follows it in order.
        _stateChanged.value = lockDeviceBleState
    }

    override fun setSwitchBotState(state: LockDeviceState) {
        _switchBotState.value = state
    }
}
