/*
 * Registers a Koin factory that builds a PromoRepository from the Apollo client qualified as
 * buyer_apollo_client and from a CityStorage, both resolved from the requesting scope.
 * getAllModules appends this module to the list from listModules(false).
 */
package app.catalog.filters

import com.apollographql.apollo3.ApolloClient
import app.buyer.di2.listModules
import app.garrovan.CityStorage
import app.promo3.PromoRepository
import app.promo3.PromoRepositoryImpl
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

private val module: Module = module {
    // A factory definition, so each injection gets a new repository instance.
    factory<PromoRepository> { params -> createRepository(this, params) }
}

internal fun getAllModules(): List<Module> {
    return listModules(false) + listOf(module)
}

private fun createRepository(scope: Scope, params: ParametersHolder): PromoRepository {
    // Koin throws at resolution time if no client is registered under this qualifier.
    val apolloClient: ApolloClient = scope.get(named("buyer_apollo_client"))
    val cityStorage: CityStorage = scope.get()

    return PromoRepositoryImpl(
        apolloClient = apolloClient,
        cityStorage = cityStorage,
    )
}
