/*
 * Binds BuyerRepository to an ApolloOutageRepository built anew on each request, and appends that
 * module to listModules(false).
 */
package app.buyer.di3

import com.apollographql.apollo3.ApolloClient
import app.buyer.di2.listModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import outages.data.ApolloOutageRepository
import outages.data.BuyerRepository

val BuyerModule = module {
    factory<BuyerRepository> {
        // Resolution fails if no ApolloClient is bound under this qualifier name.
        val buyerApolloClient = get<ApolloClient>(qualifier = named("buyer_apollo_client"))
        ApolloOutageRepository(buyerApolloClient)
    }
}

val BuyerFeatureModules
    get() = listModules(false) + listOf(BuyerModule)
