package app.buyer.project

import PA.d_2
import SA.a_2
import YA.b_2
import app.account.repository.AccountRepository
import app.api.ClientApi
import premise.property.BuyerProjectRepository
import premise.property.BuyerProjectRepositoryImpl

/**
 * DI-модуль для BuyerProjectRepository — фабричная (factory) регистрация.
 */
private val buyerFactoryModule: a_2 =
    b_2.b(false, { module: a_2 -> declareModule(module) }, 1, null)

/**
 * This file contributes only this one module; nothing from the shared module list is added here.
 */
fun getModules(): List<a_2> {
    return listOf(buyerFactoryModule)
}

private fun declareModule(module: a_2) {
    val definition: (WA.a_2, TA.a_2) -> BuyerProjectRepository =
        { scope, parameters -> createBuyerProjectRepository(scope, parameters) }
    // Declared with the Factory kind, unlike the Singleton kind used for BuyerOfficeApi.
    val beanDefinition = PA.a_2(
        VA.c_2.e.a(),
        BuyerProjectRepository::class,
        null,
        definition,
        d_2.Factory,
        emptyList()
    )
    val instanceFactory = QA.a_2(beanDefinition)
    module.f(instanceFactory)
    Pair(module, instanceFactory)
}

private fun createBuyerProjectRepository(scope: WA.a_2, parameters: TA.a_2): BuyerProjectRepository {
    // Both dependencies are requested without a qualifier.
    return BuyerProjectRepositoryImpl(
        scope.g(ClientApi::class, null, null) as ClientApi,
        scope.g(AccountRepository::class, null, null) as AccountRepository
    )
}
