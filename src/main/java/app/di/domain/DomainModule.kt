/*
 * Builds two Koin modules, one for data-source factories and one for view models; every
 * constructor argument comes from the graph through get().
 */
package app.di.domain

import app.cameras4.CameraRepositoryImpl
import app.cameras4.PagedDataSource
import app.cameras.list.CamerasListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val factoryModule: Module = module {
    this.declareFactories()
}

val viewModelModule: Module = module {
    this.declareDomainViewModels()
}

private fun Module.declareFactories() {
    // A factory definition creates a new CameraRepositoryImpl on each injection instead of sharing
    // one instance.
    factory<PagedDataSource> {
        CameraRepositoryImpl(api = get(), premiseRepository = get())
    }
}

private fun Module.declareDomainViewModels() {
    viewModel {
        CamerasListViewModel(
            repository = get(),
            router = get(),
            navigator = get(),
        )
    }
}
