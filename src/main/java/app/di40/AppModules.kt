/*
 * Defines Koin modules that bind Attachment to a newly built BalanceRepositoryImpl on each request
 * and create PremiseUserInfoViewModel.
 */
package app.di40

import app.api.ClientApi
import premiseusers.Attachment
import app.app.BalanceRepositoryImpl
import app.premise.userinfo.PremiseUserInfoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val dataModule = module {
    factory<Attachment> {
        BalanceRepositoryImpl(get<ClientApi>())
    }
}

val viewModelModule = module {
    // Callers must pass four strings as parameters in this order; the other four constructor
    // arguments are resolved from the container.
    viewModel { (first: String, second: String, third: String, fourth: String) ->
        PremiseUserInfoViewModel(first, second, third, fourth, get(), get(), get(), get())
    }
}
