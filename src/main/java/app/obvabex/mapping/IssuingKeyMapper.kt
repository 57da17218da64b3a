/*
 * Converts network models for key-issuing services and created recordings into domain models,
 * sharing private helpers for the nested office and premise. Nullable image or icon URLs and
 * coordinates become empty strings, so the domain models hold no nulls for these fields.
 */
package app.obvabex.mapping

import app.keyissue.KeyIssueService
import com.beldevia.data.model.domain.issuing_keys.OfficeInfo
import com.beldevia.data.model.domain.issuing_keys.NortaVia
import com.beldevia.data.model.domain.issuing_keys.RecordingCreate
import com.beldevia.data.model.network.issuing_key.OfficeInfoNt
import com.beldevia.data.model.network.issuing_key.NortaViaNt
import com.beldevia.data.model.network.issuing_key.RecordingCreateNt
import com.beldevia.feature.screens.issuing_keys.data.network.KeyIssueServiceNt

/**
 * Only the URL is taken from the image object.
 */
fun KeyIssueServiceNt.toIssuingKey(): KeyIssueService =
    KeyIssueService(
        id = this.id,
        description = this.description,
        calendarEventElement = this.calendarEventElement,
        text = this.text,
        title = this.title,
        image = this.image?.url.orEmpty(),
        office = this.office.toOfficeInfo(),
        premise = this.premise.toNortaVia()
    )

/**
 * The network dateTime field is placed into the domain date field.
 */
fun RecordingCreateNt.toRecordingCreate(): RecordingCreate =
    RecordingCreate(
        calendarEvent = this.calendarEvent,
        appealStatus = this.appealStatus,
        date = this.dateTime,
        message = this.message,
        title = this.title,
        ticketId = this.ticketId,
        office = this.office.toOfficeInfo(),
        premise = this.premise.toNortaVia()
    )

private fun OfficeInfoNt.toOfficeInfo(): OfficeInfo =
    OfficeInfo(
        address = this.address,
        coordinates = this.coordinates.orEmpty(),
        icon = this.icon?.url.orEmpty()
    )

/**
 * Premise mapping takes the same three fields as the office mapping, in the same way.
 */
private fun NortaViaNt.toNortaVia(): NortaVia =
    NortaVia(
        address = this.address,
        coordinates = this.coordinates.orEmpty(),
        icon = this.icon?.url.orEmpty()
    )
