/*
 * Assembles the buyer service Koin modules: the shared listModules(false) list, followed by a
 * singleton RemoteApi and a factory-scoped CityRepository.
 */
package app.buyer.services

import app.buyer.di2.listModules
import city2.CityRepository
import city2.CityRepositoryImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import remote.request.RemoteApi
import remote.request.RequestSender

private val factoryModule: Module = module {
    // A factory binding builds a new CityRepositoryImpl on every lookup, unlike the single
    // RemoteApi.
    factory<CityRepository> { CityRepositoryImpl(get(), get()) }
}

private val singletonModule: Module = module {
    // RequestSender receives the client registered under the "buyer_apollo_client" qualifier.
    single<RemoteApi> { RequestSender(get(named("buyer_apollo_client"))) }
}

fun buyerServiceModules(): List<Module> {
    return listModules(false) + listOf(
        singletonModule, factoryModule
    )
}
