/*
 * Builds a Koin module through internal Koin API, hence the opt-in. The module resolves
 * PremiseReservationRepository as a factory that creates a FeedbackRequester from the scope's
 * FeedbackRequestRepository, and it is listed after the modules from listModules.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.di28

import app.buyer.di2.listModules
import city.consultation.FeedbackRequestRepository
import app.feedback2.FeedbackRequester
import app.feedback2.PremiseReservationRepository
import org.koin.core.module.Module
import app.modules2.createModule
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import app.registry.QualifierHolder
import org.koin.core.scope.Scope

private fun defineModule(module: Module) {
    val newSettingsRepository = ::createSettingsRepository
    // Binds PremiseReservationRepository to createSettingsRepository with Kind.Factory.
    val beanRegistration: FactoryInstanceFactory<PremiseReservationRepository> = FactoryInstanceFactory(BeanDefinition(QualifierHolder.rootScopeQualifier, PremiseReservationRepository::class, null, newSettingsRepository, Kind.Factory, emptyList()))

    // Indexing under the primary type is what makes the definition resolvable as
    // PremiseReservationRepository.
    module.indexPrimaryType(beanRegistration)
    Pair(module, beanRegistration)
}

/**
 * Runs on each resolution, so every request gets a new FeedbackRequester; the parameters are
 * ignored.
 */
private fun createSettingsRepository(scope: Scope, parameterHolder: ParametersHolder): PremiseReservationRepository {
    return FeedbackRequester(scope.get<FeedbackRequestRepository>())
}

/**
 * Built once, so every getModules call returns the same module instance.
 */
private val appModule = createModule { defineModule(this) }

public fun getModules(): List<Module> {
    return listModules(false) + listOf(appModule)
}
