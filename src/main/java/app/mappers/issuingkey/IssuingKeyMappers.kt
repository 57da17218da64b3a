/*
 * Converts network responses for recording changes and creations into domain models. Both public
 * mappers share two private helpers for office and premise data, which turn a null coordinate or
 * icon into an empty string. Only the change mapper also passes on the time zone and a logo.
 */
package app.mappers.issuingkey

import com.beldevia.data.model.domain.issuing_keys.OfficeInfo
import com.beldevia.data.model.domain.issuing_keys.NortaVia
import com.beldevia.data.model.domain.issuing_keys.RecordingChange
import com.beldevia.data.model.domain.issuing_keys.RecordingCreate
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.data.model.network.issuing_key.OfficeInfoNt
import com.beldevia.data.model.network.issuing_key.NortaViaNt
import com.beldevia.data.model.network.issuing_key.RecordingChangeNt
import com.beldevia.data.model.network.issuing_key.RecordingCreateNt

/**
 * The address is copied as is. A missing icon or a null icon url both give an iconUrl of "".
 */
private fun OfficeInfoNt.toOfficeInfo() = OfficeInfo(
    address = address,
    coordinates = coordinates ?: "",
    iconUrl = icon?.url ?: "",
)

private fun NortaViaNt.toNortaVia() = NortaVia(
    address = address,
    coordinates = coordinates ?: "",
    iconUrl = icon?.url ?: "",
)

fun RecordingChangeNt.toRecordingChange() = RecordingChange(
    timeZone = timeZone,
    calendarEvent = calendarEvent,
    appealStatus = appealStatus,
    dateTime = dateTime,
    message = message,
    title = title,
    ticketId = ticketId,
    office = office.toOfficeInfo(),
    premise = premise.toNortaVia(),
    logo = image.toDomain().original
)

fun RecordingCreateNt.toRecordingCreate() = RecordingCreate(
    calendarEvent = calendarEvent,
    appealStatus = appealStatus,
    dateTime = dateTime,
    message = message,
    title = title,
    ticketId = ticketId,
    office = office.toOfficeInfo(),
    premise = premise.toNortaVia()
)
