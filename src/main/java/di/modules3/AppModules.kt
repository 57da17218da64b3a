/*
 * Sets up Koin bindings: one shared SearchRepository built on the named client, and a new
 * SuspendStringHandler on each request.
 */
@file:JvmName("AppModules")

package di.modules3

import app.remote2.ItemLoader
import app.remote2.SuspendStringHandler
import search.remote.SearchRepository
import search.remote.RemoteSearchRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

private val singletonModule = module {
    single<SearchRepository> {
        RemoteSearchRepository(
            client = get(named("buyer_apollo_client"))
        )
    }
}

private val factoryModule = module {
    factory<SuspendStringHandler> {
        // Passing a null qualifier resolves the unqualified SearchRepository single, so
        // singletonModule must be loaded as well.
        ItemLoader(api = get<SearchRepository>(null))
    }
}

val modules: List<Module>
    get() = listOf(
        singletonModule,
        factoryModule
    )
