/*
 * Holds a key record as an open, mutable data holder whose fields all start at empty strings,
 * empty lists or fresh default objects, so a new instance never needs null checks before it is
 * filled in or subclassed.
 */
package com.valnovel.app.private_.network.contracts.keys.original

import com.valnovel.app.private_.network.contracts.keys.KeySettingsDto
import com.valnovel.app.private_.network.contracts.keys.PayloadDto
import com.valnovel.app.private_.network.contracts.keys.SmartKeyType
import com.valnovel.app.private_.network.contracts.keys.family.PeriodDto
import com.valnovel.app.private_.network.contracts.users.UserDto

open class KeyDto {
    var id: String = ""
    var title: String = ""
    /**
     * Starts as the request type until it is assigned.
     */
    var type: SmartKeyType = SmartKeyType.request
    var created: String = ""
    var modified: String = ""
    var keyIds: List<String> = arrayListOf()
    var maintenance: MaintenanceDto = MaintenanceDto()
    var cryptoKeysSettings: List<KeySettingsDto> = listOf()
    var claims: ArrayList<String> = arrayListOf()
    var period: PeriodDto = PeriodDto()
    var owner: UserDto = UserDto()
    var payload: ArrayList<PayloadDto> =
        arrayListOf()
    var share: ArrayList<String> = arrayListOf()
    var isEncrypted:Boolean = false
}
