/*
 * Converts network outage responses into domain outages, turning each event's cause, company link,
 * logo and code into the domain fields.
 */
package outage.mapper

import app.maintenance.MaintenanceKind
import app.maintenance.Outage
import app.maintenance.OutageList
import app.maintenance.OutageReason
import com.beldevia.feature.screens.shutdowns_startup.data.network.OutageCodeNt
import com.beldevia.feature.screens.shutdowns_startup.data.network.OutageEventNt
import com.beldevia.feature.screens.shutdowns_startup.data.network.OutageListNt

/**
 * Yields the link only when hasCompanyLink() is true, so a present link value is still dropped if
 * the flag is false; a null event gives null.
 */
private fun getCompanyLink(outage: OutageEventNt?): String? {
    val companyLink = outage?.companyLink?.link
    return companyLink
        .takeIf { outage?.hasCompanyLink() == true }
}

private fun mapOutageCode(code: OutageCodeNt): MaintenanceKind {
    return when (code) {
        OutageCodeNt.EMERGENCY -> MaintenanceKind.EMERGENCY
        OutageCodeNt.PLANNED -> MaintenanceKind.PLANNED
        OutageCodeNt.UNKNOWN -> MaintenanceKind.UNKNOWN
    }
}

private fun OutageEventNt.toOutage(): Outage {
    // With a cause set the reason carries only it; otherwise the description is paired with cause.
    val reason = if (hasCause()) {
        OutageReason.Cause(cause)
    } else {
        OutageReason.Detailed(description, cause)
    }
    // A logo without an image gives an empty imageUrl rather than null.
    return Outage(
        id = id,
        dateStart = start,
        dateEnd = end,
        reason = reason,
        companyLink = getCompanyLink(this),
        imageUrl = companyLogo.image?.url200.orEmpty(),
        shadowed = shadowed,
        outageType = mapOutageCode(code.code)
    )
}

internal fun OutageListNt.toOutageList(): OutageList {
    // Keeps the network order, one outage per event.
    return OutageList(this.array.map { it.toOutage() })
}
