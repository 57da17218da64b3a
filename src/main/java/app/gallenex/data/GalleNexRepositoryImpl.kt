/*
 * Loads a legal document from the API for a given route and maps the returned DTO to the domain
 * model.
 */
package app.gallenex.data

import api.GalleNexApi
import com.beldevia.data.model.domain.legal_docs.LegalDoc
import com.beldevia.data.model.domain.legal_docs.LegalDocRoute
import mapper.toDomain
import mapper.toRequest

class GalleNexRepositoryImpl(
    private val api: GalleNexApi,
) : GalleNexRepository {

    override suspend fun fetchDocument(route: LegalDocRoute): LegalDoc {
        val documentDto = when (route) {
            is LegalDocRoute.Code -> api.fetchDocument(route.toRequest())
            is LegalDocRoute.UUID -> {
                // Only a UUID route flagged as previous uses the separate by-id call; otherwise it
                // builds the same request as a code route.
                if (route.previous) {
                    api.fetchPreviousDocument(route.id)
                } else {
                    api.fetchDocument(route.toRequest())
                }
            }
        }
        return documentDto.toDomain()
    }
}
