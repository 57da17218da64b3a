package app.selreza

import com.beldevia.data.model.domain.utility_providers.UtilityProvider

/** A company's utility providers of one type (SelreZaRepository reads them from the client API). */
interface ProvidersRepository {
    suspend fun fetchSelreZa(params: String, filter: String): List<UtilityProvider>
}
