/*
 * Builds the buyer Koin module list: the shared modules from listModules(false), plus one module
 * binding ProjectsRepository to a single CityRepositoryImpl.
 */
package app.buyer.di5

import app.buyer.di2.listModules
import app.city2.CityRepositoryImpl
import app.city2.ProjectsRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

private val buyerApolloModule: Module = module {
    single<ProjectsRepository> { 
        // The first argument is resolved by the "buyer_apollo_client" qualifier, the second by
        // type alone.
        CityRepositoryImpl(get(named("buyer_apollo_client")), get()) }
}

fun buyerModules(): List<Module> {
    return listModules(false) + listOf(
        buyerApolloModule,
    )
}
