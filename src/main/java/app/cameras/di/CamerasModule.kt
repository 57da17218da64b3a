package app.cameras.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.cameras.CamerasAccidentSectionViewModel
import mainpage.MainPageFragment

/**
 * The camera list's data and view model are app/di/domain/DomainModule.kt's (App loads its FilterProvider's list);
 * its router (CameraPreviewListener) is app/di16/DependencyModule.kt's.
 */
val camerasModule = module {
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
