/*
 * Koin modules wiring the main view model and shared app services.
 */
package app.modules

import android.net.Uri
import android.os.Bundle
import app.logout.LogoutScheduler
import app.main.MainViewModel
import app.network2.ConnectivityErrorHandler
import feedback.FeedbackService
import feedback.FeedbackSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // Bundle and uri come from caller parameters, in that order; the other thirteen arguments
    // resolve from the container.
    viewModel { (bundle: Bundle?, uri: Uri?) ->
        MainViewModel(
            get(), get(), get(), get(), get(), bundle, uri,
            get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
}

val appModule = module {
    single { LogoutScheduler(get()) }
    single { ConnectivityErrorHandler(get(), get()) }
    // factory builds a new FeedbackService on every FeedbackSource request.
    factory<FeedbackSource> { FeedbackService(get()) }
}
