/*
 * Converts the app.crypto key model into network contract DTOs, one extension function per type.
 * toCryptoKeyDto is the entry point and delegates each nested part to its own converter: the lock
 * goes through toLockDto into toTransportDto, and usage goes through toUsageDto into
 * toRestrictionDto. Each converter builds a fresh DTO and copies fields across. Only the transport
 * step checks its input.
 */
package lock.dto

import app.crypto.CryptoKeyLib
import app.crypto.LockLib
import app.crypto.LockSettings
import app.crypto.PeriodLib
import app.crypto.RestrictionModel2
import app.crypto.SignatureKey2
import app.crypto.TransportLib
import app.crypto.Usage2
import com.valnovel.app.private_.network.contracts.keys.CryptoKeyDto
import com.valnovel.app.private_.network.contracts.keys.KeySettingsDto
import com.valnovel.app.private_.network.contracts.keys.RestrictionDto
import com.valnovel.app.private_.network.contracts.keys.SignatureKeyDto
import com.valnovel.app.private_.network.contracts.keys.UsageDto
import com.valnovel.app.private_.network.contracts.keys.family.PeriodDto
import com.valnovel.app.private_.network.contracts.locks.LockDto
import com.valnovel.app.private_.network.contracts.locks.transports.BluetoothLeLockTransportDto
import com.valnovel.app.private_.network.contracts.locks.transports.BluetoothLockTransportDto
import com.valnovel.app.private_.network.contracts.locks.transports.TransportDto

fun CryptoKeyLib.toCryptoKeyDto() = CryptoKeyDto().apply {
    // Inside apply, bare names resolve to the new DTO, so the labelled this@toCryptoKeyDto is what
    // reads the source; without the label each field would be copied onto itself.
    id = this@toCryptoKeyDto.id
    title = this@toCryptoKeyDto.title
    lock = this@toCryptoKeyDto.lock.toLockDto()
    signatureKey = this@toCryptoKeyDto.signatureKey.toSignatureKeyDto()
    accessToken = this@toCryptoKeyDto.accessToken
    settings = this@toCryptoKeyDto.settings.toKeySettingsDto()
    usage = this@toCryptoKeyDto.usage.toUsageDto()
    period = this@toCryptoKeyDto.period.toPeriodDto()
    created = this@toCryptoKeyDto.created
}

/**
 * Boolean settings are read through is-prefixed accessors and written to the DTO's unprefixed
 * fields.
 */
fun LockSettings.toKeySettingsDto(): KeySettingsDto = KeySettingsDto().apply {
    keepDoorOpened = this@toKeySettingsDto.keepDoorOpened
    useMethod1 = this@toKeySettingsDto.isUseMethod1
    useMethod2 = this@toKeySettingsDto.isUseMethod2
    activeDistance = this@toKeySettingsDto.activeDistance
    autoOpen = this@toKeySettingsDto.isAutoOpen
    autoClose = this@toKeySettingsDto.isAutoClose
    keepOpenedWhileStayingNear = this@toKeySettingsDto.isKeepOpenedWhileStayingNear
}

fun RestrictionModel2.toRestrictionDto(): RestrictionDto = RestrictionDto().apply {
    key = this@toRestrictionDto.key
    value = this@toRestrictionDto.value
    type = this@toRestrictionDto.type
}

fun SignatureKey2.toSignatureKeyDto(): SignatureKeyDto = SignatureKeyDto().apply {
    salt = this@toSignatureKeyDto.salt
    token = this@toSignatureKeyDto.token
    algorithm = this@toSignatureKeyDto.algorithm
}

fun Usage2.toUsageDto(): UsageDto = UsageDto().apply {
    // Restrictions are mapped one by one in order, and an empty list yields an empty list.
    restrictions = this@toUsageDto.restrictions.map { it.toRestrictionDto() }
}

fun PeriodLib.toPeriodDto(): PeriodDto = PeriodDto(from, till)

fun LockLib.toLockDto(): LockDto = LockDto().apply {
    id = this@toLockDto.id
    transports = this@toLockDto.transports.toTransportDto()
}

/**
 * Folds the whole list into a single TransportDto, with each entry filling the slot for its type.
 * A later entry of the same type replaces an earlier one, and entries with any other type string
 * are skipped. An empty list leaves both slots unassigned.
 */
fun List<TransportLib>.toTransportDto(): TransportDto = TransportDto().apply {
    this@toTransportDto.forEach {
        when (it.type) {
            "blueToothLe" -> {
                val blt = BluetoothLeLockTransportDto().apply {
                    // A single missing field throws, which aborts the whole conversion, including
                    // the enclosing toCryptoKeyDto call.
                    if (it.deviceName == null || it.macAddress == null || it.serviceUuid == null || it.charDataUuid == null
                        || it.charRssiUuid == null
                    )
                        throw IllegalArgumentException("Unknown transport parameters")
                    // Here it is still the TransportLib from forEach, while the unqualified names
                    // are fields of the new transport DTO.
                    deviceName = it.deviceName!!
                    macAddress = it.macAddress!!
                    serviceUuid = it.serviceUuid!!
                    charDataUuid = it.charDataUuid!!
                    charRssiUuid = it.charRssiUuid!!
                    type = TransportDto.TransportsType.blueToothLe
                }
                bluetoothLe = blt
            }

            "blueTooth" -> {
                val bt = BluetoothLockTransportDto().apply {
                    // Classic Bluetooth needs the insecure and secure UUIDs instead of the service
                    // and characteristic UUIDs.
                    if (it.deviceName == null || it.macAddress == null || it.insecureUuid == null || it.secureUuid == null)
                        throw IllegalArgumentException("Unknown transport parameters")
                    deviceName = it.deviceName!!
                    macAddress = it.macAddress!!
                    insecureUuid = it.insecureUuid!!
                    secureUuid = it.secureUuid!!
                    type = TransportDto.TransportsType.blueTooth
                }
                bluetooth = bt
            }
        }
    }
}
