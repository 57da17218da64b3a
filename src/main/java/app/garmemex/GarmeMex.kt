/*
 * Declares the Koin modules that bind InfoRepository to InfoRepositoryImpl and build
 * CompanyInfoViewModel.
 */
package app.garmemex

import inforepository.InfoRepository
import inforepository.InfoRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import res.values.CompanyInfoViewModel

val repositoryModule = module {
    factory<InfoRepository> { InfoRepositoryImpl(get()) }
}

val viewModelModule = module {
    // The companyInfoId comes from the parameters given by the caller, and the other two
    // constructor arguments are resolved from Koin.
    viewModel<CompanyInfoViewModel> { (companyInfoId: String) ->
        CompanyInfoViewModel(
            companyInfoId,
            get(),
            get()
        )
    }
}
