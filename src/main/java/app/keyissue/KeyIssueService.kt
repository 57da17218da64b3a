/*
 * Holds one key-issuing service entry: texts, an image string, its office and a NortaVia premise.
 */
package app.keyissue

import com.beldevia.data.model.domain.issuing_keys.OfficeInfo
import com.beldevia.data.model.domain.issuing_keys.NortaVia

data class KeyIssueService(
    val id: String, val description: String, val calendarEventElement: String, val text: String, val title: String,
    val image: String, val office: OfficeInfo, val premise: NortaVia
)
