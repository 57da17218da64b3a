/*
 * Declares a Koin module that builds NavigationViewModel, resolving its other dependencies from
 * the Koin graph, and exposes it through getModule.
 */
package app.menu2

import app.navigation8.NavigationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val navigationModule = module {
    // Callers must supply this Boolean as a creation parameter; it becomes isEnabled.
    viewModel { (fromBottomNavigation: Boolean) ->
        NavigationViewModel(
            isEnabled = fromBottomNavigation,
            router = get(),
            controller = get(),
            repository = get(),
            resultsBuffer = get(),
            navigator = get()
        )
    }
}

fun getModule(): Module = navigationModule
