@file:OptIn(KoinInternalApi::class)
package app.network.di

import bonuses.partner.BonusesRepository
import bonuses.partner.BonusesRepositoryImpl
import bonus.partner.api.PromotionApi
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

private val module: Module = module(false) { declareModule() }
fun getModule(): Module = module
private fun Module.declareModule() {
    // Factory definitions in the root scope
    val apiDefinition: Scope.(ParametersHolder) -> PromotionApi = { createApi() }
    val apiFactory = FactoryInstanceFactory(
        BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            PromotionApi::class,
            null,
            apiDefinition,
            Kind.Factory,
            emptyList(),
        )
    )
    indexPrimaryType(apiFactory)
    Pair(this, apiFactory)

    // Both entries use the Factory kind rather than Singleton, so each lookup builds a new
    // repository with its own PromotionApi.
    val dataSourceDefinition: Scope.(ParametersHolder) -> BonusesRepository = { createDataSource() }
    val dataSourceFactory = FactoryInstanceFactory(
        BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            BonusesRepository::class,
            null,
            dataSourceDefinition,
            Kind.Factory,
            emptyList(),
        )
    )
    indexPrimaryType(dataSourceFactory)
    Pair(this, dataSourceFactory)
}
private fun Scope.createApi(): PromotionApi {
    // The "retrofit_app" qualifier selects which jB.t_2 is used. PromotionApi's Java class is
    // passed to it.
    return get<jB.t_2>(jB.t_2::class, named("retrofit_app"), null).b(PromotionApi::class.java)
}
private fun Scope.createDataSource(): BonusesRepository {
    return BonusesRepositoryImpl(get<PromotionApi>(PromotionApi::class, null, null))
}
