package app.premise.notifications.di

import app.premise.notifications.NotificationsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The notification settings screen's view model, bound here (as app/di16/AppModule.kt binds it) while that
 * registry stays out of the build.
 */
val notificationSettingsModule = module {
    viewModel { NotificationsViewModel(get(), get(), get(), get(), get()) }
}
