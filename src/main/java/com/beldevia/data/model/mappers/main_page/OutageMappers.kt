/*
 * Maps the emergency section response to domain events. Only the section mapper is public, and it
 * relies on the private event and contractor helpers below.
 */
package com.beldevia.data.model.mappers.main_page

import com.beldevia.data.model.domain.emergency.OutagePeriod
import com.beldevia.data.model.domain.main_page.EmergencyEvent
import com.beldevia.data.model.domain.main_page.EmergencySectionData
import com.beldevia.data.model.network.main_page.EmergencyEventNt
import com.beldevia.data.model.network.main_page.EmergencySectionDataNt

fun EmergencySectionDataNt.toDomain(): EmergencySectionData =
    EmergencySectionData(events = events.map { it.toDomain() })

/**
 * An extended event keeps only its activation date as an Expired period. Otherwise a Precise
 * period is built with the deactivation date first, then the activation date.
 */
private fun EmergencyEventNt.toDomain(): EmergencyEvent =
    EmergencyEvent(
        id = id,
        title = title,
        period = if (isExtended) OutagePeriod.Expired(activationDate) else OutagePeriod.Precise(deactivationDate, activationDate),
        resource = resource.name,
        provider = toContractorOrNull(),
    )

/**
 * Returns the company name only when hasContractorContact is true. A null receiver or a false or
 * null flag gives null.
 */
private fun EmergencyEventNt?.toContractorOrNull(): String? =
    this?.company?.name.takeIf { this?.hasContractorContact == true }
