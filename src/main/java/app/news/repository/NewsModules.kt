/*
 * Combines the modules from listModules(false) with a local module whose factory builds a
 * TextSource as a PromoRepository. The factory uses the "buyer_apollo_client" Apollo client and
 * CityStorage. Each read of modules calls listModules again and builds a new list.
 */
package app.news.repository

import com.apollographql.apollo3.ApolloClient
import app.buyer.di2.listModules
import app.garrovan.CityStorage
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import promo2.PromoRepository
import promo2.TextSource

/**
 * Зависимости для новостей.
 */
val modules
    get() =
        listModules(false) +
            listOf(
                module,
            )

private val module: Module = module {
    declareModule(this)
}

private fun declareModule(module: Module) {
    with(module) {
        // A factory gives each injection a new repository rather than a shared one.
        factory {
            createNewsService(this)
        }
    }
}

/**
 * Создание репозитория новостей.
 */
private fun createNewsService(scope: Scope): TextSource {
    val apolloClient: ApolloClient = scope.get(named("buyer_apollo_client"))
    val cityStorage: CityStorage = scope.get()

    return PromoRepository(apolloClient, cityStorage)
}
