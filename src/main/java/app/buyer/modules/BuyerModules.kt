/*
 * Registers a Koin factory that builds a FlowSource as a CityRepositoryImpl, using the Apollo
 * client qualified "buyer_apollo_client" and a CityStorage from the same scope. Because modules is
 * a getter, each read creates a new list around the same module, and each injection gets a new
 * repository.
 */
package app.buyer.modules

import com.apollographql.apollo3.ApolloClient
import app.garrovan.CityStorage
import city.CityRepositoryImpl
import city.FlowSource
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Описание зависимостей для сервиса покупателя.
 */
internal val modules
    get() =
        listOf(
            module,
        )

private val module: Module = module {
    declareModule(this)
}

private fun declareModule(module: Module) {
    with(module) {
        factory {
            createBuyerService(this)
        }
    }
}

/**
 * Создание репозитория городов.
 */
private fun createBuyerService(scope: Scope): FlowSource {
    // Koin's get throws when no definition matches this qualifier, so that client must be declared
    // in a loaded module.
    val apolloClient: ApolloClient = scope.get(named("buyer_apollo_client"))
    val cityStorage: CityStorage = scope.get()

    return CityRepositoryImpl(apolloClient, cityStorage)
}
