/*
 * Registers three Koin view-model factories in one module. Each factory builds its view model from
 * parameters passed at injection time plus a dependency resolved from the Koin scope. getModule
 * returns that same module instance on every call.
 */
package app.di20

import outages.data.BuyerRepository
import app.compass.CompassViewModel
import image.viewer.ImageViewerViewModel
import cydevia.CydeViaViewModel
import navigation4.RootNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

private val viewModelsModule: Module = module { defineModule() }

public fun getModule(): Module = viewModelsModule

private fun Module.defineModule() {
    // The factory's receiver is the Koin Scope, and it is handed to the helper so the helper can
    // resolve the navigator or repository.
    viewModel { params ->
        val scope = this
        createSectionViewModel(scope, params)
    }

    viewModel { params ->
        val scope = this
        createDetailViewModel(scope, params)
    }

    viewModel { params ->
        val scope = this
        createInfoViewModel(scope, params)
    }
}

private fun createSectionViewModel(scope: Scope, params: ParametersHolder): ImageViewerViewModel {
    // Parameters are read by position, so callers must pass id, rect, imageUrl and isReadonly in
    // that order with those types; a missing or mistyped value fails when the view model is
    // created.
    val (id: Int, rect: List<Double>, imageUrl: String, isReadonly: Boolean) = params
    return ImageViewerViewModel(
        id = id,
        rect = rect,
        imageUrl = imageUrl,
        isReadonly = isReadonly,
        rootNavigator = scope.get<RootNavigator>()
    )
}

private fun createDetailViewModel(scope: Scope, params: ParametersHolder): CompassViewModel {
    // Expects exactly one String as the first parameter.
    val (id: String) = params
    return CompassViewModel(photosId = id, repository = scope.get<BuyerRepository>())
}

private fun createInfoViewModel(scope: Scope, params: ParametersHolder): CydeViaViewModel {
    val (id: String) = params
    return CydeViaViewModel(id = id, buyerRepository = scope.get<BuyerRepository>())
}
