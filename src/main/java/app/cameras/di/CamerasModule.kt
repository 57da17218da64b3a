package app.cameras.di

import app.cameras.list.CamerasListViewModel
import app.cameras4.CameraRepositoryImpl
import app.cameras4.PagedDataSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.cameras.CamerasAccidentSectionViewModel
import mainpage.MainPageFragment

/**
 * The camera list's data and view model; its router (CameraPreviewListener) is app/di16/DependencyModule.kt's.
 */
val camerasModule = module {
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
