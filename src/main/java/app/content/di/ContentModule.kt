package app.content.di

import feature.block.UserBlockedViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module =
    module {
        // Navigator and router come from the Koin graph at creation.
        viewModel {
            UserBlockedViewModel(
                navigator = get(),
                router = get(),
            )
        }
    }
