package app.catalog.entries

import app.addinguser.AddingUserViewModel
import app.api.ApiRepository
import app.api.ApiRepositoryImpl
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

/**
 * Factories build a new repository on every injection, so view models share no repository
 * instance.
 */
val navigationModule = module {
    factory<ApiRepository> {
        ApiRepositoryImpl(get<ClientApi>())
    }

    factory<AuthRepository> {
        RegistrationRolesRepository(get<ClientApi>())
    }
}

val screenModule = module {
    // Parameters bind by position: pass input2 first, then input1, as this lambda destructures
    // them.
    factory { (input2: String, input1: String) ->
        AddingUserViewModel(
            input2 = input2,
            input1 = input1,
            navigator = get<RootNavigator>(),
            repository = get<ApiRepository>(),
            eTag = get<ViewModelCache>()
        )
    }
    factory {
        AuthViewModel(
            executor = get<AuthRepository>(),
            navigator = get<RootNavigator>()
        )
    }
    factory { NameSectionViewModel() }
    factory { ContactsViewModel() }
    factory {
        InfoPageViewModel(
            navigator = get<RootNavigator>()
        )
    }
}
