/*
 * Presents a CryptoKeyDto as an ICryptoKey, answering most calls straight from the DTO and from
 * the LockModel built out of it. Construction runs in declaration order: the dates are parsed, the
 * pacs code is pulled from the access token, and the lock is built with that code. After that, the
 * encryption flag and the DTO-derived settings are applied, and those settings also supply the
 * title. The GSM, Bluetooth, Wi-Fi Direct, cylinder and signature getters return null, while the
 * Wi-Fi host, password and MAC come from the lock's transports.
 */
package com.valnovel.app.private_.model

import com.valnovel.app.private_.model.keys.SignatureKeyModel
import com.valnovel.app.private_.model.keys.SmartKeySettingsModel
import com.valnovel.app.private_.model.locks.LockModel
import com.valnovel.app.private_.network.contracts.keys.CryptoKeyDto
import com.valnovel.app.private_.network.contracts.keys.SignatureKeyDto
import com.valnovel.app.private_.network.contracts.keys.UsageDto
import com.valnovel.communication.locks.sources.models.ICryptoKey
import com.valnovel.communication.locks.sources.models.LockDeviceState
import com.valnovel.proto_gen.SignatureKey
import com.valnovel.support.DateParser
import com.valnovel.transport.sources.transports.models.BleRayonicsCylinderTransportModel
import com.valnovel.transport.sources.transports.models.BluetoothTransportModel
import com.valnovel.transport.sources.transports.models.GsmTransportModel
import com.valnovel.transport.sources.transports.models.WifiDirectTransportModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Date
import java.util.UUID

class CryptoKeyModel(val dto: CryptoKeyDto) : ICryptoKey {
    var scheduleTimeAvailable: Long = 0
    var settings: SmartKeySettingsModel? = null
    private var _title: String? = null
    var state: State = State.Ok
    var pacsCode: ByteArray = byteArrayOf()

    var modified: Date? = DateParser.parseDate(dto.modified)
    var created: Date? = DateParser.parseDate(dto.created)
    private val _scheduleTimeOutAvailableState = MutableStateFlow(0)
    var scheduleTimeOutAvailableState: StateFlow<Int> = _scheduleTimeOutAvailableState
    /**
     * StateFlow keeps only the latest value and skips an emit equal to the current one, so
     * collectors never see a repeat.
     */
    suspend fun emitScheduleTimeOutAvailableState(time: Int) {
        _scheduleTimeOutAvailableState.emit(time)
    }

    init {
        try {
            // The token is Base64-decoded and parsed as a SignedEnvelope. Its payload is parsed
            // again as an Envelope, whose access token payload holds the pacs code.
            pacsCode =
                protocol.Envelope.fromByteString(
                    protocol.SignedEnvelope.parseFrom(
                        android.util.Base64.decode(
                            dto.accessToken,
                            0
                        )
                    ).payload
                ).accessTokenEnvelopePayload.pacsCode.toByteArray()
        } catch (e: Exception) {
            // The pacs code stays empty when the access token can't be parsed
        }
    }

    enum class State {
        Ok,
        Unpaid,
        Blocked
    }

    /**
     * Blocked and Unpaid both count as unpaid.
     */
    fun isPaid() = state == State.Ok

    /**
     * Splits the text into lines and maps each line's part before the first ':' to its part after the last ':'.
     */
    private fun associateStringICAL(
        input: String
    ): Map<String, String> {
        // A line without ':' maps to itself, and a later line with the same key replaces an
        // earlier one. Only '\n' splits lines, so a trailing '\r' stays in the value. For example,
        // "A:b:c" gives A to c.
        return input.split("\n")
            .map {
                it.split(":")
            }
            .associate {
                it.first() to it.last()
            }
    }

    /**
     * Must stay after the first init block, which fills pacsCode; placed earlier, the lock would
     * get the empty array.
     */
    val lock = LockModel(dto.lock,pacsCode, dto.created)
    /**
     * settings is assigned during construction, so this throws only if a caller later sets it to
     * null.
     */
    override fun notifyWhenClosed() = settings!!.notifyWhenClosed
    override fun getAccessToken(): String = dto.accessToken ?: ""
    override fun getTitle(): String = _title ?: ""
    override fun getLockId(): String = lock.id
    override fun getId(): UUID = UUID.fromString(dto.id)
    override fun getGsm(): GsmTransportModel? = null
    override fun getBluetooth(): BluetoothTransportModel? = null
    override fun getWifi(): WifiDirectTransportModel? = null
    override fun getBleRayonicsCylinder(): BleRayonicsCylinderTransportModel? = null
    override fun getSignature(): SignatureKey? = null
    override fun getSignatureKeyV3(): String = dto.signatureKeyV3.token
    override fun getInternetUrl(): String = lock.transports.internet.url
    override fun getAccessTokenV3(): String? = dto.accessTokenV3
    override fun getValidFrom(): Date = DateParser.parseDate(dto.period.from)
    override fun getValidTill(): Date = DateParser.parseDate(dto.period.till)

    override fun isSmartDoor(): Boolean = dto.isSmartDoor

    override fun isValid(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Both bounds are exclusive: with from at 1000 ms and till at 2000 ms, the key is valid at
        // 1500 but not at 1000 or 2000.
        return validFrom.time < currentTime && validTill.time > currentTime
    }

    override fun internetValid(): Boolean {
        // Online opening needs a V3 access token and a URL that is neither null nor empty.
        return accessTokenV3 != null && lock.transports.internet.url != null && lock.transports.internet.url != ""
    }

    override fun setOnlineOpenState(state: LockDeviceState) {
    }

    override fun setSwitchBotState(state: LockDeviceState?) {
    }

    var isEncrypted: Boolean = false
    val compositeKeyId: UUID get()= UUID.fromString(dto.compositeKeyId)

    fun getPrivateDto() = dto

    val signatureAlgorithm : SignatureKeyDto.AlgorithmDtoType
        get()= dto.signatureKey.getAlgorithm()

    /**
     * Decoded again on every read, giving a new array each time.
     */
    val sessionKey : ByteArray get() = android.util.Base64.decode(dto.signatureKey.token, android.util.Base64.DEFAULT)
    val sessionKeyV3 : ByteArray get() = android.util.Base64.decode(dto.signatureKeyV3.token, android.util.Base64.DEFAULT)

    val wifiDirectMacTemporary get() = dto.lock.transports.wiFiDirect?.macAddress

    override fun getWifiHost(): String? = dto.lock.transports.wiFiDirect?.host
    override fun getWifiPassword(): String? = dto.lock.transports.wiFiDirect?.password

    /**
     * A missing usage falls back to a default UsageDto.
     */
    val usage : KeyUsageModel get() = KeyUsageModel(dto.usage ?: UsageDto())

    fun setNewSettings(settings: SmartKeySettingsModel) {
        this.settings = settings
        _title = settings.title
    }

    fun setTitle(title: String?) {
        _title = title
    }

    /**
     * Runs after the initializer of isEncrypted, so the DTO value replaces the false default.
     */
    init {
        isEncrypted = dto.isEncrypted
        setNewSettings(SmartKeySettingsModel(dto))
    }

    companion object {
        private fun convert(algorithm: SignatureKeyDto.AlgorithmDtoType): SignatureKeyModel.SignatureAlgorithmType =
            when (algorithm) {
                SignatureKeyDto.AlgorithmDtoType.hmacSha1 -> SignatureKeyModel.SignatureAlgorithmType.hmacSha1
                SignatureKeyDto.AlgorithmDtoType.hmacSha256 -> SignatureKeyModel.SignatureAlgorithmType.hmacSha256
            }
    }
}
