/*
 * Assembles the buyer dependency list: the shared modules from listModules(false), followed by one
 * module binding PriceRepository.
 */
package app.koin.buyer

import app.buyer.di2.listModules
import app.projects2.PriceRepository
import app.projects2.ProjectRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

private val buyerModule = module {
    single<PriceRepository> {
        // ProjectRepository is built from the client bound under the buyer_apollo_client
        // qualifier; Koin throws if that binding is missing.
        get<Any>(named("buyer_apollo_client")).let { ProjectRepository(get(named("buyer_apollo_client"))) }
    }
}

fun buyerModules(): List<Module> =
    listModules(false) +
        listOf(buyerModule)
