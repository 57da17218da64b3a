/*
 * Groups a key's maintenance details: contact, period and support start as null and must be
 * null-checked, while the counter, the trial flag and both tariff objects start at zero, false or
 * fresh instances.
 */
package com.valnovel.app.private_.network.contracts.keys.original

import com.valnovel.app.private_.network.contracts.keys.family.CompanyContactDto
import com.valnovel.app.private_.network.contracts.keys.family.PeriodDto
import com.valnovel.app.private_.network.contracts.keys.family.SupportContactDto
import com.valnovel.app.private_.network.contracts.keys.family.TariffDto
import com.valnovel.app.private_.network.contracts.keys.family.TariffPacketDto

class MaintenanceDto {
    var companyContact: CompanyContactDto? = null
    var givenKeys = 0
    var period: PeriodDto? = null
    var supportContact: SupportContactDto? = null
    var trial = false
    var tariff = TariffDto()
    var tariffPacket = TariffPacketDto()
}
