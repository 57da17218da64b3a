package logout

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The logout screen (LogoutScreen, app.logout2.LogoutScreenUi): its view model, which logs out
 * through [LogoutLoader] and then closes through the profile tab's ScreenController.
 */
val logoutScreenModule = module {
    viewModel { LogoutViewModel(LogoutLoader(get(), get()), get()) }
}
