package app.outage.mapping

import app.outage.ContactInfo
import app.outage.Outage
import app.outage.OutagePeriod2
import app.outage.OutageType
import logging.Logger2
import com.beldevia.feature.screens.shutdowns_detail.data.network.OutageResponse
import com.beldevia.feature.screens.shutdowns_detail.data.network.OutageTypeNt

/**
 * The provider name is shown only when showProvider is true; otherwise, or for a null response, it
 * is empty.
 */
private fun OutageResponse?.extractCompanyName(): String =
    takeIf { it?.showProvider == true }?.company?.name.orEmpty()

private fun OutageResponse?.mapContact(): ContactInfo = ContactInfo(
    title = this?.shortText.orEmpty(),
    description = this?.detailsText.orEmpty(),
)

/**
 * A null response still yields an Outage, with empty strings, an Unknown type and a Precise period
 * with null dates.
 */
internal fun OutageResponse?.toOutage(address: String) = Outage(
    id = this?.id.orEmpty(),
    name = this?.title.orEmpty(),
    contact = mapContact(),
    type = mapOutageType(this?.outageType),
    period = mapSchedule(),
    address = address,
    disconnectPhone = this?.phoneNumber.orEmpty(),
    provider = extractCompanyName(),
)

private fun mapOutageType(outageType: OutageTypeNt?): OutageType = when (outageType?.code) {
    "planned" -> OutageType.Planned
    "emergency" -> OutageType.Emergency
    else -> OutageType.Unknown(
        name = outageType?.name.toString(),
        code = outageType?.code.toString()
    ).also {
        Logger2.log("Unknown outage type found: name - ${it.name}, code - ${it.code}")
    }
}

/**
 * Inside this branch the response is known to be non-null, so its dates are read without safe
 * calls.
 */
private fun OutageResponse?.mapSchedule(): OutagePeriod2 = if (this?.isExtended == true) {
    OutagePeriod2.Expired(
        startDate = deactivationDate,
        endDate = activationDate,
    )
} else {
    OutagePeriod2.Precise(
        startDate = this?.deactivationDate,
        endDate = this?.activationDate,
    )
}
