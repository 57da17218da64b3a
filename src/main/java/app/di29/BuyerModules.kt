/*
 * Builds the Koin module list, in which asking for a SuspendStringFetcher yields a
 * CatalogRepository backed by the qualified buyer ApolloClient.
 */
package app.di29

import com.apollographql.apollo3.ApolloClient
import app.buyer.di2.listModules
import app.catalog.CatalogRepository
import app.catalog.SuspendStringFetcher
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

private val buyerModule = module {
    // factory builds a fresh repository on every resolution instead of sharing one instance.
    factory<SuspendStringFetcher> {
        // Needs an ApolloClient registered under this qualifier, or Koin resolution fails.
        val apolloClient = get<ApolloClient>(named("buyer_apollo_client"))
        CatalogRepository(apolloClient)
    }
}

fun getAllModules(): List<Module> = listModules(false) + listOf(buyerModule)
