@file:OptIn(KoinInternalApi::class)
package app.buyer.project

import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.dsl.module
import app.account.repository.AccountRepository
import app.api.ClientApi
import premise.property.BuyerProjectRepository
import premise.property.BuyerProjectRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.definition.BeanDefinition
import app.registry.QualifierHolder
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.annotation.KoinInternalApi

/**
 * DI-модуль для BuyerProjectRepository — фабричная (factory) регистрация.
 */
private val buyerFactoryModule: Module =
    module(false, { declareModule(this) })

/**
 * This file contributes only this one module; nothing from the shared module list is added here.
 */
fun getModules(): List<Module> {
    return listOf(buyerFactoryModule)
}

private fun declareModule(module: Module) {
    val definition: (Scope, ParametersHolder) -> BuyerProjectRepository =
        { scope, parameters -> createBuyerProjectRepository(scope, parameters) }
    // Declared with the Factory kind, unlike the Singleton kind used for BuyerOfficeApi.
    val beanDefinition = BeanDefinition(
        QualifierHolder.rootScopeQualifier,
        BuyerProjectRepository::class,
        null,
        definition,
        Kind.Factory,
        emptyList()
    )
    val instanceFactory = FactoryInstanceFactory(beanDefinition)
    module.indexPrimaryType(instanceFactory)
    Pair(module, instanceFactory)
}

private fun createBuyerProjectRepository(scope: Scope, parameters: ParametersHolder): BuyerProjectRepository {
    // Both dependencies are requested without a qualifier.
    return BuyerProjectRepositoryImpl(
        scope.get(ClientApi::class, null, null) as ClientApi,
        scope.get(AccountRepository::class, null, null) as AccountRepository
    )
}
