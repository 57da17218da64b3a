/*
 * Defines two Koin modules: dataModule supplies MediaUploadApi as UserRepositoryImpl, and
 * viewModelModule builds settings and info-page view models, the first consuming that
 * MediaUploadApi. Context, ClientApi, UserDao, RootNavigator and ResultsRouter must come from
 * other loaded modules, or Koin throws when resolving them.
 */
package app.di15

import android.content.Context
import app.api.ClientApi
import app.db.migrations.UserDao
import app.media.upload.MediaUploadApi
import app.media.upload.UserRepositoryImpl
import app.results.ResultsRouter
import app.settings.info.InfoPageViewModel
import app.settings.userdata.SettingsUserDataViewModel
import navigation4.RootNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val dataModule = module {
    // Factory scope builds a new UserRepositoryImpl on every get, so no state is shared between
    // consumers.
    factory<MediaUploadApi> {
        UserRepositoryImpl(
            context = get<Context>(),
            api = get<ClientApi>(),
            userDao = get<UserDao>(),
        )
    }
}

val viewModelModule = module {
    // The viewModel definition lets Koin keep one instance per owning screen across configuration
    // changes.
    viewModel {
        SettingsUserDataViewModel(
            repository = get<MediaUploadApi>(),
            navigator = get<RootNavigator>(),
            router = get<ResultsRouter>(),
        )
    }
    viewModel {
        InfoPageViewModel(
            navigator = get<RootNavigator>(),
        )
    }
}
