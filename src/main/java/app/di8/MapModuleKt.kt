/*
 * Declares a Koin module, not created at start, whose view-model factory resolves four
 * dependencies and builds a SecuritySettingsViewModel from them.
 */
package app.di8

import app.auth3.AuthApi
import app.navigation.SettingsNavigator
import app.resources2.ViewModelCache
import app.settings.SecuritySettingsViewModel
import navigation4.RootNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module = module(false) {
    viewModel {
        val viewModelCache: ViewModelCache = get()
        val authApi: AuthApi = get()
        val nav: RootNavigator = get()
        val nav2: SettingsNavigator = get()
        // The constructor order differs from the resolution order: authApi is passed before
        // viewModelCache.
        SecuritySettingsViewModel(authApi, viewModelCache, nav, nav2)
    }
}
