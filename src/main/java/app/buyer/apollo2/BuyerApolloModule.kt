/*
 * Registers BuyerOfficeApi in Koin as a singleton under the root scope qualifier, built lazily on
 * first request by wrapping the ApolloClient bound under the name buyer_apollo_client in a
 * CityRepository. getModules appends this module to the list from listModules(false), so callers
 * load both together. The bean definition is assembled by hand with Koin internal API, which is
 * why the file opts in to KoinInternalApi.
 */
@file:OptIn(KoinInternalApi::class)
package app.buyer.apollo2

import com.apollographql.apollo3.ApolloClient
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.dsl.module
import app.buyer.di2.listModules
import app.geo.BuyerOfficeApi
import app.geo.CityRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.definition.BeanDefinition
import app.registry.QualifierHolder
import org.koin.core.qualifier.named
import org.koin.core.annotation.KoinInternalApi

/**
 * DI-модуль для Buyer GraphQL Apollo client.
 */
private const val CREATED_AT_START = false

/**
 * Created once when the file is initialized; the lambda runs declareModule against the new Module,
 * so the singleton definition is shared by every list getModules returns.
 */
private val buyerApolloModule: Module =
    module(CREATED_AT_START, { declareModule(this) })

/**
 * Модули из [listModules] вместе с модулем buyer API.
 */
fun getModules(): List<Module> {
    // A new list is built on each call, but the buyer module instance in it is always the same
    // one, placed after the listed modules.
    return listModules(false) + listOf(buyerApolloModule)
}

// Регистрация BuyerOfficeApi как singleton в корневой области
private fun declareModule(module: Module) {
    val definition: (Scope, ParametersHolder) -> BuyerOfficeApi =
        { scope, parameters -> createBuyerOfficeApi(scope, parameters) }
    val beanDefinition = BeanDefinition(
        QualifierHolder.rootScopeQualifier,
        BuyerOfficeApi::class,
        null,
        definition,
        Kind.Singleton,
        emptyList()
    )
    // The singleton factory keeps the first instance it creates, so every later get of
    // BuyerOfficeApi returns that same CityRepository.
    val instanceFactory = SingleInstanceFactory(beanDefinition)
    // Indexing maps BuyerOfficeApi with the root scope qualifier to this factory; without it the
    // definition could not be resolved.
    module.indexPrimaryType(instanceFactory)
    // CREATED_AT_START is false, so this branch does not run and the instance is built on the
    // first request instead of at Koin start.
    if (CREATED_AT_START) {
        module.prepareForCreationAtStart(instanceFactory)
    }
    Pair(module, instanceFactory)
}

private fun createBuyerOfficeApi(scope: Scope, parameters: ParametersHolder): BuyerOfficeApi {
    val qualifier = named("buyer_apollo_client")
    // Resolution fails if no ApolloClient is registered under this name when BuyerOfficeApi is
    // first requested.
    val apolloClient = scope.get<ApolloClient>(qualifier)
    return CityRepository(apolloClient)
}
