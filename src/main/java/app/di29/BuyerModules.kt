package app.di29

import app.buyer.di2.listModules
import app.catalog.CatalogRepository
import app.catalog.SuspendStringFetcher
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

private val buyerModule = module {
    factory<SuspendStringFetcher> {
        // Needs a J3.b_2 registered under this qualifier, or Koin resolution fails.
        val apolloClient = get<J3.b_2>(named("buyer_apollo_client"))
        CatalogRepository(apolloClient)
    }
}

fun getAllModules(): List<Module> = listModules(false) + listOf(buyerModule)
