package app.home.di

import app.home.UserRequestsViewModel
import britelor.ScreenViewModel
import config.PremiumMainShareholderFlag
import navigation4.RootNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The requests tab: its view model takes the tab's scope name (the fragment's
 * "ScopedNavigator:scope_name" argument) and navigates in that scope. Stands in for its binding in
 * app/di16/AppModule.kt, which stays out; the premium shareholder flag and the activity's shared
 * ScreenViewModel (root scope there; the tab selects a tab on its events) are bound here until then.
 */
val userRequestsModule = module {
    factory { PremiumMainShareholderFlag(get()) }
    viewModel { ScreenViewModel() }
    viewModel { (scopeName: String) ->
        UserRequestsViewModel(
            requestsRepository = get(),
            notificationsRepository = get(),
            accountRepository = get(),
            userRepository = get(),
            analytics = get(),
            viewModelCache = get(),
            navigator = get<RootNavigator>().findOrCreateScope(scopeName),
            shareholderFlag = get(),
            tabbarFeature = get(),
            outagesFlag = get(),
        )
    }
}
