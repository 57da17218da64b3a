/*
 * Emulates an NFC card so that a reader can exchange command APDUs with the phone.
 * processCommandApdu decodes each command and routes it by class byte to ISO SELECT, device-mode
 * ACTIVATE/INFO or SimpleLock AUTH/STATUS handlers, and each handler returns a ResponseAPDU that
 * is encoded back to bytes. Device mode needs a fixed order: a SELECT of the expected AID moves
 * the state from DESELECTED to SELECTED, ACTIVATE then moves it to ACTIVE_DEVICE, and only after
 * that is INFO accepted. onDeactivated resets this state. SimpleLock AUTH looks for a lock whose
 * id matches the hash sent by the reader and answers with a signed token built from that lock's
 * key.
 */
package com.valnovel.app.private_.nfc

import android.os.Bundle
import android.util.Base64
import android.util.Log
import com.valnovel.app.private_.LockDevice
import com.valnovel.app.private_.LockDeviceManager
import com.valnovel.app.private_.model.CryptoKeyModel
import com.valnovel.app.private_.nfc.helper7816x4.CommandAPDU
import com.valnovel.app.private_.nfc.helper7816x4.Helper7816x4
import com.valnovel.app.private_.nfc.helper7816x4.ResponseAPDU
import com.valnovel.support.TimeProvider
import com.valnovel.transport.system.base.HeaderLengthStreamer
import com.google.protobuf.kotlin.toByteString
import io.sentry.android.core.SentryLogcatAdapter
import protobuf.SignedDeviceToken
import messages.LazyDsl
import java.security.MessageDigest
import java.util.Arrays
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets

class HostApduService : android.nfc.cardemulation.HostApduService() {
    /**
     * Characters kept as they are when a lock id is turned into Base64 text in getHello; every
     * other character is replaced by '+'.
     */
    val allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    /**
     * Session step: SELECT needs DESELECTED, ACTIVATE needs SELECTED and INFO needs ACTIVE_DEVICE,
     * while the SimpleLock commands do not look at it.
     */
    private var state = State.DESELECTED

    /**
     * Set by a successful ACTIVATE from its 41-byte payload and zeroed again in onDeactivated.
     */
    private var deviceSerial: String? = null
    private var deviceRevision: Long = 0L
    private var firmwareVersion: Long = 0L
    private var objectId: Long = 0L
    private var deviceId: Long = 0L

    /**
     * AID the reader must send in SELECT, compared byte for byte with the command payload.
     */
    private var shushaAid: ByteArray? = null

    @JvmField
    var lockDeviceManager: LockDeviceManager? = null

    override fun onCreate() {
        super.onCreate()
        // Parsed once here so that commandIsoSelect compares bytes rather than hex text.
        shushaAid = HexBytes.hexStringToBytes("F0536875736861")
        sendResponseApdu(Helper7816x4.encodeResponseAPDU(selectionStep2()))
        // Puts the state back to DESELECTED after selectionStep2 set it to SELECTED, so the first
        // command of a session must still be a SELECT.
        state = State.DESELECTED
    }

    override fun onDeactivated(reason: Int) {
        Log.i(TAG, "Service was deactivated with reason $reason")

        // Resets only when something was selected; the device fields are zeroed so that values
        // from an earlier ACTIVATE are not seen in the next session.
        if (state != State.DESELECTED) {
            deviceSerial = null
            deviceRevision = 0L
            firmwareVersion = 0L
            objectId = 0L
            deviceId = 0L
            state = State.DESELECTED
        }
    }

    private fun selectionStep1(): ResponseAPDU {
        return selectionStep2()
    }

    /**
     * Completes selection by setting SELECTED, which commandDeviceActivate requires, and answers
     * with the success status.
     */
    private fun selectionStep2(): ResponseAPDU {
        state = State.SELECTED

        return ResponseAPDU(R_APDU_ISO_SUCCESS)
    }

    override fun processCommandApdu(commandApduBytes: ByteArray?, extras: Bundle?): ByteArray? {
        val hexCommandApdu = HexBytes.bytesToHexString(commandApduBytes)
        SentryLogcatAdapter.d(TAG, "hexCommandApdu = $hexCommandApdu")

        // Any decoding exception is answered with the ISO aborted status instead of leaving the
        // service.
        val command: CommandAPDU? = try {
            Helper7816x4.decodeCommandAPDU(commandApduBytes)
        } catch (e: Exception) {
            SentryLogcatAdapter.e(TAG, "Error decoding APDU", e)
            return Helper7816x4.encodeResponseAPDU(ResponseAPDU(R_APDU_ISO_COMMAND_ABORTED))
        }

        // Dispatches on the class byte: 0x00 for ISO, 0xF0 for device mode and 0x80 for
        // SimpleLock; a null command also falls into the else branch.
        val response: ResponseAPDU? = when (command?.cla) {
            0x00 -> executeIsoCommand(command)
            0xF0 -> executeDeviceCommand(command)
            0x80 -> executeSimpleLockCommand(command)
            else -> {
                SentryLogcatAdapter.d(TAG, "Unsupported APDU command class!")
                ResponseAPDU(R_APDU_ISO_CLASS_NOT_SUPPORTED)
            }
        }

        // A null response from a handler gives null bytes, and those are returned unchanged.
        val responseBytes = response?.let { Helper7816x4.encodeResponseAPDU(it) }

        SentryLogcatAdapter.d(
            TAG,
            "responseSw = ${response?.sw}" +
                " responseSw1 = ${response?.getSW1()}" +
                " responseSw2 = ${response?.getSW2()}"
        )

        return responseBytes
    }

    private fun executeIsoCommand(command: CommandAPDU?): ResponseAPDU? {
        // In the ISO class only SELECT (INS 0xA4) is handled.
        return if (command!!.ins == 0xA4) {
            // Команда выбора AID
            commandIsoSelect(command)
        } else {
            // APDU команда ISO не реализована
            SentryLogcatAdapter.d(TAG, "Unsupported APDU command ISO instruction!")
            ResponseAPDU(R_APDU_ISO_INSTRUCTION_NOT_SUPPORTED)
        }
    }

    private fun executeSimpleLockCommand(command: CommandAPDU?): ResponseAPDU? {
        return when (command!!.ins) {
            0x01 ->
                // Команда аутентификации
                commandSimpleLockAuth(command)
            0x02 ->
                // Команда запроса статуса
                commandSimpleLockStatus(command)
            else -> {
                // APDU команда SimpleLock протокола не реализована
                SentryLogcatAdapter.d(TAG, "Unknown SimpleLock mode APDU command instruction!")
                ResponseAPDU(R_APDU_ISO_INSTRUCTION_NOT_SUPPORTED)
            }
        }
    }

    private fun executeDeviceCommand(command: CommandAPDU?): ResponseAPDU? {
        return when (command!!.ins) {
            0x00 ->
                // Команда активации мобильного устройства для взаимодействия через NFC
                commandDeviceActivate(command)
            0x50 ->
                // Команда обмена сообщениями между устройством и телефоном
                commandDeviceInfo(command)
            else -> {
                // APDU команда режима работы "с устройства" не реализована
                SentryLogcatAdapter.d(TAG, "Unknown device mode APDU command instruction!")
                ResponseAPDU(R_APDU_SHUSHA_INSTRUCTION_NOT_SUPPORTED)
            }
        }
    }

    private fun commandIsoSelect(command: CommandAPDU?): ResponseAPDU {
        val aid = command!!.payload
        // Checks run in order. The state comes first, so a repeated SELECT is aborted even with
        // the correct AID; after that P1 must be 0x04, P2 must be 0x00 and the AID must match
        // exactly.
        return if (state != State.DESELECTED) {
            // AID уже был выбран или реализация ожидает завершения выполнения ранее пришедшей команды выбора
            SentryLogcatAdapter.d(
                TAG,
                "SELECT error: invalid state (AID was already selected or waiting for previous select completion)!"
            )

            ResponseAPDU(R_APDU_ISO_COMMAND_ABORTED)
        } else if (command.p1 != 0x04 ||
            command.p2 != 0x00 ||
            !aid.contentEquals(shushaAid)
        ) {
            // параметры P1, P2 должны быть 04 00, тело должно быть data = f0536875736861
            SentryLogcatAdapter.d(TAG, "SELECT error: invalid parameters (P1, P2) or data (AID)!")

            ResponseAPDU(R_APDU_ISO_WRONG_PARAMETER_VALUE)
        } else {
            selectionStep1()
        }
    }

    /**
     * Finds the lock whose id, read as Base64, equals lockHash and builds a SignedDeviceToken from
     * that lock's key. Returns null if no lock matches or if the signature is shorter than 8
     * bytes.
     */
    private fun getHello(nonce: ByteArray, lockHash: ByteArray): ByteArray? {
        val all: List<LockDevice?>? = lockDeviceManager?.getAll()

        var keyModel: CryptoKeyModel? = null

        if (all != null) {
            for (lock in all) {
                val lockId = lock?.getLockId()

                // Each character outside allowedChars becomes '+', so the id is valid Base64 text;
                // for example, the id "ab-c" becomes the bytes of "ab+c".
                var hash = lockId?.map { elem ->
                    if (allowedChars.contains(elem)) elem.code.toByte() else '+'.code.toByte()
                }!!

                // Pads with '/' up to 16 characters, and 16 Base64 characters decode to 12 bytes,
                // the size of the lock hash that AUTH extracts. An id of 16 or more characters is
                // left unpadded.
                while (hash.size < 16) {
                    hash = hash + '/'.code.toByte()
                }

                val decodedHash = Base64.decode(hash.toByteArray(), Base64.DEFAULT)

                var con = true
                if (!decodedHash.contentEquals(lockHash)) {
                    con = false
                }

                // The loop does not stop on a match, so when several locks match, the key of the
                // last one is used.
                if (con) {
                    keyModel = lock!!.key
                }
            }
        }

        if (keyModel == null) { // Not found the right key for encryption
            return null
        } else { // We found the right key for encrypted
            val accessTokenV3In64 = keyModel.getAccessTokenV3()
            val accessToken = Base64.decode(accessTokenV3In64, Base64.DEFAULT)
            val sessionKeyInBytes = keyModel.sessionKeyV3

            val timestampInt = TimeProvider.nowSince2015()
            val timestampInByte = HeaderLengthStreamer.intToByteArray(timestampInt)
            // The signed message is the timestamp bytes, then the decoded access token, then the
            // reader's 8-byte nonce.
            val timestampAccessTokenNonceNcc = concatAll(timestampInByte, accessToken, nonce)

            // hMacEncode returns an empty array on failure, and the size check below turns that
            // into a null result.
            val signature = hMacEncode(sessionKeyInBytes, timestampAccessTokenNonceNcc)
            if (signature.size < 8) {
                return null
            }

            val addressItem = LazyDsl.create(SignedDeviceToken.newBuilder())

            addressItem.timestamp = timestampInt
            addressItem.accessToken = accessToken.toByteString()
            // Only the first 8 bytes of the signature are sent in the token.
            addressItem.signature =
                signature.toByteString().substring(0, 8)

            return addressItem.build().toByteArray()
        }
    }

    /**
     * Arrays.copyOf extends first with zeros to the combined length, and second is then copied
     * over the tail; for example, [1,2] and [3] give [1,2,3].
     */
    private fun concat(first: ByteArray, second: ByteArray): ByteArray {
        val result = Arrays.copyOf(first, first.size + second.size)
        System.arraycopy(second, 0, result, first.size, second.size)
        return result
    }

    /**
     * Joins the arrays from left to right, starting from an empty array; with no arguments the
     * result is empty.
     */
    private fun concatAll(vararg byteVector: ByteArray): ByteArray {
        var result = ByteArray(0)
        for (i: ByteArray in byteVector) {
            result = concat(result, i)
        }
        return result
    }

    /**
     * Computes the HMAC-SHA256 of data under key and then hashes that result again with SHA-256.
     * Returns an empty array if the HMAC step throws (for example on a null or empty key), and the
     * plain HMAC if only the digest step throws.
     */
    fun hMacEncode(key: ByteArray?, data: ByteArray?): ByteArray {
        // HMAC
        val hMac = try {
            val instance = Mac.getInstance("HmacSHA256")
            val hmacKey = SecretKeySpec(key, "HmacSHA256")
            instance.init(hmacKey)
            instance.doFinal(data)
        } catch (e: Exception) {
            return byteArrayOf()
        }

        // SHA256
        return try {
            val messageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.digest(hMac)
        } catch (e: Exception) {
            hMac
        }
    }

    private fun commandSimpleLockAuth(command: CommandAPDU?): ResponseAPDU {
        val data = command!!.payload

        // Requires P1 = P2 = 0x00 and exactly 20 data bytes: an 8-byte nonce followed by a 12-byte
        // lock hash.
        if (command.p1 != 0x00 ||
            command.p2 != 0x00 ||
            data.size != 20
        ) {
            // Неправильные параметры
            SentryLogcatAdapter.d(TAG, "AUTHENTICATE (SimpleLock) error: invalid parameters (P1, P2) or data length!")

            return ResponseAPDU(R_APDU_ISO_WRONG_PARAMETER_VALUE)
        }

        val nonceNcc = Arrays.copyOfRange(data, 0, 8) // nonce-ncc
        val lockHash = Arrays.copyOfRange(data, 8, data.size) // message-block-1
        val sendReponce = getHello(nonceNcc, lockHash)
            // When getHello returns null, Ne is compared against -1, which a non-negative Ne
            // always passes, so a lock with no match still gets a success status with no data;
            // otherwise Ne must cover the whole token.
            return if (command.ne < (sendReponce?.size ?: -1)) {
                // maxResponseBytes слишком маленький для отправки нужного количества байт -- см. орисание команды AUTHENTICATE
                SentryLogcatAdapter.d(TAG, "AUTHENTICATE (SimpleLock) error: Ne too small, must be at least 4!")

                ResponseAPDU(R_APDU_ISO_WRONG_PARAMETER_VALUE)
            } else {
                val messageBlock1 = Arrays.copyOfRange(
                    data,
                    8,
                    20,
                ) // оставшиеся 12 байт сообщения -- message-block-1

                if (nonceNcc.isNotEmpty()) {
                    HexBytes.bytesToHexString(nonceNcc)
                }
                if (messageBlock1.isNotEmpty()) {
                    HexBytes.bytesToHexString(messageBlock1)
                }
                if (sendReponce != null && sendReponce.isNotEmpty()) {
                    HexBytes.bytesToHexString(sendReponce)
                }

                ResponseAPDU(R_APDU_ISO_SUCCESS, sendReponce)
            }
    }

    private fun commandSimpleLockStatus(command: CommandAPDU?): ResponseAPDU {
        // && binds tighter than ||, so the command is accepted only with P1 = 0x00 and P2 equal to
        // 0x01 or 0x02; for example, P2 = 0x03 is rejected.
        return if (command!!.p1 != 0x00 || command.p2 != 0x01 && command.p2 != 0x02) {
            // Неправильные параметры
            SentryLogcatAdapter.d(TAG, "STATUS (SimpleLock) error: invalid parameters (P1, P2)")

            ResponseAPDU(R_APDU_ISO_WRONG_PARAMETER_VALUE)
        } else {
            // Ответ на запрос состояния устройства в режиме импортированного протокола SimpleLock
            ResponseAPDU(R_APDU_ISO_SUCCESS)
        }
    }

    private fun commandDeviceActivate(command: CommandAPDU?): ResponseAPDU? {
        // ACTIVATE is accepted only right after SELECT. Once it succeeds the state is
        // ACTIVE_DEVICE, so a second ACTIVATE gets the invalid-state status.
        return if (state != State.SELECTED) {
            // Реализация ожидает выполнения команды выбора окончания или уже получила команду активации
            SentryLogcatAdapter.d(TAG, "ACTIVATE (device mode) error: invalid state (must be selected)!")

            ResponseAPDU(R_APDU_SHUSHA_INVALID_STATE)
        } else {
            // Проверяем как параметры P1, P2
            val p1 = command!!.p1
            val p2 = command.p2

            val deviceInfo = command.payload

            // Needs P1 = 0x01, P2 = 0x00 and a 41-byte payload, and then an Ne of at least 4 for
            // the fixed 4-byte reply.
            if (p2 != 0x00 || p1 != 0x01 || deviceInfo.size != 41) {
                // Неправильные параметры
                SentryLogcatAdapter.d(TAG, "ACVIVATE (device mode) error: invalid parameters (P1, P2) or data!")

                ResponseAPDU(R_APDU_SHUSHA_WRONG_PARAMETER_VALUE)
            } else if (command.ne <
                4
            ) {
                // maxResponseBytes слишком маленький для отправки нужного количества байт в фиксированном ответе
                SentryLogcatAdapter.d(TAG, "ACVIVATE (device mode) error: Ne too small, must be at least 4!")

                ResponseAPDU(R_APDU_SHUSHA_NE_TOO_SMALL)
            } else {
                // Payload layout: bytes 0-15 hold the serial, 16-19 the revision, 20-23 the
                // firmware version, 24-27 the object id, 28-31 the device id, 32-35 the mobile
                // timestamp and 36-37 reserved bytes; bytes 38-40 are not read.
                val serial = Arrays.copyOfRange(
                    deviceInfo,
                    0,
                    16,
                )

                val revision = Arrays.copyOfRange(
                    deviceInfo,
                    16,
                    20,
                )

                val version = Arrays.copyOfRange(
                    deviceInfo,
                    20,
                    24,
                )

                val objectIdBytes = Arrays.copyOfRange(
                    deviceInfo,
                    24,
                    28,
                )

                val deviceIdBytes = Arrays.copyOfRange(
                    deviceInfo,
                    28,
                    32,
                )

                val mobileTimeStamp = Arrays.copyOfRange(
                    deviceInfo,
                    32,
                    36,
                )

                val reservedBytes = Arrays.copyOfRange(
                    deviceInfo,
                    36,
                    38,
                )

                deviceSerial = if (serial.isEmpty()) "" else HexBytes.bytesToHexString(serial)
                // Each 4-byte field is read by IntBytes.bytesToInt32 with false as its flag and
                // stored in the Long fields.
                deviceRevision = IntBytes.bytesToInt32(revision, false)
                firmwareVersion = IntBytes.bytesToInt32(version, false)
                objectId = IntBytes.bytesToInt32(objectIdBytes, false)
                deviceId = IntBytes.bytesToInt32(deviceIdBytes, false)
                val mobileTimeDifference = IntBytes.bytesToInt32(mobileTimeStamp, false)

                // From here on INFO commands are accepted until the reader deselects.
                state = State.ACTIVE_DEVICE

                // The reply body is the constant 15 encoded by int32ToBytes as 4 bytes, which is
                // why Ne must be at least 4.
                val clientTimeStamp: ByteArray = IntBytes.int32ToBytes(
                    15,
                    true,
                )
                ResponseAPDU(R_APDU_ISO_SUCCESS, clientTimeStamp)
            }
        }
    }

    private fun commandDeviceInfo(command: CommandAPDU?): ResponseAPDU {
        // Accepted only after a successful ACTIVATE in the same session.
        return if (state != State.ACTIVE_DEVICE) {
            // Команда требует, чтобы устройство было активировано для взаимодействия через NFC
            SentryLogcatAdapter.d(TAG, "INFO (device mode) error: invalid state (must be activated by device)!")
            ResponseAPDU(R_APDU_SHUSHA_INVALID_STATE)
        } else {
            val infoCommandType = command!!.p1
            val info = command.payload
            // P1 gives the information type, and any value above 0x03 is rejected; otherwise the
            // command is answered with a plain success status.
            if (infoCommandType > 0x03) {
                // Неправильный тип информации
                SentryLogcatAdapter.d(TAG, "INFO (device mode) error: invalid P1 parameter (must be from 0x00 to 0x03)!")

                ResponseAPDU(R_APDU_SHUSHA_WRONG_PARAMETER_VALUE)
            } else {
                String(info!!, Charsets.UTF_8)

                ResponseAPDU(R_APDU_ISO_SUCCESS)
            }
        }
    }

    /**
     * Status words placed in ResponseAPDU: the ISO_ ones for success (0x9000) and general errors,
     * and the SHUSHA_ ones in the 0x6Fxx range for device-mode errors.
     */
    companion object {
        private val TAG = HostApduService::class.java.simpleName

        private const val R_APDU_SHUSHA_INVALID_STATE = 0x6F01
        private const val R_APDU_SHUSHA_INSTRUCTION_NOT_SUPPORTED = 0x6F02
        private const val R_APDU_SHUSHA_WRONG_PARAMETER_VALUE = 0x6F03
        private const val R_APDU_SHUSHA_DATA_SAVING_ERROR = 0x6F20
        private const val R_APDU_SHUSHA_NE_TOO_SMALL = 0x6F10

        private const val R_APDU_ISO_SUCCESS = 0x9000
        private const val R_APDU_ISO_CLASS_NOT_SUPPORTED = 0x6E00
        private const val R_APDU_ISO_COMMAND_ABORTED = 0x6F00
        private const val R_APDU_ISO_INSTRUCTION_NOT_SUPPORTED = 0x6D00
        private const val R_APDU_ISO_WRONG_PARAMETER_VALUE = 0x6AF0

        private const val R_APDU_JAVACARD_APPLET_SELECTION_FAILED = 0x6999
    }

    /**
     * Session steps that commandIsoSelect, commandDeviceActivate and onDeactivated move between.
     */
    private enum class State {
        DESELECTED,
        SELECT_WAIT,
        SELECTED,
        ACTIVE_DEVICE,
    }
}
