/*
 * Builds the main page's keys section for one premise from two sequential API calls, the key
 * service and the key issue ticket status. Each response is mapped to its domain form, and both
 * results are combined into one KeysSectionDataV2.
 */
package app.mainpage2

import app.api.ClientApi
import com.beldevia.data.model.domain.main_page.KeysSectionDataV2
import com.beldevia.data.model.mappers.main_page.toDomain
import com.beldevia.data.model.network.main_page.KeyIssueTicketRequest
import java.util.concurrent.CancellationException

class KeysSectionFetcher(
    private val api: ClientApi,
) : KeysSectionRepository {
    override suspend fun loadKeysSection(premiseId: String): KeysSectionDataV2 {
        val ticketRequest = KeyIssueTicketRequest(premiseId)
        // Each part is loaded independently; a failed request leaves that part null,
        // while cancellation is still propagated.
        val keysSection = runCatching {
            api.getKeyService(premiseId, "2.8").toDomain()
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()
        // This call starts only after the key service call has finished, so the two requests never
        // run at the same time.
        val ticket = runCatching {
            api.getKeyIssueTicketStatus(ticketRequest).toDomain()
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()

        return KeysSectionDataV2(
            keysSection,
            ticket,
        )
    }
}
