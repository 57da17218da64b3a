/*
 * Moves keyless-access crypto keys between three forms: network models become database rows, and
 * database rows become domain objects. toDbData splits a list of network keys into key rows plus
 * separate transport and restriction rows, and tags each of those rows with the id of the key it
 * belongs to. Going the other way, a key row is reassembled with its transports and restrictions.
 * The transports are placed under the lock, and the restrictions are wrapped in Usage. Nested
 * parts such as metadata, period, settings and signature key are mapped field by field in both
 * directions.
 */
package com.beldevia.data.model.mappers

import com.beldevia.data.model.db.CoordinateDb
import com.beldevia.data.model.db.CryptoKeyDb
import com.beldevia.data.model.db.CryptoKeyDbData
import com.beldevia.data.model.db.CryptoKeyWithTransportAndRestrictions
import com.beldevia.data.model.db.LockDb
import com.beldevia.data.model.db.MetadataDb
import com.beldevia.data.model.db.PeriodDb
import com.beldevia.data.model.db.RestrictionDb
import com.beldevia.data.model.db.SettingsDb
import com.beldevia.data.model.db.SignatureKeyDb
import com.beldevia.data.model.db.TransportDb
import com.beldevia.data.model.domain.keyless_access.Coordinate
import com.beldevia.data.model.domain.keyless_access.CryptoKey
import com.beldevia.data.model.domain.keyless_access.Lock
import com.beldevia.data.model.domain.keyless_access.Metadata
import com.beldevia.data.model.domain.keyless_access.Period
import com.beldevia.data.model.domain.keyless_access.Restriction
import com.beldevia.data.model.domain.keyless_access.Settings
import com.beldevia.data.model.domain.keyless_access.SignatureKey
import com.beldevia.data.model.domain.keyless_access.Transport
import com.beldevia.data.model.domain.keyless_access.Usage
import com.beldevia.data.model.network.keyless_access.CoordinateNt
import com.beldevia.data.model.network.keyless_access.CryptoKeyNt
import com.beldevia.data.model.network.keyless_access.LockNt
import com.beldevia.data.model.network.keyless_access.MetadataNt
import com.beldevia.data.model.network.keyless_access.PeriodNt
import com.beldevia.data.model.network.keyless_access.RestrictionNt
import com.beldevia.data.model.network.keyless_access.SettingsNt
import com.beldevia.data.model.network.keyless_access.SignatureKeyNt
import com.beldevia.data.model.network.keyless_access.TransportNt

/**
 * This function does not filter transports or restrictions by key id. Every transport and
 * restriction in this object is attached to this key, so they must already belong to it.
 */
fun CryptoKeyWithTransportAndRestrictions.toCryptoKey() = CryptoKey(
    id = cryptoKey.id,
    accessToken = cryptoKey.accessToken,
    compositeKeyId = cryptoKey.compositeKeyId,
    created = cryptoKey.created,
    lock = cryptoKey.lock.toDomain(transports),
    modified = cryptoKey.modified,
    period = cryptoKey.period.toDomain(),
    settings = cryptoKey.settings.toDomain(),
    signatureKey = cryptoKey.signatureKey.toDomain(),
    title = cryptoKey.title,
    usage = Usage(restrictions = restrictions.map { it.toDomain() })
)

fun CoordinateDb.toDomain() = Coordinate(
    x = x,
    y = y,
)

/**
 * LockNt.toDb builds a LockDb without transports, so transports are kept as separate rows and have
 * to be passed in here.
 */
fun LockDb.toDomain(transports: List<TransportDb>) = Lock(
    id = lockId,
    metadata = metadata.toDomain(),
    serialNumber = serialNumber,
    transports = transports.map { it.toDomain() },
)

fun MetadataDb.toDomain() = Metadata(
    hwExtension = hwExtension,
    hwType = hwType,
    hwVersion = hwVersion,
    type = type,
    version = version
)

fun SignatureKeyDb.toDomain() = SignatureKey(
    algorithm = algorithm,
    salt = salt,
    token = token
)

fun PeriodDb.toDomain() = Period(
    from = from,
    till = till
)

fun SettingsDb.toDomain() = Settings(
    activeDistance = activeDistance,
    autoClose = autoClose,
    autoOpen = autoOpen,
    keepDoorOpened = keepDoorOpened,
    keepOpenedWhileStayingNear = keepOpenedWhileStayingNear,
    notifyWhenClosed = notifyWhenClosed,
    notifyWhenOpened = notifyWhenOpened,
    openWhileTooCloseToLock = openWhileTooCloseToLock,
    requirePincode = requirePincode,
    tooCloseToLockDistance = tooCloseToLockDistance,
    useMethod1 = useMethod1,
    useMethod2 = useMethod2
)

fun RestrictionDb.toDomain() = Restriction(
    key = key,
    type = type,
    value = value
)

fun TransportDb.toDomain() = Transport(
    charDataUuid = charDataUuid,
    charRssiUuid = charRssiUuid,
    coordinate = coordinate?.toDomain(),
    deviceName = deviceName,
    geoRestriction = geoRestriction,
    host = host,
    insecureUuid = insecureUuid,
    macAddress = macAddress,
    password = password,
    phoneNumber = phoneNumber,
    radius = radius,
    secureUuid = secureUuid,
    serviceUuid = serviceUuid,
    ssid = ssid,
    type = type,
    url = url
)

/**
 * Lock transports and usage restrictions are left out of this row, because toDbData stores them as
 * separate rows.
 */
fun CryptoKeyNt.toDb() = CryptoKeyDb(
    id = id,
    accessToken = accessToken,
    compositeKeyId = compositeKeyId,
    created = created,
    lock = lock.toDb(),
    modified = modified,
    period = period.toDb(),
    settings = settings.toDb(),
    signatureKey = signatureKey.toDb(),
    title = title
)

fun LockNt.toDb() = LockDb(
    lockId = id,
    metadata = metadata.toDb(),
    serialNumber = serialNumber
)

fun MetadataNt.toDb() = MetadataDb(
    hwExtension = hwExtension,
    hwType = hwType,
    hwVersion = hwVersion,
    type = type,
    version = version
)

fun SignatureKeyNt.toDb() = SignatureKeyDb(
    algorithm = algorithm,
    salt = salt,
    token = token
)

fun PeriodNt.toDb() = PeriodDb(
    from = from,
    till = till
)

fun SettingsNt.toDb() = SettingsDb(
    activeDistance = activeDistance,
    autoClose = autoClose,
    autoOpen = autoOpen,
    keepDoorOpened = keepDoorOpened,
    keepOpenedWhileStayingNear = keepOpenedWhileStayingNear,
    notifyWhenClosed = notifyWhenClosed,
    notifyWhenOpened = notifyWhenOpened,
    openWhileTooCloseToLock = openWhileTooCloseToLock,
    requirePincode = requirePincode,
    tooCloseToLockDistance = tooCloseToLockDistance,
    useMethod1 = useMethod1,
    useMethod2 = useMethod2
)

fun CoordinateNt.toDb() = CoordinateDb(
    x = x,
    y = y
)

/**
 * The owning key id is passed in because toDbData takes it from the parent CryptoKeyNt.
 */
fun TransportNt.toDb(cryptoKeyId: String) = TransportDb(
    cryptoKeyId = cryptoKeyId,
    charDataUuid = charDataUuid,
    charRssiUuid = charRssiUuid,
    coordinate = coordinate?.toDb(),
    deviceName = deviceName,
    geoRestriction = geoRestriction,
    host = host,
    insecureUuid = insecureUuid,
    macAddress = macAddress,
    password = password,
    phoneNumber = phoneNumber,
    radius = radius,
    secureUuid = secureUuid,
    serviceUuid = serviceUuid,
    ssid = ssid,
    type = type,
    url = url
)

/**
 * Like transports, each restriction row is tagged with the id of the key it belongs to.
 */
fun RestrictionNt.toDb(cryptoKeyId: String) = RestrictionDb(
    cryptoKeyId = cryptoKeyId,
    key = key,
    type = type,
    value = value
)

/**
 * For example, take two keys: the first has 2 transports and 1 restriction, and the second has 1
 * transport and no restrictions. The result is 2 key rows, 3 transport rows (two tagged with the
 * first key's id) and 1 restriction row.
 */
fun List<CryptoKeyNt>.toDbData() = CryptoKeyDbData(
    cryptoKeysDb = this.map { it.toDb() },
    transports = flatMap { it.lock.transports.map { transport -> transport.toDb(it.id) } },
    restrictions = flatMap { it.usage.restrictions.map{ restriction -> restriction.toDb(it.id) } }
)
