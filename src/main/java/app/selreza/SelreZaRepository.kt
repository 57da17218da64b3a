/*
 * Fetches address providers from ClientApi using the given params and filter, and maps each
 * returned item to a UtilityProvider domain model in the same order.
 */
package app.selreza

import app.api.ClientApi
import com.beldevia.data.model.domain.utility_providers.UtilityProvider
import com.beldevia.data.model.mappers.utility_providers.toDomain

class SelreZaRepository internal constructor(
    private val api: ClientApi,
) : ProvidersRepository {

    override suspend fun fetchSelreZa(params: String, filter: String): List<UtilityProvider> {
        return api.getAddressProviders(params, filter).map { it.toDomain() }
    }

}
