/*
 * Mutable key record in which every property has a default, so a no-argument constructor builds it
 * before fields are assigned. Nested objects start as fresh instances and are never null. Only the
 * string fields and schedule can be null.
 */
package com.valnovel.app.private_.network.contracts.keys

import com.valnovel.app.private_.network.contracts.keys.family.PeriodDto
import com.valnovel.app.private_.network.contracts.keys.family.Schedule
import com.valnovel.app.private_.network.contracts.locks.LockDto

class CryptoKeyDto {
    var compositeKeyId: String? = null
    var isEncrypted: Boolean = false
    /**
     * Two signature key versions are kept side by side, each defaulting to an empty instance.
     */
    var signatureKey: SignatureKeyDto = SignatureKeyDto()
    var signatureKeyV3: SignatureKeyV3Dto = SignatureKeyV3Dto()
    var accessToken: String?= null
    var accessTokenV3: String?= null
    var settings: KeySettingsDto = KeySettingsDto()
    var usage: UsageDto = UsageDto()
    var mk: String? = null
    var lockId: String? = null

    /**
     * The lock object and the lockId string are set separately; nothing here keeps them in step.
     */
    var lock: LockDto = LockDto()
    var isRayonics: Boolean = false
    var isSmartDoor: Boolean = false
    var title: String? = null
    var period: PeriodDto = PeriodDto()
    /**
     * Unlike period, schedule may be absent, so readers must handle null.
     */
    var schedule: Schedule? = null
    var id: String? = null
    var created: String? = null
    var modified: String? = null
}
