@file:OptIn(KoinInternalApi::class)
package app.buyer.di4

import com.apollographql.apollo3.ApolloClient
import app.buyer.di2.listModules
import app.garrovan.CityStorage
import app.location.LocationRepository
import app.location.Refreshable
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.registry.QualifierHolder
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.dsl.module
import org.koin.core.qualifier.named
import org.koin.core.annotation.KoinInternalApi

/**
 * Built once when this file is initialised; every getAllModules call appends this same instance
 * after the shared modules.
 */
private val module: Module = module(false) { defineModule(this) }

fun getAllModules(): List<Module> = listModules(false) + listOf(module)

private fun defineModule(module: Module) {
    val definition = BeanDefinition(
        QualifierHolder.rootScopeQualifier,
        Refreshable::class,
        null,
        { params: ParametersHolder -> createBuyerService(this, params) },
        Kind.Factory,
        emptyList()
    )
    val factory = FactoryInstanceFactory(definition)
    module.indexPrimaryType(factory)
    Pair(module, factory)
}

/**
 * The Apollo client is resolved by the "buyer_apollo_client" qualifier; params is not used.
 */
private fun createBuyerService(scope: Scope, params: ParametersHolder): Refreshable =
    LocationRepository(
        apolloClient = scope.get(ApolloClient::class, named("buyer_apollo_client"), null),
        cityStorage = scope.get(CityStorage::class, null, null)
    )
