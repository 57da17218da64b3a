/*
 * Exposes this feature's Koin modules: those from listModules(false), followed by a private module
 * that binds SyncSource to an Apollo-backed project repository.
 */
@file:JvmName("BuyerModuleKt")

package data.mapper

import app.buyer.di2.listModules
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import project.ApolloProjectRepository
import project.SyncSource

private val module: Module = module {
	factory<SyncSource> {
		ApolloProjectRepository(
			apolloClient = get(named("buyer_apollo_client")),
			cityStorage = get(),
		)
	}
}

/**
 * This is a getter, so each read builds a new list, and the private module comes last.
 */
val modules: List<Module>
	get() = listModules(false) + listOf(module)
