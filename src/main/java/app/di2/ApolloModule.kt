/*
 * Registers a Koin factory that builds a new BuyerRepository for each request. It pulls an
 * ApolloClient under the buyer qualifier and a CityStorage from the resolving scope. Both must be
 * defined in loaded modules, or lookup fails when the repository is requested.
 */
package app.di2

import com.apollographql.apollo3.ApolloClient
import buyer.BuyerRepository
import buyer.BuyerRepositoryImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import storage.CityStorage

object ApolloModule {
    val module = org.koin.dsl.module {
        defineModule(this)
    }

    private fun defineModule(module: Module) {
        // Because this is a factory rather than a single, every get creates a fresh repository
        // instance.
        module.factory<BuyerRepository> { params -> createBuyerRepository(this, params) }
    }

    private fun createBuyerRepository(
        scope: org.koin.core.scope.Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): BuyerRepository {
        // Resolution requires an ApolloClient registered under this exact qualifier name.
        val apolloClient = scope.get<ApolloClient>(named("buyer_apollo_client"))
        val cityStorage = scope.get<CityStorage>()

        return BuyerRepositoryImpl(
            apolloClient = apolloClient,
            cityStorage = cityStorage
        )
    }

}
