/*
 * Converts a network outages response into domain outages, drops entries without an id and turns a
 * missing title into an empty string. Each outage's type is matched by code, and its period is
 * picked by the extended flag.
 */
package shutdowns.mapping

import com.beldevia.feature.screens.shutdowns_list.data.network.OutageNt
import com.beldevia.feature.screens.shutdowns_list.data.network.OutageTypeNt
import com.beldevia.feature.screens.shutdowns_list.data.network.OutagesResponse
import logging.Logger
import outage2.Outage
import outage2.OutageTag
import outage2.Period

private fun mapOutageType(outageTypeNt: OutageTypeNt?): OutageTag {
    return when (outageTypeNt?.code) {
        "planned" -> OutageTag.Planned
        "emergency" -> OutageTag.Emergency
        else -> OutageTag.Unknown(
            name = outageTypeNt?.name.toString(),
            code = outageTypeNt?.code.toString()
        ).also {
            Logger.warn("Unknown outage type found: name - ${it.name}, code - ${it.code}")
        }
    }
}

fun mapOutages(response: OutagesResponse?): List<Outage> {
    return response?.outages?.mapNotNull { mapOutage(it) } ?: emptyList()
}

private fun mapOutage(outageNt: OutageNt): Outage? {
    val id = outageNt.id ?: return null
    val title = outageNt.title ?: ""
    // A null or empty company name marks the provider as unknown.
    val unknown = outageNt.company?.name.isNullOrEmpty()

    return Outage(
        id = id,
        name = title,
        isProviderUnknown = unknown,
        type = mapOutageType(outageNt.type),
        period = mapContact(outageNt)
    )
}

private fun mapContact(outageNt: OutageNt?): Period {
    return if (outageNt?.isExtended == true) {
        Period.Expired(
            end = outageNt.activationDate
        )
    } else {
        Period.Precise(
            start = outageNt?.deactivationDate,
            end = outageNt?.activationDate
        )
    }
}
