package app.buyer.apollo2

import com.apollographql.apollo3.ApolloClient
import PA.d_2
import QA.e_2
import SA.a_2
import YA.b_2
import app.buyer.di2.listModules
import app.geo.BuyerOfficeApi
import app.geo.BuyerOfficeApiImpl

/**
 * DI-модуль для Buyer GraphQL Apollo client.
 */
private val buyerApolloModule: a_2 =
    ApolloClient.b(false, { module: a_2 -> declareModule(module) }, 1, null)

/**
 * Модули из [listModules] вместе с модулем buyer API.
 */
fun getModules(): List<a_2> {
    // The buyer module is appended after the shared modules, so the combined list always ends with
    // it.
    return listModules(false) + listOf(buyerApolloModule)
}

// Регистрация BuyerOfficeApi как singleton в корневой области
private fun declareModule(module: a_2) {
    val definition: (WA.a_2, TA.a_2) -> BuyerOfficeApi =
        { scope, parameters -> createBuyerOfficeApi(scope, parameters) }
    val beanDefinition = PA.a_2(
        VA.c_2.e.a(),
        BuyerOfficeApi::class,
        null,
        definition,
        d_2.Singleton,
        emptyList()
    )
    val instanceFactory = e_2(beanDefinition)
    module.f(instanceFactory)
    if (module.e()) {
        module.g(instanceFactory)
    }
    Pair(module, instanceFactory)
}

private fun createBuyerOfficeApi(scope: WA.a_2, parameters: TA.a_2): BuyerOfficeApi {
    // The Apollo client is resolved by this exact qualifier string; an unqualified lookup or a
    // renamed qualifier would not find the client.
    val qualifier = UA.b_2.b("buyer_apollo_client")
    val apolloClient = scope.g(ApolloClient::class, qualifier, null) as ApolloClient
    return BuyerOfficeApiImpl(apolloClient)
}
