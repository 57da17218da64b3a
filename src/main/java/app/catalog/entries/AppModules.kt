/*
 * Declares two Koin modules: navigationModule binds the repository interfaces to implementations
 * built on ClientApi, and screenModule builds the screen view models, pulling those repositories,
 * RootNavigator and ViewModelCache from the container through get.
 */
package app.catalog.entries

import app.addinguser.AddingUserViewModel
import app.api.ClientApi
import app.auth.AuthViewModel
import app.registration3.AuthRepository
import app.registration3.RegistrationRolesRepository
import app.resources2.ViewModelCache
import adduser.InfoPageViewModel
import contacts.ContactsViewModel
import namesection.NameSectionViewModel
import navigation4.RootNavigator
import org.koin.dsl.module
import repository.AddingUserRepository
import repository.AddingUserRepositoryImpl

val navigationModule = module {
    factory<AddingUserRepository> {
        AddingUserRepositoryImpl(get<ClientApi>())
    }

    // AuthRepository resolves to RegistrationRolesRepository, so every AuthViewModel built below
    // receives that implementation.
    factory<AuthRepository> {
        RegistrationRolesRepository(get<ClientApi>())
    }
}

val screenModule = module {
    // Parameters bind by position: the account id first, then the tag (AddingUserUi's order).
    factory { (accountId: String, tag: String) ->
        AddingUserViewModel(
            tag = tag,
            accountId = accountId,
            navigator = get<RootNavigator>(),
            repository = get<AddingUserRepository>(),
            resultsBuffer = get<ViewModelCache>()
        )
    }
    factory {
        AuthViewModel(
            repository = get<AuthRepository>(),
            navigator = get<RootNavigator>()
        )
    }
    // factory yields a new instance on every request, so these view models share no state between
    // injections.
    factory { NameSectionViewModel() }
    factory { ContactsViewModel() }
    factory {
        InfoPageViewModel(
            navigator = get<RootNavigator>()
        )
    }
}
