package app.di34

import app.account.repository.AccountRepository
import app.api.ClientApi
import app.camera2.CameraRepositoryImpl
import app.camera2.SyncSource
import cameras.favorites.FavoriteCamerasViewModel
import navigation4.RootNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.camera.ui.CameraPreviewListener

val servicesModule = module {
    // factory creates a new CameraRepositoryImpl on every request for SyncSource.
    factory<SyncSource> {
        CameraRepositoryImpl(
            api = get<ClientApi>(),
            premiseRepository = get<AccountRepository>(),
        )
    }
}

val viewModelModule = module {
    // CameraPreviewListener and RootNavigator must be registered in a loaded module, or Koin fails when this
    // ViewModel is created.
    viewModel {
        FavoriteCamerasViewModel(
            repository = get<SyncSource>(),
            router = get<CameraPreviewListener>(),
            navigator = get<RootNavigator>(),
        )
    }
}
