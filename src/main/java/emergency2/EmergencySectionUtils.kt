/*
 * Builds display text from emergency events: a status chosen by how many events there are, and a
 * joined resource list.
 */
package emergency2

import app.uikit.ComposeTextContainer
import app.uikit.ComposeTextFactory
import com.beldevia.data.model.domain.main_page.EmergencySectionData
import mainpage.ReceiptsStrings

internal inline fun EmergencySectionData.toEmergencyStatus(): ComposeTextContainer? {
    // For example, three events give the shared multiple-emergencies resource rather than any
    // title.
    return when (events.size) {
        0 -> null
        1 -> ComposeTextFactory.createStringContainer(events.first().title)
        else -> ComposeTextFactory.createResourceContainer(ReceiptsStrings.multipleEmergencies)
    }
}

internal inline fun EmergencySectionData.joinResources(): String {
    // Spaces inside each name become non-breaking, so a line wrap can't split a resource name.
    return events.joinToString(" • ") { it.resource.toNonBreakingText() }
}

/**
 * Заменяет обычные пробелы на неразрывные.
 */
private inline fun String.toNonBreakingText(): CharSequence {
    return replace(' ', '\u00A0')
}
