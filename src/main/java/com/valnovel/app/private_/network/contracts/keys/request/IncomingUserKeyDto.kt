/*
 * Holds an incoming key with its validity window as plain strings and a lighter owner type, and
 * reuses the maintenance and settings shapes of KeyDto.
 */
package com.valnovel.app.private_.network.contracts.keys.request

import com.valnovel.app.private_.network.contracts.keys.KeySettingsDto
import com.valnovel.app.private_.network.contracts.keys.PayloadDto
import com.valnovel.app.private_.network.contracts.keys.original.MaintenanceDto

class IncomingUserKeyDto {
    /**
     * Unlike the other fields, payload starts as null, so readers must handle its absence.
     */
    var payload: ArrayList<PayloadDto>? = null
    var owner: IncomingKeyOwnerDto = IncomingKeyOwnerDto()
    var title: String = ""
    var validFrom: String = ""
    var validTill: String = ""
    var id: String = ""
    var type: String = ""
    var created: String = ""
    var modified: String = ""
    var maintenance: MaintenanceDto = MaintenanceDto()
    var cryptoKeySettings: List<KeySettingsDto> = listOf()
}
