/*
 * Exposes a Koin module that builds RecordAvailableViewModel, resolving its navigator and router
 * from the container.
 */
@file:JvmName("DependencyModules")

package app.items

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import recordavailable.ui.RecordAvailableViewModel

private val recordAvailableModule = module {
    viewModel {
        RecordAvailableViewModel(
            navigator = get(),
            router = get()
        )
    }
}

/**
 * Always returns the same module instance.
 */
fun getModule(): Module {
    return recordAvailableModule
}
