/*
 * Binds one shared Router as a RootBackRouter and registers the blocked-user view model, which
 * takes its navigator and router from Koin.
 */
package app.content.di

import feature.block.UserBlockedViewModel
import navigation.RootBackRouter
import navigation.Router
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module =
    module {
        single<Router> { RootBackRouter(get()) }
        viewModel {
            UserBlockedViewModel(
                navigator = get(),
                router = get(),
            )
        }
    }
