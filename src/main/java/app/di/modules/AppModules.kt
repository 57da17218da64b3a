/*
 * Registers a Koin factory that supplies ConfigRepository as a ConsultationFeedbackRequester.
 * getAllModules returns it after the modules from listModules(false).
 */
package app.di.modules

import app.buyer.di2.listModules
import app.feedback3.ConfigRepository
import app.feedback3.ConsultationFeedbackRequester
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

private val appModule: Module = module {
    // A factory definition, so every injection of ConfigRepository builds a fresh requester.
    factory<ConfigRepository> { params -> createRepository(this, params) }
}

internal fun getAllModules(): List<Module> {
    return listModules(false) + listOf(appModule)
}

/**
 * feedbackRequestRepository is resolved from the requesting scope on every call.
 */
private fun createRepository(scope: Scope, params: ParametersHolder): ConfigRepository {
    return ConsultationFeedbackRequester(
        feedbackRequestRepository = scope.get()
    )
}
