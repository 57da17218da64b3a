/*
 * Converts the network models of the key-issuing feature into domain models, with one extension
 * function per type. Both public mappers share the office and premise helpers, so a change to
 * those helpers affects issued keys and created recordings alike. Nullable image, icon and
 * coordinates fields become empty strings instead of null.
 */
package obvabex.mapping

import com.beldevia.data.model.domain.issuing_keys.OfficeInfo
import com.beldevia.data.model.domain.issuing_keys.NortaVia
import com.beldevia.data.model.domain.issuing_keys.RecordingCreate
import com.beldevia.data.model.network.issuing_key.OfficeInfoNt
import com.beldevia.data.model.network.issuing_key.NortaViaNt
import com.beldevia.data.model.network.issuing_key.RecordingCreateNt
import com.beldevia.feature.screens.issuing_keys.data.network.KeyIssueServiceNt
import domain.IssuingKey

/**
 * A missing image gives an empty URL, and the mapping does not fail.
 */
internal fun KeyIssueServiceNt.toIssuingKeyDomain(): IssuingKey = IssuingKey(
    status,
    title,
    personalAccountNumber,
    id,
    livingArea,
    image?.url.orEmpty(),
    office.toOfficeInfo(),
    premise.toNortaVia()
)

/* ---------- helpers ---------- */

private fun OfficeInfoNt.toOfficeInfo(): OfficeInfo = OfficeInfo(
    address,
    coordinates.orEmpty(),
    icon?.url.orEmpty()
)

private fun NortaViaNt.toNortaVia(): NortaVia = NortaVia(
    address,
    coordinates.orEmpty(),
    icon?.url.orEmpty()
)

internal fun RecordingCreateNt.toRecordingCreate(): RecordingCreate =
    RecordingCreate(
        calendarEvent,
        appealStatus,
        dateTime,
        message,
        title,
        ticketId,
        office.toOfficeInfo(),
        premise.toNortaVia()
    )
