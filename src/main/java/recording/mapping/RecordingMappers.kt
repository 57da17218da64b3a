/*
 * Converts network issuing-key models into domain models for recording changes and creations. The
 * public toRecordingChange and toRecordingCreate share the private office and premise mappers,
 * which turn missing coordinates or icons into empty strings. Change mapping also converts each
 * section and its type.
 */
package recording.mapping

import com.beldevia.data.model.domain.issuing_keys.OfficeInfo
import com.beldevia.data.model.domain.issuing_keys.NortaVia
import com.beldevia.data.model.domain.issuing_keys.RecordingChange
import com.beldevia.data.model.domain.issuing_keys.RecordingChangeSection
import com.beldevia.data.model.domain.issuing_keys.RecordingChangeSectionType
import com.beldevia.data.model.domain.issuing_keys.RecordingCreate
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.data.model.network.issuing_key.OfficeInfoNt
import com.beldevia.data.model.network.issuing_key.NortaViaNt
import com.beldevia.data.model.network.issuing_key.RecordingChangeNt
import com.beldevia.data.model.network.issuing_key.RecordingChangeSectionNt
import com.beldevia.data.model.network.issuing_key.RecordingChangeSectionTypeNt
import com.beldevia.data.model.network.issuing_key.RecordingCreateNt

/**
 * Coordinates and icon URL default to empty strings, so OfficeInfo never receives null for them;
 * address passes through as is.
 */
private fun OfficeInfoNt.toOfficeInfo() = OfficeInfo(
    address = address,
    coordinates = coordinates ?: "",
    icon = icon?.url ?: ""
)

private fun NortaViaNt.toNortaVia() = NortaVia(
    address = address,
    coordinates = coordinates ?: "",
    icon = icon?.url ?: ""
)

/**
 * Unlike toRecordingCreate, this also carries timeZone, an image URL taken from the domain image's
 * original, and the mapped sections; dateTime becomes date.
 */
fun RecordingChangeNt.toRecordingChange() =
    RecordingChange(
        timeZone = timeZone,
        calendarEvent = calendarEvent,
        appealStatus = appealStatus,
        date = dateTime,
        message = message,
        title = title,
        ticketId = ticketId,
        office = office.toOfficeInfo(),
        premise = premise.toNortaVia(),
        imageUrl = image.toDomain().original,
        sections = sections.map { it.toRecordingChangeSection() }
    )

/**
 * The section icon stays nullable, unlike the office and premise icons.
 */
private fun RecordingChangeSectionNt.toRecordingChangeSection() =
    RecordingChangeSection(
        title = title,
        message = message,
        sectionType = sectionType.toRecordingChangeSectionType(),
        icon = icon?.url
    )

/**
 * This when has no else branch, so a new network constant fails to compile until it is mapped
 * here.
 */
private fun RecordingChangeSectionTypeNt.toRecordingChangeSectionType() =
    when (this) {
        RecordingChangeSectionTypeNt.SELF_ACCEPTANCE -> RecordingChangeSectionType.SELF_ACCEPTANCE
        RecordingChangeSectionTypeNt.DOCUMENTS -> RecordingChangeSectionType.DOCUMENTS
    }

fun RecordingCreateNt.toRecordingCreate() =
    RecordingCreate(
        calendarEvent = calendarEvent,
        appealStatus = appealStatus,
        date = dateTime,
        message = message,
        title = title,
        ticketId = ticketId,
        office = office.toOfficeInfo(),
        premise = premise.toNortaVia()
    )
