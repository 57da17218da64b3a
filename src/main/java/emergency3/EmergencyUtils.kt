/*
 * Builds emergency display text: expired events sorted by end, a title chosen by event count and a
 * bullet-joined resource line.
 */
package emergency3

import com.beldevia.data.model.domain.emergency.OutagePeriod
import com.beldevia.data.model.domain.main_page.EmergencyEvent
import com.beldevia.data.model.domain.main_page.EmergencySectionData
import premise7.ContactLinks
import app.uikit.ComposeTextContainer
import app.uikit.ComposeTextFactory

fun List<EmergencyEvent>.filterExpired(): List<EmergencyEvent> {
    // The cast below cannot fail since only Expired periods pass the filter; output runs from the
    // earliest end time.
    return filter { it.period is OutagePeriod.Expired }
        .sortedBy { (it.period as OutagePeriod.Expired).end.time }
}

/**
 * Zero events give no title, one gives its own title, and more give the several-emergencies
 * resource.
 */
fun EmergencySectionData.toTitle(): ComposeTextContainer? = when (events.size) {
    0 -> null
    1 -> ComposeTextFactory.createStringContainer(events.first().title)
    else -> ComposeTextFactory.createResourceContainer(ContactLinks.severalEmergenciesTitle)
}

fun EmergencySectionData.joinResources(): String {
    val separador = " \u2022 "
    return events.map { it.resource }.joinToString(separator = separador) {
        it.toNonBreaking()
    }
}

/**
 * Non-breaking spaces keep each resource name from wrapping mid-name.
 */
private fun String.toNonBreaking(): String {
    val space = ' '
    val nonBreakingSpace = '\u00A0'
    return replace(space, nonBreakingSpace)
}
