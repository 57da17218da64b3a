package app.outages

import com.beldevia.feature.screens.shutdowns_startup.data.network.OutageCodeNt
import com.beldevia.feature.screens.shutdowns_startup.data.network.OutageEventNt
import com.beldevia.feature.screens.shutdowns_startup.data.network.OutageListNt
import outage3.OutageCategory
import outagedomain.OutageEvent
import outagedomain.OutageList
import outagedomain.OutagePeriod

/**
 * Returns the company name of an outage, respecting the `hasContractorContact` flag.
 * Returns null if the event or the name is absent, or if the flag is false.
 */
private fun companyNameOf(nt: OutageEventNt?): String? {
    val name = nt?.company?.name
    // A null or false hasContractorContact hides the name, because only an exact true passes the
    // check.
    return if (nt?.hasContractorContact == true) name else null
}

/**
 * Maps the network outage code to the domain outage category.
 */
private fun toCategory(nt: OutageCodeNt): OutageCategory {
    // With no else branch, a new OutageCodeNt constant will not compile until it is mapped here.
    return when (nt) {
        OutageCodeNt.EMERGENCY -> OutageCategory.EMERGENCY
        OutageCodeNt.PLANNED -> OutageCategory.PLANNED
        OutageCodeNt.UNKNOWN -> OutageCategory.UNKNOWN
    }
}

private fun toOutage(nt: OutageEventNt): OutageEvent {
    // For extended events, deactivationDate is dropped even when present.
    val period = if (nt.isExtended) {
        // Extended period - only the activation date is known
        OutagePeriod.ExpiredPeriod(activationDate = nt.activationDate)
    } else {
        // Period with both deactivation and activation dates
        OutagePeriod.PrecisePeriod(
            deactivationDate = nt.deactivationDate,
            activationDate = nt.activationDate
        )
    }

    // A missing icon or url200 yields an empty string rather than null for companyIconUrl, while
    // companyName stays nullable.
    return OutageEvent(
        id = nt.id,
        resourceLabel = nt.resource.name,
        details = nt.details,
        period = period,
        companyName = companyNameOf(nt),
        companyIconUrl = nt.resource.icon?.url200.orEmpty(),
        phone = nt.phone,
        category = toCategory(nt.type.code)
    )
}

/**
 * Map outage list from network to domain model.
 */
fun OutageListNt.toOutageList(): OutageList {
    // Items keep their order, and an empty list maps to an empty list.
    return OutageList(
        items = items.map { toOutage(it) }
    )
}
