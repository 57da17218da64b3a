package app.cameras.di

import app.camera.ui.CameraPreviewListener
import app.cameras.list.CamerasListViewModel
import app.cameras4.CameraRepositoryImpl
import app.cameras4.PagedDataSource
import app.navigation2.CameraRouter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.cameras.CamerasAccidentSectionViewModel
import mainpage.MainPageFragment

/**
 * The camera list's bindings while app/di16/DependencyModule.kt (which binds them with the rest of
 * the app) stays out of the build; drop this module when that registry compiles.
 */
val camerasModule = module {
    single<CameraPreviewListener> { CameraRouter(get()) }
    factory<PagedDataSource> { CameraRepositoryImpl(api = get(), premiseRepository = get()) }
    viewModel { CamerasListViewModel(repository = get(), router = get(), navigator = get()) }
    // The main page's cameras and accident section, in the page's scope (its source and refresher).
    scope<MainPageFragment> {
        viewModel {
            CamerasAccidentSectionViewModel(
                premiseSectionRepository = get(),
                router = get(),
                navigator = get(),
                refresher = get(),
                featuresController = get(),
            )
        }
    }
}
