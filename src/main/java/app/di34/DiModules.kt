package app.di34

import app.account.repository.AccountRepository
import app.api.ClientApi
import app.camera2.CameraRepositoryImpl
import app.camera2.SyncSource
import app.cameras5.CameraCacheRepository
import app.cameras5.CameraListRepository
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
    // One cache of the premise's cameras for every screen that shows them.
    single<CameraCacheRepository> { CameraListRepository(premiseRepository = get(), api = get()) }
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
    // The cameras page (cameras/main) and its sections: favourites, all cameras, search, order recording.
    single<analytics.Analytics> { app.navigation2.CamerasRouter(navigator = get()) }
    factory<app.premise8.NortaViaSource> {
        app.premise8.NortaViaProvider(premiseRepository = get(), camerasCacheRepository = get(), api = get())
    }
    factory<app.cameras6.ProfileRepository> { app.cameras6.FavoriteCamerasFlowSource(camerasCacheRepository = get()) }
    factory<app.flow.sink.SinkProcessor> { app.cameras5.CameraGroupsSource(cache = get()) }
    factory<app.sync.SyncApi> { app.sync.CameraCacheSource(camerasCacheRepository = get()) }
    viewModel { cameras.main.CamerasMainViewModel(router = get(), navigator = get(), repository = get()) }
    viewModel { camera.preview.CameraPreviewViewModel(repository = get(), router = get(), navigator = get()) }
    viewModel { camera.viewmodel.CameraListViewModel(repository = get(), router = get(), navigator = get()) }
    viewModel { app.camera.preview.CameraPreviewViewModel(repository = get(), router = get(), navigator = get()) }
    // The page's order-recording banner: the premise's video-archive service.
    factory { app.camera.recording.CameraRecordingRepository(api = get(), premiseRepository = get()) }
    viewModel { app.camera.CameraRecordingViewModel(repository = get(), router = get(), navigator = get()) }
}
