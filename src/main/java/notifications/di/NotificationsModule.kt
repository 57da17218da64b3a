package notifications.di

import notifications.NotificationsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The notifications list's view model, as app/di16/AppModule.kt builds it (that module stays out of the
 * build until the screens it binds compile).
 */
val notificationsModule = module {
    viewModel { NotificationsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}
