/*
 * Builds a Koin module that supplies three screen ViewModels. The consultation form and success
 * screens take runtime parameters from the injection call, and the fail screen takes none. Every
 * other constructor argument is resolved from the scope when the ViewModel is created.
 */
package app.menu.builder

import app.consultation.singletons.SuccessInfoViewModel
import consultation.form.ConsultationFormViewModel
import fail.FailInfoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Объявление [Module] с ViewModel экранов.
 */
val module: Module = module {
    declareModules(this)
}

/**
 * Описание зависимостей для ViewModel экранов.
 */
private fun declareModules(module: Module) {
    with(module) {
        // The lambda passes the caller's injection parameters and this scope on to the factory
        // function.
        viewModel { params ->
            createNewsViewModel(this, params)
        }

        viewModel { params ->
            createSettingsViewModel(this, params)
        }

        // No parameters are read here, so any values the caller passes are ignored.
        viewModel {
            createHomeViewModel(this)
        }
    }
}

private fun createNewsViewModel(scope: Scope, params: ParametersHolder): ConsultationFormViewModel {
    // Destructures by position, so callers must pass projectSlug, miriTro, premiseId, paymentMethod
    // and returnToCatalog in exactly this order; a wrong type or count fails at creation.
    val (projectSlug: String, miriTro: String, premiseId: String, paymentMethod: String, returnToCatalog: Boolean) = params

    // Navigator, router and repository use get and fail if they are not declared. Analytics uses
    // getOrNull, so it becomes null when no definition exists.
    return ConsultationFormViewModel(
        projectSlug = projectSlug,
        miriTro = miriTro,
        premiseId = premiseId,
        paymentMethod = paymentMethod,
        returnToCatalog = returnToCatalog,
        navigator = scope.get(),
        router = scope.get(),
        repository = scope.get(),
        analytics = scope.getOrNull()
    )
}


private fun createSettingsViewModel(scope: Scope, params: ParametersHolder): SuccessInfoViewModel {
    // Exactly one Boolean is expected first, and a missing or non-Boolean value fails at creation.
    val (returnToCatalog: Boolean) = params

    return SuccessInfoViewModel(
        returnToCatalog = returnToCatalog,
        router = scope.get(),
        navigator = scope.get()
    )
}

/**
 * Only the navigator is injected, so this screen needs no parameters.
 */
private fun createHomeViewModel(scope: Scope): FailInfoViewModel {
    return FailInfoViewModel(
        navigator = scope.get()
    )
}
