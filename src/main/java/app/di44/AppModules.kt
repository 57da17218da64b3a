/*
 * Koin wiring: dataModule supplies SessionStore, and viewModelModule builds four view models,
 * taking leading nullable strings positionally from the caller's parameters and resolving the rest
 * from the container.
 */
package app.di44

import app.account.repository.AccountRepository
import app.addition.SuccessViewModel
import app.api.ClientApi
import app.logging.LogSink2
import app.premise.users.AccountApi
import app.premise.users.SessionStore
import app.premise.users.UsersSectionRepositoryImpl
import app.premise.users2.UsersSectionViewModel
import app.requests.approval.RequestApprovalViewModel
import app.resources2.ViewModelCache
import users.UsersSectionViewModel as SessionViewModel
import data.user.UserRepository
import navigation4.RootNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val dataModule: Module = module {
    // A factory creates a fresh repository for every SessionStore lookup, so nothing is shared.
    factory<SessionStore> {
        UsersSectionRepositoryImpl(
            get<ClientApi>(),
            get<AccountRepository>(),
        )
    }
}

val viewModelModule: Module = module {
    // The first two parameters are handed to the constructor in swapped order
    viewModel { (books: String?, phone: String?) ->
        UsersSectionViewModel(
            phone,
            books,
            get<AccountApi>(),
            get<LogSink2>(),
            get<RootNavigator>()
        )
    }

    // Takes a single user id, forwarded as the first constructor argument.
    viewModel { (userId: String?) ->
        RequestApprovalViewModel(
            userId,
            get<RootNavigator>(),
            get<AccountApi>(),
            get<UserRepository>(),
            get<AccountRepository>(),
        )
    }

    // This alias names the users package class, not the users2 one above; books and phone keep
    // their given order.
    viewModel { (books: String?, phone: String?) ->
        SessionViewModel(
            books,
            phone,
            get<LogSink2>(),
            get<RootNavigator>(),
            get<SessionStore>(),
            get<ViewModelCache>(),
        )
    }

    // Needs no caller parameters; only the navigator is injected.
    viewModel {
        SuccessViewModel(
            get<RootNavigator>(),
        )
    }
}
