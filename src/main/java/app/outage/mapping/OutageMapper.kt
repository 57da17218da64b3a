/*
 * Converts a possibly null network outage response into the Outage model. Missing text becomes
 * empty strings, the type code is mapped to a tag, and the extended flag picks the period shape.
 */
package app.outage.mapping

import app.outage.ContactInfo
import app.outage.Outage
import outage2.OutageTag
import outage2.Period
import logging.Logger2
import com.beldevia.feature.screens.shutdowns_detail.data.network.OutageResponse
import com.beldevia.feature.screens.shutdowns_detail.data.network.OutageTypeNt

/**
 * The company name is used only when hasContractorContact is true; null or false gives an empty
 * string.
 */
private fun OutageResponse?.extractCompanyName(): String =
    takeIf { it?.hasContractorContact == true }?.company?.name.orEmpty()

private fun OutageResponse?.mapContact(): ContactInfo = ContactInfo(
    title = this?.message.orEmpty(),
    description = this?.details.orEmpty(),
)

internal fun OutageResponse?.toOutage(address: String) = Outage(
    id = this?.id.orEmpty(),
    name = this?.title.orEmpty(),
    description = mapContact(),
    type = mapOutageType(this?.type),
    period = mapSchedule(),
    address = address,
    phone = this?.phone.orEmpty(),
    contractor = extractCompanyName(),
)

/**
 * Only the codes planned and emergency match. Anything else, null included, is logged as Unknown,
 * where a null name or code becomes the text "null".
 */
private fun mapOutageType(outageType: OutageTypeNt?): OutageTag = when (outageType?.code) {
    "planned" -> OutageTag.Planned
    "emergency" -> OutageTag.Emergency
    else -> OutageTag.Unknown(
        name = outageType?.name.toString(),
        code = outageType?.code.toString()
    ).also {
        Logger2.log("Unknown outage type found: name - ${it.name}, code - ${it.code}")
    }
}

/**
 * Extended outages keep only activation, as the end; otherwise deactivation is the start and
 * activation the end.
 */
private fun OutageResponse?.mapSchedule(): Period = if (this?.isExtended == true) {
    Period.Expired(
        end = activation,
    )
} else {
    Period.Precise(
        start = this?.deactivation,
        end = this?.activation,
    )
}
