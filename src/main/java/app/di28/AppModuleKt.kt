package app.di28

import app.buyer.di2.listModules
import app.feedback2.FeedbackRequestRepository
import app.feedback2.FeedbackRequester
import app.feedback2.PremiseReservationRepository
import app.modules2.Module
import app.modules2.createModule
import app.scope.BeanDefinition
import app.scope.BeanRegistration
import app.scope.Lifetime
import app.scope.ParametersHolder
import app.scope.QualifierHolder
import app.scope.Scope

private fun defineModule(module: Module) {
    val newSettingsRepository = ::createSettingsRepository
    // Binds PremiseReservationRepository to createSettingsRepository with Lifetime.Factory.
    val beanRegistration: BeanRegistration = BeanRegistration(BeanDefinition(QualifierHolder.qualifier(), PremiseReservationRepository::class, null, newSettingsRepository, Lifetime.Factory, emptyList()))

    module.register(beanRegistration)
    Pair(module, beanRegistration)
}

private fun createSettingsRepository(scope: Scope, parameterHolder: ParametersHolder): PremiseReservationRepository {
    // Parameters are ignored. FeedbackRequestRepository must be resolvable from this scope when
    // the bean is created.
    return FeedbackRequester(scope.get(FeedbackRequestRepository::class, null, null))
}

private val appModule = createModule { defineModule(this) }

public fun getModules(): List<Module> {
    // appModule is appended after the modules from listModules(false).
    return listModules(false) + listOf(appModule)
}
