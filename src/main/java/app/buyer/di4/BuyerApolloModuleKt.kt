package app.buyer.di4

import com.apollographql.apollo3.ApolloClient
import app.buyer.di2.listModules
import app.garrovan.CityStorage
import app.location.LocationRepository
import app.location.Refreshable

/**
 * Built once when this file is initialised; every getAllModules call appends this same instance
 * after the shared modules.
 */
private val module: SA.a_2 = YA.b_2.b(false) { module -> defineModule(module) }

fun getAllModules(): List<SA.a_2> = listModules(hasMockModule = false) + listOf(module)

private fun defineModule(module: SA.a_2) {
    val definition = PA.a_2(
        VA.c_2.e.a(),
        Refreshable::class,
        null,
        { scope: WA.a_2, params: TA.a_2 -> createBuyerService(scope, params) },
        PA.d_2.Factory,
        emptyList()
    )
    val factory = QA.a_2(definition)
    module.f(factory)
    Pair(module, factory)
}

/**
 * The Apollo client is resolved by the "buyer_apollo_client" qualifier; params is not used.
 */
private fun createBuyerService(scope: WA.a_2, params: TA.a_2): Refreshable =
    LocationRepository(
        apolloClient = scope.g(ApolloClient::class, UA.b_2.b("buyer_apollo_client"), null),
        cityStorage = scope.g(CityStorage::class, null, null)
    )
