package di.modules3

import app.remote2.ItemLoader
import app.loader.ItemProvider
import search.remote.SearchRepository
import search.remote.RemoteSearchRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

private val singletonModule = module {
    // One shared instance; resolving it requires an Apollo client registered under
    // "buyer_apollo_client".
    single<SearchRepository> {
        RemoteSearchRepository(
            apollo = get(named("buyer_apollo_client"))
        )
    }
}

private val factoryModule = module {
    // Each request creates a new ItemLoader.
    factory<ItemProvider> {
        ItemLoader(searchRepository = get<SearchRepository>(null))
    }
}

val modules: List<Module>
    get() = listOf(
        singletonModule,
        factoryModule
    )
